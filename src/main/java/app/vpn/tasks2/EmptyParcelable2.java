/*
 * Parcelable that carries no data: writeToParcel writes nothing and the parcel constructor reads
 * nothing, so every unparcelled instance is a fresh empty object.
 */
package app.vpn.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcelable2 implements Parcelable {
    public static final Parcelable.Creator<EmptyParcelable2> CREATOR = new Parcelable.Creator<EmptyParcelable2>(){

        @Override
        public EmptyParcelable2 createFromParcel(Parcel parcel) {
            return new EmptyParcelable2(parcel);
        }

        @Override
        public EmptyParcelable2[] newArray(int n) {
            return new EmptyParcelable2[n];
        }
    };

    public EmptyParcelable2() {
    }

    public EmptyParcelable2(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        // Zero means the object holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
    }

}
