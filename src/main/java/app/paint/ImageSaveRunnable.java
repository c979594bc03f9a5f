/*
 * Background task that renders the grid paint activity's drawing, crops it and writes it with
 * saveSignImage. It then copies the saved file into the shared image collection through MediaStore
 * and hands off to SaveCompleteRunnable on the UI thread. Each null result along the way sends
 * message 2 to the activity's handler instead. mode only picks the value passed on to
 * SaveCompleteRunnable. The task also writes backgroundColor and savedPath on the activity.
 */
package app.paint;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.talsanix.fhfusheng.ty.tzg.GridPaintActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageSaveRunnable implements Runnable {
    /**
     * Forwarded as 0 for case 0 and as 1 for any other value; the save steps are the same for
     * both.
     */
    public final int mode;
    public final GridPaintActivity activity;

    public ImageSaveRunnable(GridPaintActivity gridPaintActivity, int mode) {
        this.mode = mode;
        this.activity = gridPaintActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GridPaintActivity gridPaintActivity = this.activity;
        switch (mode) {
            case 0:
                // JPEG has no alpha, so a transparent background of 0 becomes white before
                // rendering; PNG keeps 0.
                if ("JPG".equals(gridPaintActivity.saveFormat) && gridPaintActivity.backgroundColor == 0) {
                    gridPaintActivity.backgroundColor = Color.WHITE;
                }
                // The rendered bitmap goes to cropBorder with 20 and the background colour; a null
                // result counts as failure.
                Bitmap scaledBitmap = com.bumptech.glide.Helpers.cropBorder(gridPaintActivity.renderBitmap(gridPaintActivity.backgroundColor), 20, gridPaintActivity.backgroundColor);
                if (scaledBitmap == null) {
                    // Failure path: message 2 goes to the activity's handler and nothing is
                    // inserted into MediaStore.
                    gridPaintActivity.handler.obtainMessage(2).sendToTarget();
                } else {
                    String format = gridPaintActivity.saveFormat;
                    String savedPath = com.bumptech.glide.Helpers.saveSignImage(gridPaintActivity, scaledBitmap, format);
                    // savedPath is stored even when it is null, so the activity always holds the
                    // outcome of the latest attempt.
                    gridPaintActivity.savedPath = savedPath;
                    if (savedPath != null) {
                        ContentResolver contentResolver = gridPaintActivity.getContentResolver();
                        // The file saveSignImage wrote is decoded again and re-encoded for the
                        // MediaStore copy.
                        Bitmap savedBitmap = BitmapFactory.decodeFile(gridPaintActivity.savedPath);
                        // Inserts a row with empty ContentValues and gets its Uri; null means no
                        // row was created.
                        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                        if (uri != null) {
                            OutputStream stream;
                            try {
                                stream = contentResolver.openOutputStream(uri);
                            } catch (FileNotFoundException e) {
                                // A missing target is rethrown unchecked, which ends the task
                                // without a handler message or the recycle below.
                                throw new RuntimeException(e);
                            }
                            if (stream != null) {
                                // Writes saveFormat as saveSignImage reads it (JPEG for "JPG", else
                                // PNG) at 100.
                                savedBitmap.compress("JPG".equals(gridPaintActivity.saveFormat) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, stream);
                                try {
                                    // Flushed and closed before SaveCompleteRunnable is posted, so
                                    // the image data is fully written before the media scan
                                    // starts.
                                    stream.flush();
                                    stream.close();
                                } catch (IOException e2) {
                                    throw new RuntimeException(e2);
                                }
                                // Posted to the UI thread because completion shows a toast and
                                // finishes the activity.
                                gridPaintActivity.runOnUiThread(new SaveCompleteRunnable(gridPaintActivity, uri, 0));
                            } else {
                                gridPaintActivity.handler.obtainMessage(2).sendToTarget();
                            }
                        } else {
                            gridPaintActivity.handler.obtainMessage(2).sendToTarget();
                        }
                    } else {
                        gridPaintActivity.handler.obtainMessage(2).sendToTarget();
                    }
                    // The cropped bitmap is recycled after both the success and failure branches,
                    // so it must not be used past this point.
                    scaledBitmap.recycle();
                }
                break;
            default:
                // Same steps as case 0; only the mode handed to SaveCompleteRunnable differs.
                if ("JPG".equals(gridPaintActivity.saveFormat) && gridPaintActivity.backgroundColor == 0) {
                    gridPaintActivity.backgroundColor = Color.WHITE;
                }
                Bitmap scaledBitmap2 = com.bumptech.glide.Helpers.cropBorder(gridPaintActivity.renderBitmap(gridPaintActivity.backgroundColor), 20, gridPaintActivity.backgroundColor);
                if (scaledBitmap2 == null) {
                    gridPaintActivity.handler.obtainMessage(2).sendToTarget();
                } else {
                    String format2 = gridPaintActivity.saveFormat;
                    String savedPath2 = com.bumptech.glide.Helpers.saveSignImage(gridPaintActivity, scaledBitmap2, format2);
                    gridPaintActivity.savedPath = savedPath2;
                    if (savedPath2 != null) {
                        ContentResolver contentResolver2 = gridPaintActivity.getContentResolver();
                        Bitmap savedBitmap2 = BitmapFactory.decodeFile(gridPaintActivity.savedPath);
                        Uri uri2 = contentResolver2.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                        if (uri2 != null) {
                            OutputStream stream2;
                            try {
                                stream2 = contentResolver2.openOutputStream(uri2);
                            } catch (FileNotFoundException e3) {
                                throw new RuntimeException(e3);
                            }
                            if (stream2 != null) {
                                savedBitmap2.compress("JPG".equals(gridPaintActivity.saveFormat) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, stream2);
                                try {
                                    stream2.flush();
                                    stream2.close();
                                } catch (IOException e4) {
                                    throw new RuntimeException(e4);
                                }
                                // Passes mode 1 here.
                                gridPaintActivity.runOnUiThread(new SaveCompleteRunnable(gridPaintActivity, uri2, 1));
                            } else {
                                gridPaintActivity.handler.obtainMessage(2).sendToTarget();
                            }
                        } else {
                            gridPaintActivity.handler.obtainMessage(2).sendToTarget();
                        }
                    } else {
                        gridPaintActivity.handler.obtainMessage(2).sendToTarget();
                    }
                    scaledBitmap2.recycle();
                }
                break;
        }
    }
}
