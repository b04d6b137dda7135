/*
 * Runs the splash screen: it shows rotating loading messages, prepares the VPN layer and then
 * hands off to ads and navigation. onCreate binds the views and schedules a dispatch for 2.5 s
 * later. It then either starts a Firestore read of the "data" collection, finished by a
 * SplashCallback, or calls initVpnSdk directly when TimerService.timer is already set. initVpnSdk
 * registers client info, transports and notification settings, then startAuthFlow either signs in
 * anonymously or observes the VPN state; those paths end in fetchConfig or an app-open ad, and
 * each reports through a SplashCallback. navigateWhenReady moves on only once vpnResultReceived
 * and timerElapsed are both true.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import com.google.common.base.Preconditions;
import app.ads.render.ChannelConfig;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdDataApi;
import ads.AdServiceHolder;
import ads.SplashAdCallback;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.g0_2;
import com.anchorfree.sdk.h0_2;
import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.k0_2;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportFactory;
import com.anchorfree.vpnsdk.vpnservice.j_2;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.northghost.caketube.CaketubeCredentialsSource;
import com.northghost.caketube.CaketubeTransportFactory;

import app.config.AdManager;

import databinding.ActivitySplashBinding;

import app.multi.h_2;

import errors.VpnException;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import n9.g_2;

import o9.i_2;
import o9.r_2;
import o9.w_2;
import o9.x_2;

import app.vpn.tasks2.UnifiedSdkInitProvider;
import app.vpn.tasks2.TransportConfig;
import app.vpn.tasks2.x1_2;

import q9.b_2;
import q9.k_2;

import app.listeners.SplashCallback;
import app.listeners.SplashRunnable;

import t9.p_2;

import app.vpn.tasks.DispatchRunnable;

import okhttp3.OkHttpClient;

import us.zentetro.vpnmaster.vpnforpubg.R;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AppOpenManager;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;
import us.zentetro.vpnmaster.vpnforpubg.animation.TypeTextView;
import us.zentetro.vpnmaster.vpnforpubg.app.MyApplication;
import us.zentetro.vpnmaster.vpnforpubg.extras.TimerService;

/**
 * Splash screen activity responsible for:
 * <ol>
 *     <li>Initializing the Anchorfree SDK</li>
 *     <li>Performing anonymous sign-in</li>
 *     <li>Observing the VPN state</li>
 *     <li>Moving on once both the VPN result and the splash timer are in</li>
 * </ol>
 */
public final class SplashActivity extends h_2 {

    /**
     * Binding instance for accessing views in the XML layout.
     */
    public ActivitySplashBinding binding;

    /**
     * Bound to the main looper, so the runnable posted on it in onCreate runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the DispatchRunnable that onCreate schedules 2500 ms after the views are set up.
     */
    public Runnable runnable;
    /**
     * Set true only by the connected branch of observeVpnState and false by the other success
     * paths; navigateWhenReady uses it to choose which SplashRunnable to post.
     */
    public boolean vpnConnected;
    /**
     * Second gate checked by navigateWhenReady: nothing moves on until this is true as well as
     * vpnResultReceived.
     */
    public boolean timerElapsed;
    /**
     * Set true by each success path that produces a VPN result; an error callback leaves it false,
     * so navigateWhenReady keeps returning early.
     */
    public boolean vpnResultReceived;

    /**
     * Called when the activity is first created. This function handles the initialization
     * of the UI components, starting the timer, and either loading the Firestore data
     * or triggering the VPN SDK setup.
     *
     * @param savedInstanceState A Bundle containing the data most recently supplied in onSaveInstanceState(Bundle),
     * or null if the activity is being created fresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false; the root is attached later by
        // setContentView, once every required child has been found.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Tracks the ID being looked up so the exception at the end names the first missing view;
        // e.g. if imgMap is found but imgPrivate is not, missingId is R.id.imgPrivate when the
        // nested ifs fall through.
        int missingId = R.id.imgMap;
        AppCompatImageView imgMap = (AppCompatImageView) f.d_2.b(view, R.id.imgMap);
        if (imgMap != null) {
            missingId = R.id.imgPrivate;
            AppCompatImageView imgPrivate = (AppCompatImageView) f.d_2.b(view, R.id.imgPrivate);
            if (imgPrivate != null) {
                missingId = R.id.imgSplash;
                AppCompatImageView imgSplash = (AppCompatImageView) f.d_2.b(view, R.id.imgSplash);
                if (imgSplash != null) {
                    missingId = R.id.txtMsg;
                    TypeTextView txtMsg = (TypeTextView) f.d_2.b(view, R.id.txtMsg);
                    if (txtMsg != null) {
                        // The cast assumes the layout's root element is a ConstraintLayout; the
                        // binding keeps the root and all four looked-up children.
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new ActivitySplashBinding(root, imgMap, imgPrivate, imgSplash, txtMsg);
                        setContentView(root);

                        // The six messages are uppercased with the device's default locale and
                        // kept in the order added; the list already exists here because field
                        // initializers run during construction, before onCreate.
                        loadingMessages.add("Please wait...".toUpperCase(Locale.getDefault()));
                        loadingMessages.add("Getting ready...".toUpperCase(Locale.getDefault()));
                        loadingMessages.add("Finding best servers...".toUpperCase(Locale.getDefault()));
                        loadingMessages.add("Doing best...".toUpperCase(Locale.getDefault()));
                        loadingMessages.add("Almost there...".toUpperCase(Locale.getDefault()));
                        loadingMessages.add("Connecting...".toUpperCase(Locale.getDefault()));

                        // The 2500 ms delay starts here, before any Firestore or VPN work, so it
                        // runs alongside that work rather than after it.
                        runnable = new DispatchRunnable(this, new ic.d_2());
                        handler.postDelayed(runnable, 2500L);

                        // The Firestore read happens only while TimerService.timer is null;
                        // otherwise VPN SDK setup starts at once in the else branch.
                        if (TimerService.timer == null) {
                            // Loads the "data" collection from Firestore, then continues in the callback.
                            f8.d_2 firebaseApp = f8.d_2.b();
                            firebaseApp.a();
                            // Looks the Firestore component up in the app's component registry;
                            // checkNotNull throws a NullPointerException with the given message if
                            // it is absent.
                            com.google.firebase.firestore.e_2 component =
                                    firebaseApp.d.a(com.google.firebase.firestore.e_2.class);
                            Preconditions.checkNotNull(component, "Firestore component is not present.");
                            FirebaseFirestore firestore;
                            // Lookup and creation share the component's lock, so concurrent
                            // callers end up with one "(default)" instance stored in the
                            // component's map.
                            synchronized (component) {
                                firestore = component.a.get("(default)");
                                if (firestore == null) {
                                    firestore = FirebaseFirestore.a(component.c, component.b, component.d,
                                            component.e, "(default)", component, component.f);
                                    component.a.put("(default)", firestore);
                                }
                            }
                            // Double-checked creation of the client: the outer check skips locking
                            // once h is set, and the re-check under firestore.b stops two threads
                            // from both building it.
                            if (firestore.h == null) {
                                synchronized (firestore.b) {
                                    if (firestore.h == null) {
                                        b_2 database = firestore.b;
                                        String databaseKey = firestore.c;
                                        com.google.firebase.firestore.d_2 settings = firestore.g;
                                        String settingsValue = settings.a;
                                        boolean settingsFlag = settings.b_4;
                                        // The channel config is built from the database, its key,
                                        // and the two values read from the settings.
                                        ChannelConfig clientConfig = new ChannelConfig(database, databaseKey, settingsValue, settingsFlag);
                                        Context appContext = firestore.a;
                                        n9.a_2<g_2> userSource = firestore.d;
                                        n9.a_2<String> tokenSource = firestore.e;
                                        support.TaskQueue clientQueue = firestore.f;
                                        p_2 metadataSource = firestore.i;
                                        firestore.h = new o9.l_2(appContext, clientConfig, settings, userSource,
                                                tokenSource, clientQueue, metadataSource);
                                    }
                                }
                            }

                            // The query targets the "data" collection path.
                            com.google.firebase.firestore.f_2 query = new m9.b_2(k_2.u("data"), firestore);
                            query.a();

                            final v6.j_2 tcs = new v6.j_2<>();
                            final v6.j_2 waitForHasPendingWrites = new v6.j_2<>();
                            i_2.a_2 options = new i_2.a_2();
                            options.a = true;
                            options.b = true;
                            options.c = true;

                            Executor asyncExecutor = u9.f_2.b;
                            // The builder receives both completion sources: tcs supplies the task
                            // awaited below, and waitForHasPendingWrites receives the refresh task
                            // further down.
                            m9.i_2 listenerBuilder = new m9.i_2(tcs, waitForHasPendingWrites, 1);

                            query.a();

                            m9.h_2 snapshotListener = new m9.h_2(query, listenerBuilder);
                            o9.d_2 listener = new o9.d_2<>(asyncExecutor, snapshotListener);

                            o9.l_2 firestoreClient = query.b_4.h;

                            // Waits for the queue's lock before the listener is registered.
                            synchronized (firestoreClient.d.a) {
                            }
                            final x_2 multiListener = new x_2(query.a, options, listener);
                            support.TaskQueue asyncQueue = firestoreClient.d;
                            // Registration is queued on the client's task queue instead of running
                            // inline on the UI thread.
                            asyncQueue.addListener(new j2.i_2(new m3.k_2(firestoreClient, multiListener)));

                            o9.l_2 refreshClient = query.b_4.h;
                            r_2 refreshTask = new r_2(refreshClient, multiListener, listener);
                            // The refresh task is handed to the second completion source's task
                            // rather than run immediately.
                            waitForHasPendingWrites.a.r(refreshTask);

                            v6.s_2 task = tcs.a;
                            // Completion of the query task runs SplashCallback in mode 1; in this
                            // class mode 0 comes from fetchConfig, 1 from this Firestore read and
                            // 2 from the app-open ad path.
                            task.b.b(new v6.p_2<>(v6.k_2.a, new SplashCallback(this, 1)));
                            task.u();
                        } else {
                            initVpnSdk();
                        }
                        // Returning here skips the throw, so the throw is reached only when one of
                        // the four required views was not found.
                        return;
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public List<String> loadingMessages = new ArrayList<>();

    public static final int INITIAL_STATE = 0;

    /**
     * Performs anonymous sign-in via Anchorfree SDK.
     * On success, fetches the ad configuration.
     */
    public final void signInAnonymously() {
        // Success marks the result as received and not connected before fetching config, so
        // navigateWhenReady later posts SplashRunnable mode 1. Failure only shows a toast and
        // leaves vpnResultReceived false.
        e0_2.f().b().f(new auth.AuthMethod("anonymous", null), new callbacks.SessionCallback() {
            @Override
            public void onSuccess(Object session) {
                vpnConnected = false;
                vpnResultReceived = true;
                SplashActivity.this.fetchConfig(SplashActivity.this);
            }

            @Override
            public void onError(VpnException ve) {
                Toast
                        .makeText(
                                SplashActivity.this,
                                "VPN failed, Please restart app.",
                                Toast.LENGTH_SHORT
                        ).show();
            }
        });
    }

    /**
     * Starts authentication based on existing session.
     * <p>
     * If no session exists → performs anonymous sign-in.<br>
     * If session already exists → observes the VPN state.
     */
    public final void startAuthFlow() {
        // With no existing session it signs in anonymously; otherwise it skips sign-in and goes
        // straight to observing the VPN state.
        if (!e0_2.f().b().c()) {
            signInAnonymously();
        } else {
            observeVpnState();
        }
    }

    /**
     * Observes VPN state changes using AnchorFree SDK.
     * <p>
     * One state shows the splash ad, another fetches the ad configuration.
     */
    public final void observeVpnState() {
        e0_2.g(new callbacks.SessionCallback() {
            @Override
            public void onSuccess(Object state) {
                // Branches on the state's ordinal: 1 takes the connected path, 2 the not-connected
                // path, and any other value leaves both flags as they are.
                switch (((j_2) state).ordinal()) {
                    case 1:
                        vpnConnected = true;
                        vpnResultReceived = true;
                        AdController helper = AdController.getInstance();
                        Application application = getApplication();
                        SplashCallback callback = new SplashCallback(SplashActivity.this, 2);
                        // The app-open slot is created once and shared by later state callbacks.
                        if (app.ads.render.AppOpenHolder.instance == null) {
                            app.ads.render.AppOpenHolder.instance = new AppOpenManager(application, SplashActivity.this);
                        }
                        // When an app-open ad is ready it is shown with the mode-2 callback;
                        // otherwise the same callback runs through a DispatchRunnable after a
                        // delay.
                        if (app.ads.render.AppOpenHolder.instance.isAdAvailable()) {
                            helper.showAppOpenAd(callback);
                        } else {
                            // No app open ad ready: continue after the configured splash time.
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            DispatchRunnable runnable = new DispatchRunnable(helper, callback);
                            // The delay is the "splashTime" int from the private "ad_data"
                            // preferences, defaulting to 3500 ms when the key is absent.
                            mainHandler.postDelayed(runnable,
                                    getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt("splashTime", 3500));
                        }
                        break;
                    // Same outcome as a successful anonymous sign-in: not connected, result
                    // received, then the ad config fetch.
                    case 2:
                        vpnConnected = false;
                        vpnResultReceived = true;
                        fetchConfig(SplashActivity.this);
                        break;
                    default:
                }
            }

            @Override
            public void onError(VpnException ve) {
                // As after a failed sign-in, the toast tells the user and navigation does not proceed.
                Toast.makeText(SplashActivity.this, "VPN failed, Please restart app.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Initializes the Anchorfree VPN SDK with notifications and transport config,
     * then starts the auth flow.
     */
    public final void initVpnSdk() {
        // Client info takes the "baseUrl" and "carrier" strings stored through AdManager; the base
        // URL goes into the builder's list of URLs.
        ClientInfo.b_2 clientInfoBuilder = ClientInfo.newBuilder();
        AdManager.Companion adManager = AdManager.Companion;
        clientInfoBuilder.b.add(adManager.getString(this, "baseUrl"));
        clientInfoBuilder.a = adManager.getString(this, "carrier");
        final ClientInfo clientInfo = clientInfoBuilder.a();

        e0_2.e();
        h0_2 configBuilder = UnifiedSDKConfig.newBuilder();
        UnifiedSDKConfig sdkConfig = new UnifiedSDKConfig(configBuilder);
        k0_2.c();
        Map<String, f0_2> accessCache = f0_2.a;
        f0_2 vpnAccess;
        // Entries are cached by the "[vpnAccess]" key under the map's lock, so repeated calls
        // reuse the first instance; the setup task is scheduled only when that entry is first
        // created.
        synchronized (accessCache) {
            vpnAccess = accessCache.get("[vpnAccess]");
            if (vpnAccess == null) {
                vpnAccess = new g0_2(clientInfo, sdkConfig);
                k0_2.c();
                i0_2 accessTasks = k0_2.c().g;
                tasks.Task.a(new x1_2(accessTasks, "[vpnAccess]", clientInfo, sdkConfig), accessTasks.b);
                accessCache.put("[vpnAccess]", vpnAccess);
            }
        }

        // Stored statically so other parts of the app can reach the same instance after this
        // activity is gone.
        MyApplication.vpnSdk = vpnAccess;

        // Three transports are registered; the two OpenVPN entries use the same factory and
        // credentials classes and differ only in name.
        List<TransportConfig> transportConfigList = new ArrayList<>();

        transportConfigList.add(
                new TransportConfig(
                        "hydra",
                        v3.ClassSpec.b(HydraTransportFactory.class),
                        v3.ClassSpec.b(HydraCredentialsSource.class)
                )
        );
        transportConfigList.add(new TransportConfig(
                "openvpn_tcp",
                v3.ClassSpec.b(CaketubeTransportFactory.class),
                v3.ClassSpec.b(CaketubeCredentialsSource.class)

        ));
        transportConfigList.add(new TransportConfig(
                "openvpn_udp",
                v3.ClassSpec.b(CaketubeTransportFactory.class),
                v3.ClassSpec.b(CaketubeCredentialsSource.class)

        ));

        callbacks.RunnableListener completion = callbacks.RunnableListener.EMPTY;
        i0_2 transportTasks = k0_2.c().g;
        // The transport list is handed to a task on the shared task group; its completion goes to
        // the EMPTY listener.
        tasks.Task.a(new app.sdk.tasks.DispatchTask(transportTasks, transportConfigList), transportTasks.b)
                .e(new q2.d_2(completion, 1), k0_2.j, null);


        NotificationConfig notificationConfig = NotificationConfig
                .newBuilder()
                .title(getResources().getString(R.string.app_name))
                .channelId(getResources().getString(R.string.channel_id))
                .build();

        // The notification takes the app name as its title and the channel_id string resource as
        // its channel.
        e0_2.j(notificationConfig);

        j0_2.a(this);

        UnifiedSdkInitProvider.vpnSdk = new k0_2(this);

        // Auth starts last, after all configuration steps have been issued; those steps run as
        // tasks and may not have finished by this point.
        startAuthFlow();
    }

    /**
     * Fetches ad configuration from remote source and triggers callback once ready.
     *
     * @param context the SplashActivity instance
     */
    public static final void fetchConfig(final SplashActivity context) {
        // Static and given the activity explicitly, so both success paths and the connected-state
        // path can call it with the same instance.
        final AdController helper = AdController.getInstance();
        Application application = context.getApplication();
        SplashCallback callback = new SplashCallback(context, 0);

        // Built on the first call and reused afterwards; the 60-second timeouts are set on the
        // client the Retrofit instance uses.
        if (AdServiceHolder.retrofit == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Read and connect timeouts are both 60 seconds; a slow ad endpoint delays the
            // callback up to that long instead of failing fast.
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
            OkHttpClient client = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(AdServiceHolder.host("https://api.example/"));
            Gson gson = new Gson();
            retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
            // The Gson converter turns the response body into the type declared by AdDataApi.
            retrofitBuilder.addConverterFactory(converterFactory);
            // The client with the timeouts is attached here; the same Retrofit instance then
            // serves every later call, since this block runs only while the holder is null.
            AdServiceHolder.retrofit = retrofitBuilder.client(client).build();
        }

        // Dots in the package name become underscores, e.g. "us.zentetro.vpnmaster.vpnforpubg" is
        // sent as "us_zentetro_vpnmaster_vpnforpubg".
        AdServiceHolder.retrofit.create(AdDataApi.class)
                .getAdData(context.getPackageName().replace(".", "_"))
                .enqueue(new SplashAdCallback(helper, context, application, context, callback));
    }

    /**
     * Moves on after a short delay
     * once both the VPN result and the splash timer are in.
     */
    public final void navigateWhenReady() {
        // Both flags must be set; e.g. with vpnResultReceived true and timerElapsed false it
        // returns, and the next call after the timer flag flips proceeds.
        if (!vpnResultReceived || !timerElapsed) return;

        // Connected picks SplashRunnable mode 0 and not connected picks mode 1; both are posted on
        // the main thread 1500 ms later.
        if (vpnConnected) {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this, 0), 1500);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this, 1), 1500);
        }
    }
}
