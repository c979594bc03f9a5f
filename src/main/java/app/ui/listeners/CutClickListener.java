/*
 * Dispatches the buttons of CutActivity by mode. Six modes plus the default pick a crop aspect
 * ratio by writing ratioIndex and refreshing the tabs and crop frame; one mode closes the screen.
 * Mode 2 performs the crop: it maps the on-screen crop rectangle back into pixel coordinates of
 * originalBitmap, cuts that region out and swaps the views to show the result. Two seconds later
 * it posts CutSaveRunnable mode 1 to save the result.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.preview.DispatchHolder;

import com.talsanix.fhfusheng.home.CutActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;

import checks.Preconditions;

public final class CutClickListener implements View.OnClickListener {
    public final int mode;
    public final CutActivity activity;

    public CutClickListener(CutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final CutActivity activity = this.activity;
        switch (mode) {
            case 0: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                // Mode 0 maps to ratio slot 6, modes 3 to 7 map to slots 0 to 4, and the default
                // maps to slot 5; ratioIndex is written before updateTabColors and applyCropRatio
                // are called.
                activity.ratioIndex = 6;
                activity.updateTabColors();
                activity.applyCropRatio();
                return;
            }
            case 1: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 2: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                WaitDialog.show("生成中...");
                // The crop rect is in view coordinates of the crop overlay; it is converted below
                // and then changed in place by mapRect.
                RectF cropRect = activity.getViewBinding().cropImageView.getCropRect();
                Preconditions.checkNotNullExpressionValue(cropRect, "getCropRect(...)");
                Matrix imageViewMatrix = activity.getViewBinding().viewImage.getImageViewMatrix();
                Preconditions.checkNotNullExpressionValue(imageViewMatrix, "getImageViewMatrix(...)");
                // Android matrices hold 9 values row by row: indices 0 and 4 are the x and y
                // scale, 2 and 5 the x and y translation, 1 and 3 the skew terms.
                float[] matrixValues = new float[9];
                imageViewMatrix.getValues(matrixValues);
                DispatchHolder viewMatrixHolder = new DispatchHolder(matrixValues);
                float[] copiedValues = new float[9];
                System.arraycopy((float[]) viewMatrixHolder.payload, 0, copiedValues, 0, 9);
                DispatchHolder copyHolder = new DispatchHolder(copiedValues);
                float[] inverseValues = new float[9];
                // inverseValues is a fresh array filled by arraycopy, so writing into it does not
                // alter matrixValues or copiedValues.
                System.arraycopy((float[]) copyHolder.payload, 0, inverseValues, 0, 9);
                // Invert the scale and translation so the crop rect maps back into bitmap coordinates
                float scaleX = inverseValues[0];
                float scaleY = inverseValues[4];
                // Only scale and translation are inverted, and the skew entries are zeroed.
                // Example: scale 2 and x translation 100 map bitmap x to view x = 2x + 100. The
                // inverse gets scale 0.5 and translation -(100 / 2) = -50, so view x 300 returns
                // to bitmap x 100.
                float inverseScaleX = 1.0f / scaleX;
                inverseValues[0] = inverseScaleX;
                inverseValues[1] = 0.0f;
                float[] originalValues = (float[]) viewMatrixHolder.payload;
                // The translation is divided by the saved forward scale scaleX, not by
                // inverseValues[0], which already holds the inverted value.
                inverseValues[2] = (originalValues[2] / scaleX) * (-1.0f);
                inverseValues[3] = 0.0f;
                float inverseScaleY = 1.0f / scaleY;
                inverseValues[4] = inverseScaleY;
                inverseValues[5] = (originalValues[5] / scaleY) * (-1.0f);
                inverseValues[6] = 0.0f;
                inverseValues[7] = 0.0f;
                inverseValues[8] = 1.0f;
                DispatchHolder inverseHolder = new DispatchHolder(inverseValues);
                Matrix matrix = new Matrix();
                float[] finalValues = new float[9];
                System.arraycopy((float[]) inverseHolder.payload, 0, finalValues, 0, 9);
                matrix.setValues(finalValues);
                matrix.mapRect(cropRect);
                Bitmap bitmap = activity.originalBitmap;
                Preconditions.checkNotNull(bitmap);
                // Float edges are cut to ints, so left 10.7 becomes 10 and a width of 99.9 becomes
                // 99; createBitmap throws if this region falls outside the bitmap or has zero
                // width or height.
                Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
                Preconditions.checkNotNullExpressionValue(croppedBitmap, "createBitmap(...)");
                // Only the result image stays shown.
                activity.getViewBinding().viewImage.setVisibility(View.GONE);
                activity.getViewBinding().cropImageView.setVisibility(View.GONE);
                activity.getViewBinding().ivResult.setVisibility(View.VISIBLE);
                activity.getViewBinding().ivResult.setImageBitmap(croppedBitmap);
                // CutSaveRunnable mode 1 then saves ivResult two seconds later on the main thread;
                // the wait dialog shown above stays up until that step finishes or fails.
                new Handler(Looper.getMainLooper()).postDelayed(new CutSaveRunnable(activity, 1), 2000L);
                return;
            }
            case 3: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                activity.ratioIndex = 0;
                activity.updateTabColors();
                activity.applyCropRatio();
                return;
            }
            case 4: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                activity.ratioIndex = 1;
                activity.updateTabColors();
                activity.applyCropRatio();
                return;
            }
            case 5: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                activity.ratioIndex = 2;
                activity.updateTabColors();
                activity.applyCropRatio();
                return;
            }
            case 6: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                activity.ratioIndex = 3;
                activity.updateTabColors();
                activity.applyCropRatio();
                return;
            }
            case 7: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                activity.ratioIndex = 4;
                activity.updateTabColors();
                activity.applyCropRatio();
                return;
            }
            default: {
                Preconditions.checkNotNullParameter(activity, "this$0");
                activity.ratioIndex = 5;
                activity.updateTabColors();
                activity.applyCropRatio();
                return;
            }
        }
    }
}
