package u1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import brush.BrushColor;

/**
 * The doodle view: shows the image fitted to the view and the items drawn on it. The brush pen
 * draws strokes with the finger; the picture pen hands touches to the selection controller.
 */
@SuppressLint("ViewConstructor")
public class DoodleCanvas extends View {
    public final Bitmap image;
    public final List<DoodleItem> items = new ArrayList<>();
    public PenType pen = PenType.BRUSH;
    public SelectionController selectionController;
    public boolean supportScaleItem;
    private BrushColor color = new BrushColor(Color.RED);
    // Brush width in dp on screen
    private float size = 6f;
    private float fitScale = 1f;
    private float offsetX;
    private float offsetY;
    private DoodleItem stroke;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoodleCanvas(Context context, Bitmap image) {
        super(context);
        this.image = image;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setPathEffect(new DashPathEffect(new float[]{12f, 8f}, 0f));
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public BrushColor getColor() {
        return color;
    }

    public void setColor(BrushColor color) {
        this.color = color;
    }

    /** The canvas is never rotated. */
    public int getDoodleRotation() {
        return 0;
    }

    /** Image pixels to screen pixels. */
    public float getFitScale() {
        return fitScale;
    }

    public void addItem(DoodleItem item) {
        items.add(item);
        refresh();
    }

    public void undo() {
        if (!items.isEmpty()) {
            DoodleItem removed = items.remove(items.size() - 1);
            // Drops the selection if it was the removed item, so no frame is drawn for an item
            // that is gone.
            if (selectionController != null && selectionController.selectedItem == removed) {
                selectionController.selectedItem = null;
            }
            refresh();
        }
    }

    public void refresh() {
        invalidate();
    }

    /** The top picture under the image point, or null. */
    public DoodleItem findItem(float x, float y) {
        // Newest first, since later items are drawn on top.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).contains(x, y)) {
                return items.get(i);
            }
        }
        return null;
    }

    /** The image with every item drawn on it, at the image's own size. */
    public Bitmap render() {
        // A mutable copy, so the shown image stays untouched. Items draw in image pixels, so no
        // fit scale applies.
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas c = new Canvas(result);
        for (DoodleItem item : items) {
            item.draw(c);
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits the whole image: 1000x500 in a 500x500 view gives min(0.5, 1.0) = 0.5, offsetX 0
        // and offsetY 125.
        fitScale = Math.min((float) w / image.getWidth(), (float) h / image.getHeight());
        offsetX = (w - image.getWidth() * fitScale) / 2f;
        offsetY = (h - image.getHeight() * fitScale) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(fitScale, fitScale);
        canvas.drawBitmap(image, 0, 0, null);
        for (DoodleItem item : items) {
            item.draw(canvas);
        }
        DoodleItem selected = selectionController == null ? null : selectionController.selectedItem;
        // The frame shows only in picture mode.
        if (selected != null && pen == PenType.BITMAP && selected.bounds != null) {
            // Drawn in the item's own space, so it turns and scales with the picture.
            canvas.concat(selected.matrix());
            // Undoes both scales so the frame stays 2 px wide on screen.
            framePaint.setStrokeWidth(2f / fitScale / selected.scale);
            canvas.drawRect(new RectF(selected.bounds), framePaint);
        }
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Screen to image coordinates, the inverse of the translate and scale in onDraw.
        float x = (event.getX() - offsetX) / fitScale;
        float y = (event.getY() - offsetY) / fitScale;
        if (pen == PenType.BITMAP) {
            // Picture mode needs selectionController set before any touch arrives.
            return selectionController.onTouch(event, x, y);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new DoodleItem(this, 0, x, y);
                stroke.size = size;
                stroke.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                stroke.paint.setStyle(Paint.Style.STROKE);
                stroke.paint.setStrokeCap(Paint.Cap.ROUND);
                stroke.paint.setStrokeJoin(Paint.Join.ROUND);
                // size is in dp on screen. At density 2 and fitScale 0.5, 6 dp gives 24 image px,
                // which shows as 12 screen px.
                stroke.paint.setStrokeWidth(size * getResources().getDisplayMetrics().density / fitScale);
                color.applyTo(stroke.paint);
                stroke.path = new Path();
                stroke.path.moveTo(x, y);
                // A plain tap leaves a dot
                stroke.path.lineTo(x + 0.1f, y);
                // Added on down, so the stroke shows while drawing and undo removes it whole.
                addItem(stroke);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    stroke.path.lineTo(x, y);
                    refresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Moves after this are ignored until the next down.
                stroke = null;
                return true;
            default:
                return true;
        }
    }
}
