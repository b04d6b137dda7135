// Stand-in for Crashlytics' holder of the native component, set once the component is available.
package crash;

import java.util.concurrent.atomic.AtomicReference;

public class NativeHolder {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
