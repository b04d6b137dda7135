// Stand-in for the VPN SDK's remote config loader service holder: service asks the backend whether remote config is on and loads it; Partner asks the partner backend.
package com.anchorfree.sdk;

import callbacks.SessionCallback;
import i2.RemoteConfigResponse;

public class ConfigLoader {
    public final Service service;

    public ConfigLoader(Service service) {
        this.service = service;
    }

    /** The backend calls; each answer or error goes to the callback. */
    public interface Service {
        void loadConfig(SessionCallback<RemoteConfigResponse> callback);

        void checkEnabled(SessionCallback<Boolean> callback);
    }

    /** The partner backend's remote config of the client's carrier (GET /user/remote_config); enabled once the client has logged in. */
    public static class Partner implements Service {
        private final http.HttpClient client;
        private final com.anchorfree.partner.api.ClientInfo clientInfo;
        private final a_2 tokens;

        public Partner(http.HttpClient client, com.anchorfree.partner.api.ClientInfo clientInfo, a_2 tokens) {
            this.client = client;
            this.clientInfo = clientInfo;
            this.tokens = tokens;
        }

        @Override
        public void checkEnabled(SessionCallback<Boolean> callback) {
            callback.onSuccess(!tokens.a().isEmpty());
        }

        @Override
        public void loadConfig(final SessionCallback<RemoteConfigResponse> callback) {
            client.execute(clientInfo.getBaseUrl(), "/user/remote_config", java.util.Collections.singletonMap("access_token", tokens.a()),
                    new callbacks.Callback<RemoteConfigResponse>() {
                        @Override
                        public void onSuccess(requests.Request request, RemoteConfigResponse result) {
                            callback.onSuccess(result);
                        }

                        @Override
                        public void onFailure(errors.ApiError error) {
                            callback.onError(new errors.VpnException("Remote config not loaded", error));
                        }
                    });
        }
    }
}
