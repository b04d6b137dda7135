// Stand-in for the VPN SDK's AIDL completion callback (shrunk name a_2): a binder call reports its error or its success.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.RemoteException;

import app.vpn.ipc.ExceptionParcel;

public interface a_2 extends IInterface {
    /** The call failed with this error. */
    void L0(ExceptionParcel error) throws RemoteException;

    /** The call succeeded. */
    void T() throws RemoteException;
}
