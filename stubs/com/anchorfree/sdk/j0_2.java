// Stand-in for the VPN SDK's dependencies initializer (shrunk name j0_2): at start-up it registers the SDK's shared parts in the service locator, once: the preferences store, the event bus, the app info factory, the retrying runner of partner-API calls and the remote config loader.
package com.anchorfree.sdk;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.vpn.tasks2.DependencyInitializerLog;
import appinfo.AppInfoFactory;
import callbacks.SessionCallback;
import errors.VpnException;
import i2.RemoteConfigResponse;
import locator.ServiceLocator;
import tasks.Task;

public class j0_2 {
    /** The longest wait between two tries of a partner-API call. */
    public static final long MAX_RETRY_DELAY_MS = TimeUnit.MINUTES.toMillis(1);

    public static synchronized void a(Context context) {
        ServiceLocator locator = ServiceLocator.getInstance();
        if (locator.getOptional(q_2.class, null) != null) {
            return;
        }
        DependencyInitializerLog.LOGGER.debug("Init dependencies");
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        locator.register(q_2.class, null, new r_2(app.getSharedPreferences("com.anchorfree.sdk", Context.MODE_PRIVATE)));
        locator.register(l_2.class, null, new l_2());
        locator.register(AppInfoFactory.class, null, new AppInfoFactory());
        locator.register(a0_2.class, null, new a0_2(Task.BACKGROUND_EXECUTOR, MAX_RETRY_DELAY_MS));
        // The remote config backend is a server this build does not reach.
        locator.register(ConfigLoader.class, null, new ConfigLoader(new ConfigLoader.Service() {
            @Override
            public void loadConfig(SessionCallback<RemoteConfigResponse> callback) {
                callback.onError(new VpnException("Remote config backend is not reachable"));
            }

            @Override
            public void checkEnabled(SessionCallback<Boolean> callback) {
                callback.onError(new VpnException("Remote config backend is not reachable"));
            }
        }));
    }
}
