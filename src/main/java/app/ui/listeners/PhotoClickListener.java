/*
 * Handles the photo screen's buttons. The action fixed at construction picks the branch in
 * onClick. Capture works in two stages through activity.photoStatus. At 0 it takes a GL snapshot
 * and moves to 1. At 2 it either writes the photo at photoPath to MediaStore as a JPEG and closes
 * the screen, or opens the doodle editor on it. Opening the gallery needs every permission in
 * activity.permissions, and switching cameras works only at status 0.
 */
package app.ui.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.talsanix.fhfusheng.home.PhotoActivity;
import com.talsanix.fhfusheng.ty.doodle.DoodleActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Preview;

import java.io.IOException;
import java.io.OutputStream;

import doodle.DoodleParams;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import results.PickResultHandler;
import com.luck.picture.lib.basic.PictureSelectionModel;
import picker.GlideEngine;

public final class PhotoClickListener implements View.OnClickListener {
    /**
     * 0 closes the screen, 1 captures or saves, 2 opens the gallery, and any other value switches
     * the camera.
     */
    public final int action;
    public final PhotoActivity activity;

    public PhotoClickListener(PhotoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                finish(activity);
                break;
            case 1:
                try {
                    capturing(activity);
                } catch (IOException e) {
                    // onClick cannot declare IOException, so sneakyThrow rethrows it unchecked;
                    // the throw keyword only satisfies the compiler's flow analysis.
                    throw sneakyThrow(e);
                }
                break;
            case 2:
                openGallery(activity);
                break;
            default:
                changeCamera(activity);
                break;
        }
    }

    private static void finish(PhotoActivity activity) {
        activity.finish();
    }

    private static void capturing(PhotoActivity activity) throws IOException {
        var status = activity.photoStatus;
        // Status 1 matches neither branch, so taps while a snapshot is pending do nothing until
        // photoStatus changes.
        if (status == 0) {
            // Returns without changing status if a picture is already being taken or the preview
            // is not GL_SURFACE.
            if (activity.getViewBinding().cameraView.isTakingPicture() || activity.getViewBinding().cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            activity.timestamp = System.currentTimeMillis();
            var cameraView = activity.getViewBinding().cameraView;
            // The snapshot is taken from the GL preview, so the watermark panel drawn on it is in
            // the picture.
            cameraView.takePictureSnapshot();
            // Set right after requesting the snapshot, so a second quick tap falls through both
            // branches.
            activity.photoStatus = 1;
        } else if (status == 2) {
            if (activity.waterMarkEnabled) {
                // An empty photoPath means there is nothing to save, and the tap is ignored.
                if (activity.photoPath.length() > 0) {
                    ContentResolver resolver = activity.getContentResolver();
                    Bitmap bitmap = BitmapFactory.decodeFile(activity.photoPath);
                    Uri uri = null;
                    if (resolver != null) {
                        // Inserting empty ContentValues creates a new image entry whose URI
                        // receives the JPEG bytes below.
                        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                    }
                    if (uri != null) {
                        OutputStream outputStream = resolver.openOutputStream(uri);
                        if (outputStream != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.flush();
                            outputStream.close();
                            //通知刷新相册
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                            // The wait dialog is dismissed and the screen closed only after a
                            // successful write; a null URI or stream leaves the screen open.
                            WaitDialog.dismiss();
                            activity.finish();
                        }
                    }
                }
            } else {
                // Without the watermark, the photo goes to the doodle editor in full screen, and
                // its result returns to the activity under photoRequestCode.
                DoodleParams params = new DoodleParams();
                params.isFullScreen = true;
                params.imagePath = activity.photoPath;
                params.paintUnitSize = 6;
                params.paintColor = Color.parseColor("#0DB901");
                params.supportScaleItem = true;
                DoodleActivity.startActivityForResult(activity, params, activity.photoRequestCode);
            }
        }
    }

    private static void openGallery(PhotoActivity activity) {
        // The first permission that is not granted shows the prompt and returns, so the picker
        // opens only when all of them are granted.
        for (String permission : activity.permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                MessageDialog dialog = MessageDialog.show("提示", "打开图库需要读写权限，去授权", "确定", "取消");
                dialog.setOkButton(new androidx.constraintlayout.core.state.ScreenCallback(1, activity));
                dialog.setCancelButton(new androidx.constraintlayout.core.state.PromptCancelListener(1));
                return;
            }
        }
        PictureSelectionModel request = PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.INSTANCE);
        // The picker allows one image, and PickResultHandler receives the choice.
        request.setMaxSelectNum(1);
        request.forResult(new PickResultHandler(1, activity));
    }

    private static void changeCamera(PhotoActivity activity) {
        // Ordinal 0 maps to FRONT and any other to BACK, toggling between the two; this is ignored
        // once a capture has started.
        if (activity.photoStatus == 0) {
            activity.getViewBinding().cameraView.setFacing(activity.getViewBinding().cameraView.getFacing().ordinal() == 0 ? Facing.FRONT : Facing.BACK);
        }
    }

    // rethrows the checked I/O error unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
