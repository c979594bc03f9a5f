/*
 * Callback that receives one untyped event object through onEvent.
 */
package app.callback;

public interface EventCallback {
    void onEvent(Object event);
}
