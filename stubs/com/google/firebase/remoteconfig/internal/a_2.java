// Stand-in for Firebase Remote Config's fetch handler under its shrunk name: a_3 is a fetch response; j its switch map (none).
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    public static final int[] j = new int[0];

    public static class a_3 {
    }
}
