// Stand-in for the VPN SDK's interface of the bound VPN service process (shrunk name f_2, an AIDL interface): the calls the SDK makes on the service across the binder.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import remote.ResultCallback;
import remote.StopVpnCallback;

public interface f_2 extends IInterface {
    /** The credentials the service connects with. */
    Object c2();

    /** The status of the service's current connection. */
    Object I0();

    /** Drops what the service holds for the client that unbinds. */
    void N3();

    /** Applies a new config to the running VPN; the outcome goes to the callback. */
    void x0(String virtualLocation, String reason, Bundle extras, ResultCallback callback);

    /** Stops the VPN for the reason; the outcome goes to the callback. */
    void g2(String reason, StopVpnCallback callback) throws RemoteException;

    /** Starts the VPN to the location for the reason; the outcome goes to the callback. */
    void start(String virtualLocation, String reason, Bundle extras, a_2 callback) throws RemoteException;

    /** Registers a listener of the VPN state; it is told the current state at once. */
    void addStateListener(e_2 listener) throws RemoteException;

    /** Registers a listener of the traffic counts; it is told the current counts at once. */
    void addTrafficListener(c_2 listener) throws RemoteException;

    /** Unregisters a listener of the VPN state. */
    void removeStateListener(e_2 listener) throws RemoteException;

    /** Unregisters a listener of the traffic counts. */
    void removeTrafficListener(c_2 listener) throws RemoteException;
}
