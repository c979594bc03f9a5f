/*
 * Reports an identifier request's outcome: a value or a bare failure.
 */
package device.id;

public interface IdCallback {
    void onSuccess(String value);
    void onFailure();
}
