// Stand-in for the VPN SDK's partner-API connection: sends a request to a base URL and path with parameters, and lets its open connections go.
package remote;

import java.util.Map;

import callbacks.Callback;
import i2.RemoteConfigResponse;

public interface ConnectionOps {
    /** Drops what the connection holds open; later requests open new ones. */
    void reset();

    /** Sends the request once; the raw answer or the failure goes to the callback. */
    void enqueueRequest(String baseUrl, String path, Map<String, String> params, Callback<RemoteConfigResponse> callback);

    /** Like enqueueRequest, but a backend that cannot be reached is tried once more. */
    void enqueueRetryRequest(String baseUrl, String path, Map<String, String> params, Callback<RemoteConfigResponse> callback);
}
