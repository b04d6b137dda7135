// Stand-in for the VPN SDK's configured partner-API connection: an HTTP client set up by the status listener it is built with.
package remote;

import java.util.Map;

import callbacks.Callback;
import errors.ApiError;
import http.HttpClient;
import i2.RemoteConfigResponse;
import requests.Request;

public class TunnelConfig implements ConnectionOps {
    public final HttpClient client;

    public TunnelConfig(Builder builder) {
        HttpClient.HttpClientBuilder http = new HttpClient.HttpClientBuilder();
        if (builder.configurer != null) {
            builder.configurer.onStatus(http);
        }
        this.client = new HttpClient(http);
    }

    @Override
    public void reset() {
        client.connection.disconnect();
    }

    @Override
    public void enqueueRequest(String baseUrl, String path, Map<String, String> params, Callback<RemoteConfigResponse> callback) {
        client.request(baseUrl, path, params, callback);
    }

    @Override
    public void enqueueRetryRequest(final String baseUrl, final String path, final Map<String, String> params, final Callback<RemoteConfigResponse> callback) {
        client.request(baseUrl, path, params, new Callback<RemoteConfigResponse>() {
            @Override
            public void onSuccess(Request request, RemoteConfigResponse result) {
                callback.onSuccess(request, result);
            }

            @Override
            public void onFailure(ApiError error) {
                if (error.code == 0) {
                    client.request(baseUrl, path, params, callback);
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    /** What the connection is built from: the listener that sets up its HTTP client. */
    public static class Builder {
        public StatusListener configurer;
    }

    /**
     * Sets up the HTTP client builder before the client is made. The SDK names the one method
     * onStatus and c; each calls the other, so an implementation overrides either.
     */
    public interface StatusListener {
        default void onStatus(HttpClient.HttpClientBuilder builder) {
            c(builder);
        }

        default void c(HttpClient.HttpClientBuilder builder) {
            onStatus(builder);
        }
    }
}
