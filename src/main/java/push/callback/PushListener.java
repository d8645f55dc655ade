/*
 * Declares a callback with two no-argument void methods, onMessage and onClose.
 */
package push.callback;

public interface PushListener {

    void onMessage();
    void onClose();
}
