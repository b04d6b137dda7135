// Stand-in for the VPN SDK's notification config: the VPN notification's title, channel, icons and tap action, and per-state texts (connected, idle, CNL idle, paused, connecting); made through its builder and parcelled into the SDK config.
package com.anchorfree.sdk;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class NotificationConfig implements Parcelable {
    public static final Creator<NotificationConfig> CREATOR = new Creator<NotificationConfig>() {
        @Override
        public NotificationConfig createFromParcel(Parcel in) {
            return new NotificationConfig(in);
        }

        @Override
        public NotificationConfig[] newArray(int size) {
            return new NotificationConfig[size];
        }
    };

    private final boolean disabled;
    private final String title;
    private final String channelId;
    private final int smallIconId;
    private final String clickAction;
    private final Bitmap icon;
    private final StateNotification connected;
    private final StateNotification cnl;
    private final StateNotification idle;
    private final StateNotification paused;
    private final StateNotification connecting;

    private NotificationConfig(Builder builder) {
        this.disabled = builder.disabled;
        this.title = builder.title;
        this.channelId = builder.channelId;
        this.smallIconId = builder.smallIconId;
        this.clickAction = builder.clickAction;
        this.icon = builder.icon;
        this.connected = builder.connected;
        this.cnl = builder.cnl;
        this.idle = builder.idle;
        this.paused = builder.paused;
        this.connecting = builder.connecting;
    }

    private NotificationConfig(Parcel in) {
        this.disabled = in.readInt() != 0;
        this.title = in.readString();
        this.channelId = in.readString();
        this.smallIconId = in.readInt();
        this.clickAction = in.readString();
        this.icon = in.readParcelable(Bitmap.class.getClassLoader());
        this.connected = StateNotification.read(in);
        this.cnl = StateNotification.read(in);
        this.idle = StateNotification.read(in);
        this.paused = StateNotification.read(in);
        this.connecting = StateNotification.read(in);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isDisabled() {
        return disabled;
    }

    public String title() {
        return title;
    }

    /** The small icon's resource id; 0 when none was set. */
    public int smallIconId() {
        return smallIconId;
    }

    public String getClickAction() {
        return clickAction;
    }

    public Bitmap icon() {
        return icon;
    }

    public String getChannelID() {
        return channelId;
    }

    public StateNotification getConnectedConfig() {
        return connected;
    }

    public StateNotification getCnlConfig() {
        return cnl;
    }

    public StateNotification getIdleConfig() {
        return idle;
    }

    public StateNotification getPausedConfig() {
        return paused;
    }

    public StateNotification getConnectingConfig() {
        return connecting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(disabled ? 1 : 0);
        dest.writeString(title);
        dest.writeString(channelId);
        dest.writeInt(smallIconId);
        dest.writeString(clickAction);
        dest.writeParcelable(icon, flags);
        StateNotification.write(dest, connected);
        StateNotification.write(dest, cnl);
        StateNotification.write(dest, idle);
        StateNotification.write(dest, paused);
        StateNotification.write(dest, connecting);
    }

    /** The title and message shown in one VPN state. */
    public static class StateNotification {
        private final String title;
        private final String message;

        public StateNotification(String title, String message) {
            this.title = title;
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        static StateNotification read(Parcel in) {
            return in.readInt() == 0 ? null : new StateNotification(in.readString(), in.readString());
        }

        static void write(Parcel dest, StateNotification state) {
            dest.writeInt(state == null ? 0 : 1);
            if (state != null) {
                dest.writeString(state.title);
                dest.writeString(state.message);
            }
        }
    }

    /** Sets the parts of a config; the ones not set stay empty. */
    public static class Builder {
        private boolean disabled;
        private String title;
        private String channelId;
        private int smallIconId;
        private String clickAction;
        private Bitmap icon;
        private StateNotification connected;
        private StateNotification cnl;
        private StateNotification idle;
        private StateNotification paused;
        private StateNotification connecting;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder inConnected(String title, String message) {
            this.connected = new StateNotification(title, message);
            return this;
        }

        public Builder inIdle(String title, String message) {
            this.idle = new StateNotification(title, message);
            return this;
        }

        /** The idle texts while the carrier's network list (CNL) is on. */
        public Builder inCnl(String title, String message) {
            this.cnl = new StateNotification(title, message);
            return this;
        }

        public Builder inPaused(String title, String message) {
            this.paused = new StateNotification(title, message);
            return this;
        }

        public Builder inConnecting(String title, String message) {
            this.connecting = new StateNotification(title, message);
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
