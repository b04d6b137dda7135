package app.vpn.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields, so writeToParcel writes nothing and the Parcel constructor reads nothing. The
 * two must stay empty together.
 */
public class EmptyParcelable implements Parcelable {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new Parcelable.Creator<EmptyParcelable>() {
        @Override
        public EmptyParcelable createFromParcel(Parcel in) {
            return new EmptyParcelable(in);
        }

        @Override
        public EmptyParcelable[] newArray(int size) {
            return new EmptyParcelable[size];
        }
    };

    public EmptyParcelable() {
    }

    public EmptyParcelable(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
