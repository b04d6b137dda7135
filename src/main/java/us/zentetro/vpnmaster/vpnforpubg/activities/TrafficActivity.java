/*
 * Drives the connected screen. onCreate inflates the layout into an ActivityBinding, reads the
 * launch extras and the saved region code, registers the result launcher, wires the four
 * TrafficClickListener kinds, and fills in the region, a placeholder IP and zero traffic.
 * onTrafficUpdate may be called off the UI thread and posts only the text change. disconnect is
 * guarded by isWaiting. On success its listener stops the timer and shows an interstitial whose
 * end opens the report through ReportNavListener. On error it rearms the button and shows the
 * message.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.f_2;

import app.config.AdManager;
import app.listeners.ReportNavListener;
import app.listeners.SessionListener;
import app.listeners.TrafficClickListener;
import app.multi.h_2;
import app.vpn.tasks2.MultiTaskAdapter;

import bus.MessageBus;

import callbacks.RunnableListener;
import callbacks.TrafficListener;

import databinding.ActivityBinding;

import errors.VpnException;

import rd.StopTimer;

import us.zentetro.vpnmaster.vpnforpubg.R;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;
import us.zentetro.vpnmaster.vpnforpubg.model.Region;

/**
 * Connected screen: the region, the IP address and the traffic of the session, with disconnect,
 * add time (rewarded ad), location and back. Each button is a TrafficClickListener under its kind.
 */
public final class TrafficActivity extends h_2 implements TrafficListener {

    /**
     * Request code of the location screen's result.
     */
    public static final int REQUEST_CODE = 1001;

    /**
     * Set in onCreate before any listener or update can run; the listeners and onTrafficUpdate
     * reach the views only through it.
     */
    public ActivityBinding binding;
    /**
     * Registered in onCreate because registerForActivityResult must be called before the activity
     * starts; MultiTaskAdapter receives the returned result.
     */
    public ActivityResultLauncher<Intent> locationResultLauncher;

    /**
     * Set once the location screen returns RESULT_OK.
     */
    public boolean resultOk;

    /**
     * True when MainActivity is below this screen (the "hasBackStack" extra, true when absent).
     */
    public boolean reportFromMain;
    /**
     * Taken from the "isManualConnect" extra, and false when that extra is absent.
     */
    public boolean isManualConnect;

    /**
     * The code of the connected region, as MainRunnable saved it.
     */
    public String code;
    public Dialog disconnectDialog;

    /**
     * True while a disconnect is under way; TrafficRunnable kind 0 clears it.
     */
    public boolean isWaiting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_traffic, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        ImageView imgFlag = Views.require(view, R.id.imgFlag);
        TextView regionView = Views.require(view, R.id.txtRegion);
        TextView ipAddressView = Views.require(view, R.id.txtIpAddress);
        TextView dataView = Views.require(view, R.id.txtData);
        Button btnDisconnect = Views.require(view, R.id.btnDisconnect);
        Button btnAddTime = Views.require(view, R.id.btnAddTime);
        Button btnLocation = Views.require(view, R.id.btnLocation);
        Button btnBack = Views.require(view, R.id.btnBack);
        binding = new ActivityBinding(root, imgFlag, regionView, ipAddressView, dataView, btnDisconnect, btnAddTime, btnLocation, btnBack);
        setContentView(root);

        Intent intent = getIntent();
        isManualConnect = intent.getBooleanExtra("isManualConnect", false);
        reportFromMain = intent.getBooleanExtra("hasBackStack", true);
        // Read from the "myvpnpref" preferences rather than the intent, so it reflects the last
        // saved region; when absent it is empty.
        code = getSharedPreferences("myvpnpref", Context.MODE_PRIVATE).getString("region", "");
        locationResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiTaskAdapter(this));

        binding.btnDisconnect.setOnClickListener(new TrafficClickListener(this, 0));
        binding.btnAddTime.setOnClickListener(new TrafficClickListener(this, 1));
        binding.btnBack.setOnClickListener(new TrafficClickListener(this, 2));
        binding.btnLocation.setOnClickListener(new TrafficClickListener(this, 3));

        // The code is the fallback label. A matching region swaps in its name and flag, and since
        // the loop has no break the last match wins.
        binding.regionView.setText(code);
        for (Region region : AdManager.holder.getRegions()) {
            if (region.getCode().equals(code)) {
                binding.imgFlag.setImageResource(region.getFlag());
                binding.regionView.setText(region.getName());
            }
        }
        binding.ipAddressView.setText(R.string.unknown);
        // With no configured title the button keeps the layout's text.
        if (AdManager.extraBtnTitle != null) {
            binding.btnAddTime.setText(AdManager.extraBtnTitle);
        }
        // Shows zero upload and download until the first real update arrives.
        onTrafficUpdate(0L, 0L);
        e0_2.b(this);
        // The session's server address replaces "Unknown" once the SDK has read it.
        e0_2.currentSession(new SessionListener(this));
        // The rewarded ad for "add time" is loaded ahead of the first click.
        AdController.getInstance().load(this);
    }

    @Override // callbacks.TrafficListener
    public void onTrafficUpdate(long tx, long rx) {
        AdManager.Companion adManager = AdManager.Companion;
        // The text is built on the calling thread and only setText is posted, because views may be
        // changed only on the UI thread.
        String text = "Upload: " + adManager.formatTraffic(tx, true) + "  Download: " + adManager.formatTraffic(rx, true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.dataView.setText(text);
            }
        });
    }

    /**
     * Stops the VPN and the session countdown, then shows an ad after which ReportNavListener
     * opens the report.
     */
    public final void disconnect() {
        // A repeated tap while a disconnect is pending returns here. The flag is set before the
        // call, so taps made during the call are ignored too.
        if (isWaiting) {
            return;
        }
        isWaiting = true;
        ((f_2) e0_2.f().a()).b("m_ui", new RunnableListener() {
            @Override // callbacks.RunnableListener
            public void complete() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The timer stop is posted before the ad, and the report opens only when
                        // the ad listener is dismissed. With ads off, AdController.show dismisses
                        // it at once, so the report still opens.
                        MessageBus.getDefault().post(new StopTimer());
                        AdController.getInstance().show(TrafficActivity.this, new ReportNavListener(TrafficActivity.this));
                    }
                });
            }

            @Override // callbacks.RunnableListener
            public void error(VpnException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the error path clears the flag here, so the user can tap disconnect
                        // again after a failure.
                        isWaiting = false;
                        Toast.makeText(TrafficActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Back leaves the VPN connected and closes the app's screens: RESULT_OK also finishes
     * MainActivity (MainResultListener kind 1).
     */
    @Override
    public void onBackPressed() {
        // setResult has no effect once the activity has finished, so it must come before
        // super.onBackPressed, which finishes it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        e0_2.i(this);
        super.onDestroy();
    }
}
