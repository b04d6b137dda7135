// Stand-in for the VPN SDK's service binder (shrunk name g_2): the service its calls go to, and the logger for calls that fail. Each call runs on the service's binder-call executor, as the first commit's call tasks do.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import app.vpn.ipc.CallbackRegistrationTask;
import app.vpn.ipc.ServiceCallTask;
import app.vpn.ipc.TaskRunnable;
import app.vpn.tasks.DispatchRunnable;
import logging.Logger2;
import remote.ResultCallback;
import remote.StopVpnCallback;

public class g_2 extends Binder implements f_2 {
    public static final String DESCRIPTOR = "com.anchorfree.vpnsdk.vpnservice.IVpnService";

    public final AFVpnService v;
    /** v under the other name its callers use. */
    public final AFVpnService vpnService;
    public final Logger2 x = new Logger2("VpnServiceBinder");

    public g_2(AFVpnService service) {
        this.v = service;
        this.vpnService = service;
        attachInterface(this, DESCRIPTOR);
    }

    /** The service interface behind a binder of this process. */
    public static f_2 asInterface(IBinder binder) {
        return binder == null ? null : (f_2) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void start(String virtualLocation, String reason, Bundle extras, a_2 callback) {
        AFVpnService.Q.execute(new ServiceCallTask(this, virtualLocation, reason, extras, callback));
    }

    @Override
    public void g2(String reason, StopVpnCallback callback) {
        AFVpnService.Q.execute(new TaskRunnable(this, reason, callback, null));
    }

    @Override
    public void addStateListener(e_2 listener) {
        AFVpnService.Q.execute(new DispatchRunnable(this, listener));
    }

    @Override
    public void addTrafficListener(c_2 listener) {
        AFVpnService.Q.execute(new CallbackRegistrationTask(this, listener, 0));
    }

    @Override
    public void removeStateListener(e_2 listener) {
        AFVpnService.Q.execute(new app.vpn.ipc.StateCallbackRegistrationTask(this, listener, 1));
    }

    @Override
    public void removeTrafficListener(c_2 listener) {
        AFVpnService.Q.execute(new DispatchRunnable(this, listener));
    }

    /** The credentials of the current connection; null before any. */
    @Override
    public Object c2() {
        return v.N == null || v.N.credentials == null ? null : v.N.credentials.credentials.server;
    }

    @Override
    public Object I0() {
        return v.getConnectionStatus();
    }

    @Override
    public void N3() {
    }

    /** Applies the config of the extras to the running VPN (its controller's config update). */
    @Override
    public void x0(String virtualLocation, String reason, Bundle extras, ResultCallback callback) {
        AFVpnService.Q.execute(() -> v.N.updateConfig(extras, callback));
    }
}
