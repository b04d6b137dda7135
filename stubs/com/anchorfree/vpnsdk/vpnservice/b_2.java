// Stand-in for one of the VPN SDK's AIDL listener interfaces (shrunk name b_2); the service only registers and unregisters it.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;

public interface b_2 extends IInterface {
}
