package gesture;

import java.util.concurrent.atomic.AtomicBoolean;

/** A background task whose results come back on the main thread (status 3 = finished). */
public abstract class TaskHost {

    /** Most tasks waiting in a LIFO queue; older ones are dropped. */
    public static int maxQueueSize = 128;

    private static MainThreadHandler handler;

    public final AtomicBoolean taskInvoked = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public volatile int status = 1;

    /** The handler that delivers task results on the main thread. */
    public static synchronized MainThreadHandler getHandler() {
        if (handler == null) {
            handler = new MainThreadHandler();
        }
        return handler;
    }
}
