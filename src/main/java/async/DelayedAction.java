package async;

import android.os.Handler;
import android.os.Looper;

/**
 * An action run later on the main thread through handler; execute does the action.
 */
public abstract class DelayedAction {
    /**
     * One handler is shared by every action and is bound to the main looper.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void execute();
}
