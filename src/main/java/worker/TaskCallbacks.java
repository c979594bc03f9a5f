package worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background task whose result goes to its listeners: the work runs on EXECUTOR, dispatch
 * hands the result on.
 */
public abstract class TaskCallbacks {
    /**
     * A cached pool starts threads on demand and reuses idle ones, so tasks never wait in a queue.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public abstract void dispatch();
}
