/*
 * Carries a domain name and its list of IP address strings across process boundaries as a
 * Parcelable. The domain is written before the IP list and read back in the same order. Equality
 * and hashing compare both the domain and the IP list, including its order.
 */
package app.vpn.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper object to hold information about connection.
 */
public class ConnectionInfo implements Parcelable {

    public final String domain;
    /**
     * Owned by this object. Both constructors copy entries into it, so later changes to the
     * caller's list do not show up here.
     */
    public final List<String> ips = new ArrayList<>();

    public ConnectionInfo(String domain, List<String> ipsList) {
        this.domain = domain;
        this.ips.addAll(ipsList);
    }

    /**
     * Returns the first ip, or an empty string if there is none.
     */
    public String getFirstIp(){
        if (ips.isEmpty()){
            return "";
        } else {
            return ips.get(0);
        }
    }

    public ConnectionInfo(Parcel in) {
        // The read order must match writeToParcel: the string first, then the list.
        domain = in.readString();
        ips.addAll(in.createStringArrayList());
    }

    public static final Creator<ConnectionInfo> CREATOR = new Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel in) {
            return new ConnectionInfo(in);
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ConnectionInfo.class != o.getClass()) return false;

        ConnectionInfo that = (ConnectionInfo) o;

        // IP order matters: a list [a, b] is not equal to [b, a].
        return domain.equals(that.domain) && ips.equals(that.ips);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal objects always get equal
        // hash codes.
        int result = domain.hashCode();
        result = 31 * result + ips.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ConnectionInfo{");
        sb.append("domain='").append(domain).append('\'');
        sb.append(", ips=").append(ips);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(domain);
        dest.writeStringList(ips);
    }
}
