// Stand-in for the VPN SDK's native library loader: there are no native libraries here, so there is nothing to load.
package natives;

import android.content.Context;

public final class NativeLoader {
    private NativeLoader() {
    }

    public static void ensureLoaded(Context context, String library) {
    }
}
