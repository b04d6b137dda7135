// Stand-in for the VPN SDK's carrier event: a file of the given type ("bpl", "cnl") was updated for the carrier.
package app.vpn.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

public class CarrierEvent implements Parcelable {
    public static final Creator<CarrierEvent> CREATOR = new Creator<CarrierEvent>() {
        @Override
        public CarrierEvent createFromParcel(Parcel in) {
            return new CarrierEvent(in.readString(), in.readString());
        }

        @Override
        public CarrierEvent[] newArray(int size) {
            return new CarrierEvent[size];
        }
    };

    public final String carrierId;
    public final String type;

    public CarrierEvent(String carrierId, String type) {
        this.carrierId = carrierId;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carrierId);
        dest.writeString(type);
    }
}
