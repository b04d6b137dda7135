// Stand-in for the VPN SDK's VPN state enum (shrunk name j_2).
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Callers read the declaration order through ordinal(): TimerService and SplashActivity take 1 as
 * connected and 2 as not connected, and SdkCallable picks the connected, idle, paused and
 * connecting notification texts by 1, 2, 3 and 6 (every connecting phase is shown as
 * CONNECTING_VPN). Ordinal 0 is the state before any is known. A parcel carries the name.
 */
public enum j_2 implements Parcelable {
    UNKNOWN,
    CONNECTED,
    IDLE,
    PAUSED,
    CONNECTING_CREDENTIALS,
    CONNECTING_PERMISSIONS,
    CONNECTING_VPN,
    DISCONNECTING,
    ERROR;

    public static final Parcelable.Creator<j_2> CREATOR = new Parcelable.Creator<j_2>() {
        @Override
        public j_2 createFromParcel(Parcel in) {
            return j_2.valueOf(in.readString());
        }

        @Override
        public j_2[] newArray(int size) {
            return new j_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
