// Stand-in for Firebase Performance's URL connection wrapper: gives the connection back as it is (this build records no network traces).
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {
    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
