/*
 * Runs the connect flow of the main screen. onCreate binds the views, creates the timeout runnable
 * and two result launchers, gives each button a MainClickListener and restores the last region.
 * connect starts a session through the SDK call chain. Its listener posts back to the main
 * handler, which cancels the pending timeout and then either hands off to MainRunnable kind 1 or
 * shows the error. onConnectTimeout is the path taken when neither answer arrives in time.
 * handler, runnable and txtStatus are the state these paths share.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.f_2;

import app.config.AdManager;
import app.listeners.MainClickListener;
import app.listeners.MainResultListener;
import app.listeners.MainRunnable;
import app.multi.h_2;

import callbacks.RunnableListener;
import errors.VpnException;
import vpnconfig.AppPolicy;

import us.zentetro.vpnmaster.vpnforpubg.R;
import us.zentetro.vpnmaster.vpnforpubg.model.Region;

/**
 * Main screen: pick a region, connect, and from here the location, feedback, rate and exit
 * buttons. Each button is a MainClickListener under its kind.
 */
public final class MainActivity extends h_2 {

    /**
     * Bound to the main looper; the connect timeout is posted through it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The connect timeout, MainRunnable kind 0.
     */
    public Runnable runnable;
    /**
     * A picked region comes back through MainResultListener kind 0, and the traffic screen's
     * result through kind 1.
     */
    public ActivityResultLauncher<Intent> regionResultLauncher;
    public ActivityResultLauncher<Intent> trafficResultLauncher;

    /**
     * The region to connect to; null until one is picked or saved from an earlier session.
     */
    public Region region;

    /**
     * True once the user pressed connect here, forwarded to TrafficActivity.
     */
    public boolean isManualConnect;

    public ImageView imgFlag;
    public TextView txtRegion;
    public TextView txtStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        imgFlag = Views.require(view, R.id.imgFlag);
        txtRegion = Views.require(view, R.id.txtRegion);
        txtStatus = Views.require(view, R.id.txtStatus);
        setContentView(view);

        // One instance is kept so that the same object can be posted and later removed, because
        // removeCallbacks matches by identity.
        runnable = new MainRunnable(this, 0);
        // registerForActivityResult must be called before the activity is started, which is why
        // both launchers are made here in onCreate.
        regionResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainResultListener(this, 0));
        trafficResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainResultListener(this, 1));

        Views.require(view, R.id.btnRate).setOnClickListener(new MainClickListener(this, 0));
        Views.require(view, R.id.btnExit).setOnClickListener(new MainClickListener(this, 1));
        Views.require(view, R.id.btnRegion).setOnClickListener(new MainClickListener(this, 2));
        Views.require(view, R.id.btnConnect).setOnClickListener(new MainClickListener(this, 3));
        Views.require(view, R.id.btnLocation).setOnClickListener(new MainClickListener(this, 4));
        Views.require(view, R.id.btnFeedback).setOnClickListener(new MainClickListener(this, 5));

        // The region of the last session, as MainRunnable saved it, is offered again.
        String savedCode = getSharedPreferences("myvpnpref", Context.MODE_PRIVATE).getString("region", null);
        // The loop does not stop at a match, so with duplicate codes the last matching region
        // wins. With no saved code nothing matches, and region stays null.
        for (Region saved : AdManager.holder.getRegions()) {
            if (saved.getCode().equals(savedCode)) {
                region = saved;
            }
        }
        // Runs even when nothing was restored, so the screen shows the prompt instead of the
        // layout's defaults.
        onRegionChanged();
    }

    /**
     * Shows the chosen region's flag and name, or asks for one.
     */
    public final void onRegionChanged() {
        if (region == null) {
            // Clearing the drawable keeps an earlier flag from staying on screen.
            imgFlag.setImageDrawable(null);
            txtRegion.setText(R.string.select_region);
            return;
        }
        imgFlag.setImageResource(region.getFlag());
        txtRegion.setText(region.getName());
    }

    /**
     * Starts the VPN to the chosen region, or to the first fallback region when none is chosen.
     * Once connected, MainRunnable kind 1 saves the region and moves on to the traffic screen.
     */
    public final void connect() {
        // Falls back only when nothing is chosen and the fallback list has entries. The pick is
        // stored in region, so a later connect reuses it.
        if (region == null && !AdManager.holder.getFallbackRegions().isEmpty()) {
            region = AdManager.holder.getFallbackRegions().get(0);
            onRegionChanged();
        }
        // With no pick and an empty fallback list, nothing happens and the status does not change.
        if (region == null) {
            return;
        }
        isManualConnect = true;
        txtStatus.setText(R.string.status_connecting);
        // The session is tagged "m_ui", and onConnectTimeout passes the same tag to the SDK, so
        // the two strings must match.
        SessionConfig config = new SessionConfig(region.getCode(), "m_ui", new AppPolicy());
        ((f_2) e0_2.f().a()).a(config, new RunnableListener() {
            @Override // callbacks.RunnableListener
            public void complete() {
                // Posted, so it runs after the click that armed the timeout, which it then removes.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(runnable);
                        txtStatus.setText(R.string.status_disconnected);
                        // Called directly rather than posted, so it runs within this same
                        // main-thread step.
                        new MainRunnable(MainActivity.this, 1).run();
                    }
                });
            }

            @Override // callbacks.RunnableListener
            public void error(VpnException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(runnable);
                        txtStatus.setText(R.string.status_disconnected);
                        // The toast shows the exception's own message.
                        Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * The VPN did not connect within the timeout: the attempt is stopped and the user told.
     */
    public static void onConnectTimeout(MainActivity activity) {
        ((f_2) e0_2.f().a()).b("m_ui", RunnableListener.EMPTY);
        // Cleared so TrafficActivity is no longer told that the user started a connection here.
        activity.isManualConnect = false;
        activity.txtStatus.setText(R.string.status_disconnected);
        Toast.makeText(activity, R.string.connect_timed_out, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending timeout so it cannot run against an activity that has been destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
