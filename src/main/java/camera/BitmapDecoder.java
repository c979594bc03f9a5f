package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.BitmapCallback;

/**
 * Decodes picture bytes off the main thread, turns the bitmap by the picture's rotation and hands
 * it to the callback on the main thread (null when the bytes cannot be decoded).
 */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    public static void decode(final byte[] data, final BitmapFactory.Options options, final int rotation,
                              final BitmapCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                if (bitmap != null && rotation % 360 != 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(rotation);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                final Bitmap result = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapReady(result);
                    }
                });
            }
        }, "picture-decode").start();
    }
}
