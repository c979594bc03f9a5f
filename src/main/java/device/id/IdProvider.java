/*
 * Identifier source: checks availability, answers requests through IdCallback.
 */
package device.id;

public interface IdProvider {
    boolean isAvailable();
    void request(IdCallback idCallback);
}
