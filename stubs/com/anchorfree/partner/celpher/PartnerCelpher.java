// Stand-in for the VPN SDK's native signature source (a device-level part): there is no native library here, so it has no signatures to give.
package com.anchorfree.partner.celpher;

import android.content.Context;

public class PartnerCelpher {
    public final Context a;

    public PartnerCelpher(Context context) {
        this.a = context;
    }

    /** The app signatures signed for the device id: none without the native library. */
    public String[] ss(Context context, String deviceId) {
        return null;
    }

    /** The package's signing certificates: none without the native library. */
    public String[] sc(Context context) {
        return null;
    }
}
