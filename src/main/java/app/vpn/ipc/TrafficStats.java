/*
 * Parcelable pair of byte counters, one for bytes sent and one for bytes received, moved between
 * processes as two longs.
 */
package app.vpn.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public class TrafficStats implements Parcelable {

    public final long bytesRx;
    public final long bytesTx;

    /**
     * The arguments come in the order sent then received, but the fields and the parcel put
     * received first; new TrafficStats(100, 200) has bytesTx 100 and bytesRx 200 and writes 200,
     * then 100.
     */
    public TrafficStats(long bytesTx, long bytesRx) {
        this.bytesRx = bytesRx;
        this.bytesTx = bytesTx;
    }

    public TrafficStats(Parcel in) {
        // Reads must follow the write order in writeToParcel, received then sent, or the two
        // values swap.
        bytesRx = in.readLong();
        bytesTx = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(bytesRx);
        dest.writeLong(bytesTx);
    }

    public static final Creator<TrafficStats> CREATOR = new Creator<TrafficStats>() {
        @Override
        public TrafficStats createFromParcel(Parcel in) {
            return new TrafficStats(in);
        }

        @Override
        public TrafficStats[] newArray(int size) {
            return new TrafficStats[size];
        }
    };

    @Override
    public String toString() {
        return "TrafficStats{" +
                "bytesRx=" + bytesRx +
                ", bytesTx=" + bytesTx +
                '}';
    }
}
