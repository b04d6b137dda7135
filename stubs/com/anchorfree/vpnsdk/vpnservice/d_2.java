// Stand-in for the VPN SDK's AIDL VPN state callback (shrunk name d_2); the service keeps it in its state callback list.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;

public interface d_2 extends IInterface {
}
