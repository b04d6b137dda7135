// Stand-in for Firebase Messaging's push message: its data pairs and its notification payload, if any.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = new HashMap<>(data);
        this.notification = notification;
    }

    public Map<String, String> getData() {
        // Returns every pair, the "gcm.n." notification keys included, while Firebase's getData
        // leaves out its reserved keys.
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    /** The notification payload: title and body, and the channel the sender named (may be null). */
    public static class Notification {
        private final String title;
        private final String body;
        private final String channelId;

        public Notification(NotificationParams params, String channelId) {
            this.title = params.getString("title");
            this.body = params.getString("body");
            this.channelId = channelId;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
