// Stand-in for Firebase Messaging's entry class: g is its auto-init setting, b() whether auto-init is on.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit g = new AutoInit();

    /** Auto-init is on unless turned off. */
    public static class AutoInit {
        public boolean enabled = true;

        public synchronized boolean b() {
            return enabled;
        }
    }
}
