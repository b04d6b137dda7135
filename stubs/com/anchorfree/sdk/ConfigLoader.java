// Stand-in for the VPN SDK's remote config loader service holder: service asks the backend whether remote config is on and loads it.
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
}
