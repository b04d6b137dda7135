/*
 * Ad callbacks call onShown on display and onDismissed on close or failure.
 */
package ads;

public interface AdLifecycleListener {
    void onShown();
    void onDismissed();
}
