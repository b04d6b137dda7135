// Stand-in for the VPN SDK's app info factory: the app info the SDK reports for a client.
package appinfo;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;

public class AppInfoFactory {
    public AppInfo create(Context context, ClientInfo clientInfo) {
        return new AppInfo();
    }
}
