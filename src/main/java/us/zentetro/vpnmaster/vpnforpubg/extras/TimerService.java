/*
 * Runs a countdown for a VPN session and keeps the connected notification showing live traffic
 * figures. Each start command reads the saved region from the "myvpnpref" preferences and records
 * whether extra time was asked for. It then subscribes the service to the message bus once and
 * passes a callback to e0_2.g. When that callback's result has ordinal 1, the static timer is
 * replaced by a VpnCountDownTimer sized from the stored pending, default and extra times. A
 * StopTimer event resets the pending time and cancels the timer, and onDestroy calls e0_2.i and
 * leaves the bus.
 */
package us.zentetro.vpnmaster.vpnforpubg.extras;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.f_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import bus.MessageBus;

import callbacks.SessionCallback;
import callbacks.RunnableListener;
import callbacks.TrafficListener;

import errors.VpnException;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import app.config.AdManager;
import rd.StopTimer;
import rd.VpnCountDownTimer;

import us.zentetro.vpnmaster.vpnforpubg.R;

public final class TimerService extends Service implements TrafficListener {
    /**
     * Static, so the countdown outlives any one service instance; each place that replaces it
     * cancels the old timer first and then sets the field to null.
     */
    public static CountDownTimer timer;
    /**
     * Taken from the "hasExtraTime" extra; when a sticky restart delivers a null intent, the value
     * from the previous start is kept.
     */
    public boolean hasExtraTime;
    public int serviceFlags;
    /**
     * Copied from preferences on each start command and shown in the "Connected to" text.
     */
    public String region;

    public final void showConnectedNotification(String text) {
        // Needs region to be set by onStartCommand first; otherwise the text reads "Connected to
        // null".
        NotificationConfig notificationConfig = NotificationConfig.newBuilder().title(getResources().getString(R.string.app_name)).inConnected("Connected to " + this.region, text).channelId(getResources().getString(R.string.channel_id)).build();
        e0_2.j(notificationConfig);
    }

    @Override // callbacks.TrafficListener
    public void onTrafficUpdate(long upload, long download) {
        AdManager.Companion adManager = AdManager.Companion;
        // Each traffic update replaces the whole notification body with the formatted upload and
        // download values.
        showConnectedNotification("Upload: " + adManager.formatTraffic(upload, true) + " Download: " + adManager.formatTraffic(download, true));
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        e0_2.i(this);
        MessageBus.getDefault().unregister(this);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        String region = getSharedPreferences("myvpnpref", Context.MODE_PRIVATE).getString("region", "");
        // Throws NullPointerException if the preference yields null, before any field is changed.
        Objects.requireNonNull(region);
        this.region = region;
        e0_2.b(this);
        if (intent != null) {
            this.hasExtraTime = intent.getBooleanExtra("hasExtraTime", false);
        }
        // register with the event bus only once
        MessageBus eventBus = MessageBus.getDefault();
        boolean registered;
        // The check reads the bus's subscriber map directly, so it holds the bus's lock while
        // reading; without this check, a repeated start command would register the service twice.
        synchronized (eventBus) {
            registered = eventBus.typesBySubscriber.containsKey(this);
        }
        if (!registered) {
            MessageBus.getDefault().register(this);
        }
        e0_2.g(new SessionCallback() {
            @Override // callbacks.SessionCallback
            public void onError(VpnException vpnException) {
            }

            @Override // callbacks.SessionCallback
            public void onSuccess(Object result) {
                j_2 vpnState = (j_2) result;
                // Only ordinal 1 starts a countdown; other results and errors leave any running
                // timer untouched.
                if (vpnState.ordinal() == 1) {
                    CountDownTimer currentTimer = TimerService.timer;
                    if (currentTimer != null) {
                        currentTimer.cancel();
                    }
                    TimerService.timer = null;
                    AdManager.Companion adManager = AdManager.Companion;
                    boolean extraTimeRequested = TimerService.this.hasExtraTime;
                    int extraTime = TimerService.this.getSharedPreferences("myvpnpref", Context.MODE_PRIVATE).getInt("extraTime", 0);
                    int defaultTime = adManager.getDefaultTime(TimerService.this) + extraTime;
                    // With no stored "pendingTime", the fallback already includes the extra time:
                    // default 1800 and extraTime 600 give 2400 s. The check below then adds
                    // nothing more, because the key is absent.
                    int pendingTime = TimerService.this.getSharedPreferences("myvpnpref", Context.MODE_PRIVATE).getInt("pendingTime", defaultTime);
                    // A stored pending time is extended by the extra time when requested
                    if (extraTimeRequested && TimerService.this.getSharedPreferences("myvpnpref", Context.MODE_PRIVATE).contains("pendingTime")) {
                        // Example: 1200 s stored, extraTime 600, requested gives 1800 s.
                        pendingTime += extraTime;
                    }
                    // The long literal keeps the product in long, so a large second count cannot
                    // overflow int; 2400 s becomes 2400000 ms.
                    long millis = pendingTime * 1000L;
                    TimerService.timer = new VpnCountDownTimer(TimerService.this, millis);
                    TimerService.timer.start();
                }
            }
        });
        // A killed service is recreated and called again, possibly with a null intent.
        return START_STICKY;
    }

    /**
     * Registers a listener under "m_ui" whose completion resets the stored extra time to 0, so
     * later starts add nothing extra.
     */
    public final void registerUiListener() {
        ((f_2) e0_2.f().a()).b("m_ui", new RunnableListener() {
            @Override // callbacks.RunnableListener
            public void error(VpnException vpnException) {
            }

            @Override // callbacks.RunnableListener
            public void complete() {
                AdManager.Companion.setExtraTime(TimerService.this, 0);
            }
        });
    }

    @Subscribe
    public final void stopTimer(StopTimer stopTimer) {
        AdManager.Companion adManager = AdManager.Companion;
        // Resets the pending time to the default alone, without extra time, before the timer is
        // cancelled and cleared.
        adManager.setPendingTime(this, adManager.getDefaultTime(this));
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timer = null;
    }
}
