package brush;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;

/** A plain colour, or a texture bitmap painted through a shader. */
public class BrushColor {
    public final int color;
    public final Bitmap bitmap;

    public BrushColor(int color) {
        this.color = color;
        this.bitmap = null;
    }

    public BrushColor(Bitmap bitmap) {
        this.color = 0xFF000000;
        this.bitmap = bitmap;
    }

    public void applyTo(Paint paint) {
        if (bitmap != null) {
            // Opaque black so the paint's alpha does not fade the texture; MIRROR tiling repeats
            // it flipped past its edges.
            paint.setColor(0xFF000000);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
        } else {
            // The shader is cleared first, or a texture left from an earlier brush would hide this
            // colour.
            paint.setShader(null);
            paint.setColor(color);
        }
    }
}
