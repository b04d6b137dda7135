package app.vpn.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps a VpnException in an ExceptionParcel so it can be sent through a Parcel.
 */
public class ConfigParcel implements Parcelable {
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new Parcelable.Creator<ConfigParcel>() {
        @Override
        public ConfigParcel createFromParcel(Parcel in) {
            return new ConfigParcel(in);
        }

        @Override
        public ConfigParcel[] newArray(int size) {
            return new ConfigParcel[size];
        }
    };
    public final app.vpn.ipc.ExceptionParcel payload;
    public ConfigParcel(Parcel in) {
        // Must mirror writeToParcel, which writes only the payload. The ExceptionParcel class
        // loader is needed to rebuild it.
        payload = in.readParcelable(app.vpn.ipc.ExceptionParcel.class.getClassLoader());
    }

    public ConfigParcel(errors.VpnException e) {
        this.payload = new app.vpn.ipc.ExceptionParcel(e);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(payload, flags);
    }
}
