/*
 * Wraps a VpnException so it can cross a Parcel boundary, writing it with Java serialization and
 * reading it back through CREATOR.
 */
package app.vpn.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import errors.VpnException;

import java.util.Objects;

public class ExceptionParcel implements Parcelable {

    public VpnException exception;

    @Override
    public int describeContents() {
        return 0;
    }

    public ExceptionParcel(Parcel in) {
        // requireNonNull makes a parcel that carried a null exception fail with
        // NullPointerException on read, instead of producing a wrapper with an empty field.
        exception = (VpnException) Objects.requireNonNull(in.readSerializable());
    }

    public ExceptionParcel(VpnException exception) {
        this.exception = exception;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(exception);
    }

    public static final Parcelable.Creator<ExceptionParcel> CREATOR = new Parcelable.Creator<ExceptionParcel>() {
        @Override
        public ExceptionParcel createFromParcel(Parcel in) {
            return new ExceptionParcel(in);
        }

        @Override
        public ExceptionParcel[] newArray(int size) {
            return new ExceptionParcel[size];
        }
    };
}
