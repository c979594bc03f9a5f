package app.ui.listeners;

import com.talsanix.fhfusheng.home.PhotoActivity;

import java.util.TimerTask;

/**
 * Timer task whose kind decides how target is cast: 0 expects a PhotoActivity. A mismatched
 * target fails with ClassCastException.
 */
public final class PopTask extends TimerTask {

    public static final int DEFAULT_KIND = 0;
    public final int kind;
    public final Object target;

    public PopTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case DEFAULT_KIND:
                PhotoActivity photoActivity = (PhotoActivity) target;
                // Timer tasks run off the main thread, so the activity work is posted to the UI
                // thread.
                photoActivity.runOnUiThread(new androidx.constraintlayout.helper.widget.a_2(14, photoActivity));
                break;
        }
    }
}
