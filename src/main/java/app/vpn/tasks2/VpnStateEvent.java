/*
 * Carries a j_2 state value through a Parcel as an event that cannot be changed. The direct
 * constructor stores the value it is given as is, while the Parcel constructor refuses a null
 * read. So only the direct path can make an event whose state is null.
 */
package app.vpn.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

import com.anchorfree.vpnsdk.vpnservice.j_2;

import java.util.Objects;

/**
 * The VPN state event on the SDK bus: carries a single j_2 (the new state) through a Parcel.
 */
public class VpnStateEvent implements Parcelable {
    public static final Parcelable.Creator<VpnStateEvent> CREATOR = new Parcelable.Creator<VpnStateEvent>() {
        @Override
        public VpnStateEvent createFromParcel(Parcel in) {
            return new VpnStateEvent(in);
        }

        @Override
        public VpnStateEvent[] newArray(int size) {
            return new VpnStateEvent[size];
        }
    };
    public final j_2 state;
    public VpnStateEvent(Parcel in) {
        // Reads the one parcelable that writeToParcel writes, using j_2's class loader. A null
        // value throws NullPointerException.
        j_2 stateLocal = in.readParcelable(j_2.class.getClassLoader());
        Objects.requireNonNull(stateLocal);
        state = stateLocal;
    }

    public VpnStateEvent(j_2 state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same single parcelable that the Parcel constructor reads. A null state is
        // written as null, and reading that back throws in the constructor.
        dest.writeParcelable(state, flags);
    }
}
