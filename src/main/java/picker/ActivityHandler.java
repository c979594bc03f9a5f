/*
 * Handler that reacts to background-work messages for one of two activities, chosen by mode. Mode
 * 0 treats the activity as the image selector and builds or refreshes its grid when message 1
 * arrives. Any other mode treats it as the paint screen: for message 1 or 2 it closes the wait
 * dialog and then either returns the saved path as the result or shows a failure toast. The casts
 * follow the mode, so the mode given at construction has to match the activity's type.
 */
package picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.hzw.imageselector.ImageSelectorActivity;

import com.talsanix.fhfusheng.ty.kb.PaintActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.ArrayList;

public final class ActivityHandler extends Handler {
    public final Activity activity;
    public final int mode;

    public ActivityHandler(Activity activity, int i) {
        super();
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = 0;
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                // image list loaded: create the adapter on first load, otherwise refresh it
                if (message.what == 1) {
                    ImageSelectorActivity selector = (ImageSelectorActivity) activity;
                    ImageGridAdapter adapter = selector.adapter;
                    if (adapter == null) {
                        selector.adapter = new ImageGridAdapter(selector.getApplicationContext(), selector.imagePaths, 0);
                        ArrayList<String> preselected = selector.getIntent().getStringArrayListExtra("key_path");
                        if (preselected != null) {
                            // Restores the paths passed in under key_path, capped at maxCount; for
                            // example, five preselected paths with a maxCount of 3 select only the
                            // first three. The counter i starts at 0 from its declaration above.
                            for (; i < preselected.size() && i < selector.maxCount; i++) {
                                selector.adapter.select(preselected.get(i));
                            }
                        }
                        // Shows the selection count on the confirm button, for example 确定(3) after
                        // three paths are restored.
                        selector.confirmButton.setText("确定(" + selector.adapter.getSelected().size() + ")");
                        selector.gridView.setAdapter(selector.adapter);
                    } else {
                        ArrayList paths = selector.imagePaths;
                        // Both branches replace the item list with a copy of imagePaths and
                        // refresh the grid, so later changes to imagePaths don't reach the adapter
                        // until the next message arrives.
                        switch (adapter.type) {
                            case 0:
                                adapter.items = new ArrayList<>(paths);
                                adapter.notifyDataSetChanged();
                                break;
                            default:
                                adapter.items = new ArrayList<>(paths);
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }
                return;
            default:
                // paint save result: 1 = saved, 2 = failed
                int what = message.what;
                if (what != 1) {
                    if (what == 2) {
                        WaitDialog.dismiss();
                        Toast.makeText(((PaintActivity) activity).getApplicationContext(), "保存失败", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    WaitDialog.dismiss();
                    Intent intent = new Intent();
                    PaintActivity paintActivity = (PaintActivity) activity;
                    intent.putExtra("path", paintActivity.savedPath);
                    // -1 is Activity.RESULT_OK; the caller receives the saved file path under the
                    // path extra.
                    paintActivity.setResult(-1, intent);
                    paintActivity.finish();
                }
                return;
        }
    }
}
