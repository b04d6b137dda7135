// Stand-in for the VPN SDK's credentials provider in the VPN service process: the address its calls go to.
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.content.Context;
import android.net.Uri;

public class CredentialsContentProvider {
    public static Uri a(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".credentials");
    }
}
