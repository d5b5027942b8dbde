/*
 * Callback that PinEnterCloseViewModel runs from dismiss.
 */
package app.pin.enter;

public interface AccountDeleteAction {
    void run();
}
