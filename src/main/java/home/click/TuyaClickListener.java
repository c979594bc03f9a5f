/*
 * Handles taps on the drawing fragment: index 0 opens PaintActivity, index 1 opens
 * GridPaintActivity, and any other index opens a single-image gallery picker once every storage
 * permission is granted.
 */
package home.click;

import picker.GlideEngine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talsanix.fhfusheng.main.fragment.TuyaFragment;
import com.talsanix.fhfusheng.ty.kb.PaintActivity;
import com.talsanix.fhfusheng.ty.tzg.GridPaintActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import listener.GalleryResultListener;

public final class TuyaClickListener implements View.OnClickListener {
    public final int index;
    public final TuyaFragment fragment;

    public TuyaClickListener(TuyaFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                invoke0(this.fragment, v);
                return;
            }
            case 1: {
                invoke1(this.fragment, v);
                return;
            }
            default: {
                invoke2(this.fragment, v);
                return;
            }
        }
    }

    private static void invoke0(TuyaFragment fragment, View it) {
        Intent intent = new Intent(fragment.getActivity(), PaintActivity.class);
        fragment.startActivity(intent);
    }

    private static void invoke1(TuyaFragment fragment, View it) {
        Intent intent = new Intent(fragment.getActivity(), GridPaintActivity.class);
        fragment.startActivity(intent);
    }

    // Opens the gallery picker, or asks for the storage permissions first.
    private static void invoke2(TuyaFragment fragment, View it) {
        String[] permissions = fragment.storagePermissions;
        int count = permissions.length;

        int index;
        String permission;
        // At the first missing permission, a dialog says the gallery needs read/write access and
        // offers confirm or cancel. Its button listeners are built with the code 3 (the OK
        // listener also with the fragment), and the method returns without opening the picker.
        for (index = 0; index < count; index++) {
            permission = permissions[index];
            boolean granted = ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                MessageDialog dialog = MessageDialog.show("提示", "打开图库需要读写权限，去授权", "确定", "取消");
                dialog.setOkButtonClickListener(new androidx.constraintlayout.core.state.ScreenCallback(3, fragment));
                dialog.setCancelButtonClickListener(new androidx.constraintlayout.core.state.PromptCancelListener(3));
                return;
            }
        }

        // Reached when nothing is missing, including an empty array: the picker shows images only,
        // loads them through GlideEngine, allows one selection, and hands the result to a
        // GalleryResultListener built with code 3 and the same fragment.
        PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.INSTANCE)
                .setMaxSelectNum(1).forResult(new GalleryResultListener(3, fragment));
    }

}
