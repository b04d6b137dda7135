/*
 * A marker type: receivers react to its arrival alone, since it holds nothing. CREATOR lets
 * Android rebuild it from a Parcel, and the no-argument constructor is used for posting it
 * directly.
 */
package app.vpn.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Posted on the SDK bus once a remote config has been stored. Carries no fields, so
 * writeToParcel writes nothing and the Parcel constructor reads nothing. The two must stay empty
 * together.
 */
public class ConfigUpdatedEvent implements Parcelable {
    /**
     * Android looks this field up by reflection under the exact name CREATOR, so it must stay
     * public, static and named this way.
     */
    public static final Parcelable.Creator<ConfigUpdatedEvent> CREATOR = new Parcelable.Creator<ConfigUpdatedEvent>() {
        @Override
        public ConfigUpdatedEvent createFromParcel(Parcel in) {
            return new ConfigUpdatedEvent(in);
        }

        @Override
        public ConfigUpdatedEvent[] newArray(int size) {
            return new ConfigUpdatedEvent[size];
        }
    };

    public ConfigUpdatedEvent() {
    }

    public ConfigUpdatedEvent(Parcel in) {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
