/*
 * Parcelable pair of a route string and an integer mask. The Parcel constructor reads the fields
 * in the same order writeToParcel writes them, string then int, so the two must change together.
 * CREATOR lets Android rebuild single instances and arrays from a Parcel.
 */
package app.vpn.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public class Route implements Parcelable {

    public final String route;
    public final int mask;

    public Route(String route, int mask) {
        this.route = route;
        this.mask = mask;
    }

    public Route(Parcel parcel) {
        this.route = parcel.readString();
        this.mask = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Route.class != o.getClass()) {
            return false;
        }

        Route other = (Route) o;

        return mask == other.mask && route.equals(other.route);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal routes hash alike; for example, mask 24
        // gives 31 * route.hashCode() + 24.
        int result = route.hashCode();
        result = 31 * result + mask;
        return result;
    }

    @Override
    public String toString() {
        return "Route{" +
                "route='" + route + '\'' +
                ", mask=" + mask +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(route);
        dest.writeInt(mask);
    }

    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };
}
