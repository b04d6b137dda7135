// Stand-in for the VPN SDK's partner-API parts of one client, as its builder put them together.
package components;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;

import appinfo.AppInfo;

public class SdkComponents {
    public final Context context;
    public final ClientInfo clientInfo;
    public final String clientKey;
    public final String clientSecret;
    public final Object carrierRequests;
    public final Object carrierHelper;
    public final Object configLoader;
    public final Object connectionManager;
    public final AppInfo appInfo;
    public final PartnerCelpher partnerCelpher;

    public SdkComponents(SdkBuilder builder) {
        this.context = builder.context;
        this.clientInfo = builder.clientInfo;
        this.clientKey = builder.clientKey;
        this.clientSecret = builder.clientSecret;
        this.carrierRequests = builder.carrierRequests;
        this.carrierHelper = builder.carrierHelper;
        this.configLoader = builder.configLoader;
        this.connectionManager = builder.connectionManager;
        this.appInfo = builder.appInfo;
        this.partnerCelpher = builder.partnerCelpher;
    }
}
