// Stand-in for the mobile ads SDK's crash reporter under a shrunk name: a(error, where) writes the error to the Android log.
package app.ads.render;

import android.util.Log;

public class j00 {
    public static j00 d(Object first, Object second) {
        return new j00();
    }

    public void a(Throwable error, String where) {
        Log.e("Ads", where, error);
    }
}
