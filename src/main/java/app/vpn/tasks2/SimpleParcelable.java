/*
 * Parcelable with no state: writing adds no bytes, and reading consumes none.
 */
package app.vpn.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleParcelable implements Parcelable {
    /**
     * Platform hook for rebuilding instances. Since nothing is read, creation never depends on the
     * parcel's contents.
     */
    public static final Creator<SimpleParcelable> CREATOR = new Creator<SimpleParcelable>() {
        @Override
        public SimpleParcelable createFromParcel(Parcel in) {
            return new SimpleParcelable(in);
        }

        @Override
        public SimpleParcelable[] newArray(int size) {
            return new SimpleParcelable[size];
        }
    };

    public SimpleParcelable() {
    }

    public SimpleParcelable(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writing nothing keeps later values in the same parcel aligned, because the Parcel
     * constructor also reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
