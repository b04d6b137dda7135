/*
 * Wraps one String so it can be sent through a Parcel; writing and reading handle the same single
 * field in the same order.
 */
package app.vpn.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

public class StringParcelable implements Parcelable {

    /**
     * Android's Parcelable machinery looks up this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<StringParcelable> CREATOR = new Creator<StringParcelable>() {
        @Override
        public StringParcelable createFromParcel(Parcel in) {
            return new StringParcelable(in);
        }

        @Override
        public StringParcelable[] newArray(int size) {
            return new StringParcelable[size];
        }
    };

    public final String value;

    public StringParcelable(String value) {
        this.value = value;
    }

    public StringParcelable(Parcel in) {
        value = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }


}
