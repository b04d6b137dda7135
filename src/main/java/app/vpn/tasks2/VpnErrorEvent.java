/*
 * Carries one VpnException through a Parcel by holding it as an ExceptionParcel. Building the
 * event from an exception wraps the exception once. Building it from a Parcel reads that wrapper
 * back, so receivers read the payload field in both cases.
 */
package app.vpn.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The VPN error event on the SDK bus: wraps a VpnException in an ExceptionParcel so it can be sent
 * through a Parcel.
 */
public class VpnErrorEvent implements Parcelable {
    public static final Parcelable.Creator<VpnErrorEvent> CREATOR = new Parcelable.Creator<VpnErrorEvent>() {
        @Override
        public VpnErrorEvent createFromParcel(Parcel in) {
            return new VpnErrorEvent(in);
        }

        @Override
        public VpnErrorEvent[] newArray(int size) {
            return new VpnErrorEvent[size];
        }
    };
    public final app.vpn.ipc.ExceptionParcel payload;
    public VpnErrorEvent(Parcel in) {
        // Must mirror writeToParcel, which writes only the payload. The ExceptionParcel class
        // loader is needed to rebuild it.
        payload = in.readParcelable(app.vpn.ipc.ExceptionParcel.class.getClassLoader());
    }

    public VpnErrorEvent(errors.VpnException e) {
        // The wrapper is made once at construction, and payload is final, so the event always
        // refers to this one ExceptionParcel.
        this.payload = new app.vpn.ipc.ExceptionParcel(e);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on so the payload is written in the same write context as the event.
        dest.writeParcelable(payload, flags);
    }
}
