/*
 * Exports the current drawing. It takes PaintView's bitmap, cropped with cropBorder when
 * cropEnabled, and composites a background color. saveSignImage writes it to a file, and the file
 * is copied into a new MediaStore image. Success reaches the UI thread as a SaveCompleteTask
 * carrying the new content Uri, and every failure sends message 2 to the activity's handler. Both
 * index branches do the same steps and differ only in the mode passed to SaveCompleteTask. The
 * task reads and writes the activity's backgroundColor and savedPath.
 */
package app.paint2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.talsanix.fhfusheng.ty.kb.PaintActivity;
import com.talsanix.fhfusheng.ty.view.PaintView;

import java.io.OutputStream;

/**
 * 将涂鸦图片保存到相册的任务
 */
public final class SaveTask implements Runnable {
    public final int index;
    public final PaintActivity activity;

    public SaveTask(PaintActivity paintActivity, int index) {
        this.index = index;
        this.activity = paintActivity;
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        PaintActivity activityRef = this.activity;
        switch (index) {
            case 0: {
                try {
                    PaintView paintView = activityRef.paintView;
                    boolean cropEnabled = activityRef.cropEnabled;
                    // With no drawing, bitmap stays null; with a transparent background that later
                    // ends in message 2. Otherwise the view's bitmap is used directly or cropped.
                    if (paintView.hasDrawing) {
                        bitmap = cropEnabled ? com.bumptech.glide.Helpers.cropBorder(paintView.bitmap, 50, Color.TRANSPARENT) : paintView.bitmap;
                        paintView.destroyDrawingCache();
                    }
                    // JPEG stores no alpha, so for JPG output a transparent background becomes
                    // white. The change is written to the activity's field and stays for later
                    // saves.
                    if ("JPG".equals(activityRef.outputFormat) && activityRef.backgroundColor == Color.TRANSPARENT) {
                        activityRef.backgroundColor = Color.WHITE;
                    }
                    // A non-transparent background is composited by drawOnBackground, whose result
                    // replaces bitmap.
                    if (activityRef.backgroundColor != Color.TRANSPARENT) {
                        bitmap = com.bumptech.glide.Helpers.drawOnBackground(bitmap, activityRef.backgroundColor);
                    }
                } catch (Exception e) {
                    // Any exception while preparing the bitmap ends the task after reporting
                    // message 2.
                    activityRef.handler.obtainMessage(2).sendToTarget();
                    return;
                }
                Handler uiHandler = activityRef.handler;
                try {
                    // savedPath is assigned only for a non-null bitmap. A null bitmap or a null
                    // path from saveSignImage sends message 2 to the UI handler.
                    if ((bitmap != null
                            ? (activityRef.savedPath = com.bumptech.glide.Helpers.saveSignImage(activityRef, bitmap, activityRef.outputFormat))
                            : null) == null) {
                        uiHandler.obtainMessage(2).sendToTarget();
                    } else {
                        ContentResolver resolver = activityRef.getContentResolver();
                        // The saved file is decoded again and written to a new MediaStore image at
                        // quality 100, in outputFormat as saveSignImage reads it (JPEG for "JPG",
                        // else PNG).
                        Bitmap decoded = BitmapFactory.decodeFile(activityRef.savedPath);
                        Uri insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                        // If insert or openOutputStream returns null, or an exception is caught,
                        // message 2 is sent to the UI handler.
                        if (insertedUri != null) {
                            OutputStream outStream = resolver.openOutputStream(insertedUri);
                            if (outStream != null) {
                                try {
                                    // Quality 100 affects only JPEG, because PNG is lossless and
                                    // ignores the quality value.
                                    decoded.compress("JPG".equals(activityRef.outputFormat) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, outStream);
                                    outStream.flush();
                                } finally {
                                    // The stream is closed even if compress or flush throws; such
                                    // an exception then reaches the outer catch and sends message
                                    // 2.
                                    outStream.close();
                                }
                                // Only this path reports success, passing the MediaStore Uri and
                                // mode 0.
                                activityRef.runOnUiThread(new SaveCompleteTask(activityRef, insertedUri, 0));
                                return;
                            }
                        }
                        uiHandler.obtainMessage(2).sendToTarget();
                    }
                } catch (Exception e) {
                    uiHandler.obtainMessage(2).sendToTarget();
                }
                return;
            }
            // Same steps as index 0; the comments there apply here.
            default: {
                try {
                    PaintView paintView = activityRef.paintView;
                    boolean cropEnabled = activityRef.cropEnabled;
                    if (paintView.hasDrawing) {
                        bitmap = cropEnabled ? com.bumptech.glide.Helpers.cropBorder(paintView.bitmap, 50, Color.TRANSPARENT) : paintView.bitmap;
                        paintView.destroyDrawingCache();
                    }
                    if ("JPG".equals(activityRef.outputFormat) && activityRef.backgroundColor == Color.TRANSPARENT) {
                        activityRef.backgroundColor = Color.WHITE;
                    }
                    if (activityRef.backgroundColor != Color.TRANSPARENT) {
                        bitmap = com.bumptech.glide.Helpers.drawOnBackground(bitmap, activityRef.backgroundColor);
                    }
                } catch (Exception e) {
                    activityRef.handler.obtainMessage(2).sendToTarget();
                    return;
                }
                Handler uiHandler = activityRef.handler;
                try {
                    if ((bitmap != null
                            ? (activityRef.savedPath = com.bumptech.glide.Helpers.saveSignImage(activityRef, bitmap, activityRef.outputFormat))
                            : null) == null) {
                        uiHandler.obtainMessage(2).sendToTarget();
                    } else {
                        ContentResolver resolver = activityRef.getContentResolver();
                        Bitmap decoded = BitmapFactory.decodeFile(activityRef.savedPath);
                        Uri insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                        if (insertedUri != null) {
                            OutputStream outStream = resolver.openOutputStream(insertedUri);
                            if (outStream != null) {
                                try {
                                    decoded.compress("JPG".equals(activityRef.outputFormat) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, outStream);
                                    outStream.flush();
                                } finally {
                                    outStream.close();
                                }
                                // Passing mode 1 here is the only difference from the index 0
                                // branch.
                                activityRef.runOnUiThread(new SaveCompleteTask(activityRef, insertedUri, 1));
                                return;
                            }
                        }
                        uiHandler.obtainMessage(2).sendToTarget();
                    }
                } catch (Exception e) {
                    uiHandler.obtainMessage(2).sendToTarget();
                }
            }
        }
    }
}
