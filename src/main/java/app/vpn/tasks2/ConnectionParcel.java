/*
 * Lets a pair of a VPN state value (j_2) and a ClientInfo cross process or component boundaries as
 * an Android Parcelable. Only three values travel: the serializable state, the carrier id and the
 * base URL. Reading them back rebuilds a ClientInfo that has that carrier id and a single base
 * URL. Equality and hashing look only at the state and the carrier id, so two instances whose base
 * URLs differ still compare equal.
 */
package app.vpn.tasks2;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;

import java.util.Objects;

public class ConnectionParcel implements Parcelable {
    /**
     * The Parcelable factory Android uses to unmarshal instances; createFromParcel hands the
     * parcel to the reading constructor.
     */
    public static final Creator<ConnectionParcel> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new ConnectionParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ConnectionParcel[size];
        }
    };

    public final Pair<com.anchorfree.vpnsdk.vpnservice.j_2, ClientInfo> connection;

    /**
     * Reads values in exactly the order writeToParcel writes them: state, carrier id, then base
     * URL. Changing either order without the other would misread the parcel. A null carrier id or
     * base URL throws NullPointerException instead of building a partial ClientInfo.
     */
    public ConnectionParcel(Parcel in) {
        com.anchorfree.vpnsdk.vpnservice.j_2 state = (com.anchorfree.vpnsdk.vpnservice.j_2) in.readSerializable();

        ClientInfo.b_2 builder = ClientInfo.newBuilder();
        String carrierId = in.readString();
        Objects.requireNonNull(carrierId);
        builder.a = carrierId;

        String baseUrl = in.readString();
        Objects.requireNonNull(baseUrl);
        builder.b.add(baseUrl);

        ClientInfo info = builder.a();
        this.connection = Pair.create(state, info);
    }

    public ConnectionParcel(Pair<com.anchorfree.vpnsdk.vpnservice.j_2, ClientInfo> connection) {
        this.connection = connection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        } else if (obj != null && ConnectionParcel.class == obj.getClass()) {
            ConnectionParcel that = (ConnectionParcel) obj;
            // The base URL is ignored here on purpose, so this stays consistent with hashCode,
            // which hashes only the same two values.
            if (!this.connection.first.equals(that.connection.first)
                    || !this.connection.second.getCarrierId().equals(that.connection.second.getCarrierId())) {
                result = false;
            }
            return result;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.connection.first, this.connection.second.getCarrierId());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the reading constructor: serializable state, carrier id, base
        // URL.
        parcel.writeSerializable(this.connection.first);
        parcel.writeString(this.connection.second.getCarrierId());
        parcel.writeString(this.connection.second.getBaseUrl());
    }
}
