/*
 * Draws debug guide lines over a carousel RecyclerView after its items, one line per entry in
 * guides. Each line lies along an edge chosen by the layout manager's orientation. The one Paint
 * is reused across draws, and its stroke width is reset each time from a dimension resource.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselGuideDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint;
    public final List guides;

    public CarouselGuideDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        ArrayList arrayList = new ArrayList();
        // guides is an unmodifiable view, so no entries can be added through this field.
        this.guides = Collections.unmodifiableList(arrayList);
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.MAGENTA);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
        // The layout manager must be a CarouselLayoutManager, or the casts below throw
        // ClassCastException.
        Paint paint = this.paint;
        // Overrides the stroke width of 5.0 set in the constructor.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (GuideLine guide : (List<GuideLine>) this.guides) {
            // getClass throws NullPointerException on a null entry.
            guide.getClass();
            // blendARGB with ratio 0 returns the first colour, so every line is magenta.
            paint.setColor(ColorUtils.blendARGB(Color.MAGENTA, Color.BLUE, 0.0f));
            float startY;
            float endY;
            float startX;
            float endX;
            // Chooses line endpoints from the bounds of the layout manager's orientation; the
            // other axis stays at 0.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                // Horizontal case: startY is 0, endY is the layout height and x stays 0, giving a
                // line down the left edge. For a height of 800 it runs from (0,0) to (0,800).
                startY = new HorizontalBounds((CarouselLayoutManager) recyclerView.getLayoutManager()).getStartBound();
                endY = new HorizontalBounds((CarouselLayoutManager) recyclerView.getLayoutManager()).getMainSize();
                startX = 0.0f;
                guide.getClass();
                endX = 0.0f;
            } else {
                // Vertical case: startX is 0, endX is the width and y stays 0, giving a line along
                // the top edge, such as (0,0) to (1080,0).
                startX = new VerticalBounds((CarouselLayoutManager) recyclerView.getLayoutManager()).getStartPadding();
                endX = new VerticalBounds((CarouselLayoutManager) recyclerView.getLayoutManager()).getEndBound();
                endY = 0.0f;
                guide.getClass();
                startY = 0.0f;
            }
            guide.getClass();
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }
}
