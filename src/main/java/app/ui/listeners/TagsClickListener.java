/*
 * Handles the tags screen's buttons. Action 0 closes the screen. Any other value shows a wait
 * dialog, hides the sticker view's border and icons, and after 2000 ms posts a follow-up task with
 * the activity on the main thread.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talsanix.fhfusheng.home.TagsActivity;
import com.talsanix.fhfusheng.view.sticker.StickerView;
import com.kongzue.dialogx.dialogs.WaitDialog;

public final class TagsClickListener implements View.OnClickListener {
    public final int action;
    public final TagsActivity activity;

    public TagsClickListener(TagsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                finish(activity);
                break;
            default:
                makeBean(activity);
                break;
        }
    }
    private static void finish(TagsActivity activity) {
        activity.finish();
    }
    private static void makeBean(TagsActivity activity) {
        WaitDialog.show("生成中...");
        StickerView stickerView = activity.getViewBinding().stickerView;
        stickerView.showBorder = false;
        stickerView.showIcons = false;
        // Redraws the view without border and icons before the delayed step runs two seconds
        // later.
        stickerView.invalidate();
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.constraintlayout.helper.widget.a_2(15, activity),2000);
    }
}
