// Stand-in for Firebase Messaging's notification keys inside a message's data ("gcm.n.*", formerly "gcm.notification.*").
package com.google.firebase.messaging;

import java.util.Map;

public class NotificationParams {
    private final Map<String, String> data;

    public NotificationParams(Map<String, String> data) {
        this.data = data;
    }

    /** Whether the data carries a notification: its "e" key is "1". */
    public static boolean hasNotification(Map<String, String> data) {
        return "1".equals(data.get("gcm.n.e")) || "1".equals(data.get("gcm.notification.e"));
    }

    /** The notification value for the key, e.g. "title" reads "gcm.n.title" (or the old prefix). */
    public String getString(String key) {
        String value = data.get("gcm.n." + key);
        return value != null ? value : data.get("gcm.notification." + key);
    }
}
