/*
 * Parcelable holding a name string and a value string, written and read back in that order.
 */
package app.vpn.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class StringPairParcel implements Parcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new Parcelable.Creator<StringPairParcel>() {
        @Override
        public StringPairParcel createFromParcel(Parcel in) {
            return new StringPairParcel(in);
        }

        @Override
        public StringPairParcel[] newArray(int size) {
            return new StringPairParcel[size];
        }
    };
    public final String name;
    public final String value;

    /**
     * Reads must follow the order used by writeToParcel. A null string in the parcel makes
     * construction throw NullPointerException.
     */
    public StringPairParcel(Parcel in) {
        String nameLocal = in.readString();
        Objects.requireNonNull(nameLocal);
        String valueLocal = in.readString();
        Objects.requireNonNull(valueLocal);
        name = nameLocal;
        value = valueLocal;
    }

    /**
     * This constructor accepts nulls, but such an instance fails when read back, because
     * writeString(null) reads back as null.
     */
    public StringPairParcel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
