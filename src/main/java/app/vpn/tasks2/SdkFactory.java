/*
 * Assembles the SDK by pulling shared services from the ServiceLocator, building carrier-scoped
 * helpers and a ConnectionManager, and feeding all of them into an SdkBuilder. It returns the
 * built components wrapped together with the prefs provider, event bus, retry runner, app info and
 * executors.
 */
package app.vpn.tasks2;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;
import com.anchorfree.sdk.a0_2;
import com.anchorfree.sdk.a_2;
import com.anchorfree.sdk.e_2;
import com.anchorfree.sdk.i_2;
import com.anchorfree.sdk.l_2;
import com.anchorfree.sdk.q_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import appinfo.AppInfo;
import appinfo.AppInfoFactory;
import components.SdkBuilder;
import components.SdkComponents;
import com.anchorfree.sdk.ConfigLoader;
import locator.ServiceLocator;
import remote.TunnelConfig;

public class SdkFactory {

    public static VpnServiceCallbacks createSdk(Context context, ClientInfo clientInfo, String clientKey, String clientSecret, ConnectionDeps settings, Executor executor) {
        q_2 prefsProvider = ServiceLocator.getInstance().get(q_2.class, null);
        l_2 eventBus = ServiceLocator.getInstance().get(l_2.class, null);
        // Both helpers get the same prefs provider and the client's carrier id.
        i_2 requests = new i_2(prefsProvider, clientInfo.getCarrierId());
        a_2 carrierHelper = new a_2(prefsProvider, clientInfo.getCarrierId());
        ConfigLoader configLoader = ServiceLocator.getInstance().get(ConfigLoader.class, null);
        AppInfoFactory appInfoFactory = ServiceLocator.getInstance().get(AppInfoFactory.class, null);
        // Only this lookup uses getOptional instead of get.
        TunnelConfig.StatusListener clientConfigurer = ServiceLocator.getInstance().getOptional(TunnelConfig.StatusListener.class, null);
        // appInfo is created first because both ConnectionManager and the builder take it.
        AppInfo appInfo = appInfoFactory.create(context, clientInfo);
        // The constructor calls settings.factory.load() right away to start its task chain, so
        // settings must be usable before createSdk is called.
        ConnectionManager connectionManager = new ConnectionManager(context, appInfo, settings, clientConfigurer);

        SdkBuilder sdkBuilder = new SdkBuilder();

        sdkBuilder.carrierRequests = requests;
        sdkBuilder.carrierHelper = carrierHelper;
        sdkBuilder.clientInfo = clientInfo;
        sdkBuilder.configLoader = configLoader;
        sdkBuilder.context = context;
        sdkBuilder.clientKey = clientKey;
        sdkBuilder.clientSecret = clientSecret;
        sdkBuilder.connectionManager = connectionManager;
        sdkBuilder.appInfo = appInfo;
        sdkBuilder.partnerCelpher = new PartnerCelpher(context);
        SdkComponents components = sdkBuilder.build();

        a0_2 retryRunner = ServiceLocator.getInstance().get(a0_2.class, null);

        // The caller's executor is passed along with a new single-thread executor created on each
        // createSdk call.
        return new e_2(components, prefsProvider, clientInfo, retryRunner, eventBus, appInfo, executor, Executors.newSingleThreadExecutor());

    }
}
