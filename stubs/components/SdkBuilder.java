// Stand-in for the VPN SDK's builder of a client's partner-API parts: each field is set, then build() puts them together.
package components;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;

import appinfo.AppInfo;

public class SdkBuilder {
    public Object carrierRequests;
    public Object carrierHelper;
    public ClientInfo clientInfo;
    public Object configLoader;
    public Context context;
    public String clientKey;
    public String clientSecret;
    public Object connectionManager;
    public AppInfo appInfo;
    public PartnerCelpher partnerCelpher;

    public SdkComponents build() {
        return new SdkComponents(this);
    }
}
