package app.vpn.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.Objects;

/**
 * Carries a single j_2 through a Parcel.
 */
public class ServiceParcel implements Parcelable {
    public static final Parcelable.Creator<ServiceParcel> CREATOR = new Parcelable.Creator<ServiceParcel>() {
        @Override
        public ServiceParcel createFromParcel(Parcel in) {
            return new ServiceParcel(in);
        }

        @Override
        public ServiceParcel[] newArray(int size) {
            return new ServiceParcel[size];
        }
    };
    public final j_2 config;
    public ServiceParcel(Parcel in) {
        // Reads the one parcelable that writeToParcel writes, using j_2's class loader. A null
        // value throws NullPointerException.
        j_2 configLocal = in.readParcelable(j_2.class.getClassLoader());
        Objects.requireNonNull(configLocal);
        config = configLocal;
    }

    public ServiceParcel(j_2 config) {
        this.config = config;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(config, flags);
    }
}
