package app.callback;

/**
 * Callback taking one value of type T; nothing is returned.
 */
public interface Disposable<T> {

    void onData(T t);
}
