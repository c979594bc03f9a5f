/*
 * Callback that receives one value of type T through onData.
 */
package app.callback;

public interface DataCallback<T> {

    void onData(T t);
}
