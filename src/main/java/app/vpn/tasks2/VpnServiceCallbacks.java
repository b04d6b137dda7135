package app.vpn.tasks2;

/**
 * Results and failures come back through the given SessionCallback, not as return values. isReady
 * is the only synchronous query.
 */
public interface VpnServiceCallbacks {
    void onPermissionResult(callbacks.SessionCallback<Boolean> callback);

    void onConnected(callbacks.SessionCallback<session.ServerInfo> callback);

    void requestConnect(config.ConnectRequest request, callbacks.SessionCallback<session.ServerInfo> callback);

    void onStatusChanged(callbacks.SessionCallback<config.RemoteConfigResponse> callback);

    boolean isReady();

    void requestStatistics(stats.StatsRequest request, callbacks.SessionCallback<session.TrafficStats> callback);
}
