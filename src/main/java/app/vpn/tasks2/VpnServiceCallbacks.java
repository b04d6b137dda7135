/*
 * Contract whose methods, except isReady, each return their answer through a SessionCallback typed
 * to the result. requestConnect and requestStatistics also take a request object.
 */
package app.vpn.tasks2;

public interface VpnServiceCallbacks {
    void onPermissionResult(callbacks.SessionCallback<Boolean> callback);

    void onConnected(callbacks.SessionCallback<servers.ServerInfo> callback);

    void requestConnect(config.ConnectRequest request, callbacks.SessionCallback<servers.ServerInfo> callback);

    void onStatusChanged(callbacks.SessionCallback<i2.RemoteConfigResponse> callback);

    boolean isReady();

    void requestStatistics(stats.StatsRequest request, callbacks.SessionCallback<app.vpn.ipc.TrafficStats> callback);
}
