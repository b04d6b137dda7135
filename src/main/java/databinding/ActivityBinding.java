/*
 * Holds direct references to the views of the traffic layout, so callers use fields instead of
 * repeated view lookups. Every field is final and set once by the constructor, in the order of its
 * parameters. rootView is the top-level view, and the others are views inside it.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the traffic layout: the root and the views TrafficActivity and its listeners use.
 */
public final class ActivityBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgFlag;
    public final TextView regionView;

    /**
     * The R.id.txtIpAddress view; its text goes to the report as "ipaddress".
     */
    public final TextView ipAddressView;

    /**
     * The R.id.txtData view; its text goes to the report as "data".
     */
    public final TextView dataView;
    public final Button btnDisconnect;
    public final Button btnAddTime;
    public final Button btnLocation;
    public final Button btnBack;

    /**
     * Arguments are stored without checks. A null passed here only shows up where the field is
     * used, for example when tasks.ServerTask writes the server address into ipAddressView.
     */
    public ActivityBinding(ConstraintLayout rootView, ImageView imgFlag, TextView regionView,
                           TextView ipAddressView, TextView dataView, Button btnDisconnect,
                           Button btnAddTime, Button btnLocation, Button btnBack) {
        this.rootView = rootView;
        this.imgFlag = imgFlag;
        this.regionView = regionView;
        this.ipAddressView = ipAddressView;
        this.dataView = dataView;
        this.btnDisconnect = btnDisconnect;
        this.btnAddTime = btnAddTime;
        this.btnLocation = btnLocation;
        this.btnBack = btnBack;
    }
}
