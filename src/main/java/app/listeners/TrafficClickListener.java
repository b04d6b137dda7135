package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.AdPrefs;
import ads.RewardLifecycleListener;
import ads.AdManager;
import ads.ShowAdListener;
import rewards.EarnedRewardListener;
import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;
import us.zentetro.vpnmaster.vpnforpubg.model.AdData;

/**
 * kind 0 asks to disconnect, 1 offers a rewarded ad, 2 goes back, and any other value shows an ad
 * before the location screen.
 */
public final class TrafficClickListener implements View.OnClickListener {
    public final TrafficActivity activity;
    public final int kind;

    public TrafficClickListener(TrafficActivity trafficActivity, int i5) {
        this.kind = i5;
        this.activity = trafficActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TrafficActivity this$0 = this.activity;
                Dialog dialog = this$0.disconnectDialog;
                // Only one disconnect dialog is shown at a time; a click while it is visible does
                // nothing.
                if (dialog == null || !dialog.isShowing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this$0);
                    builder.setMessage("Do you want to disconnect VPN?");
                    TrafficDisconnectListener listener = new TrafficDisconnectListener(this$0);
                    builder.setPositiveButton("OK", listener);
                    DismissDialogListener dismissDialogListener = DismissDialogListener.INSTANCE;
                    builder.setNegativeButton("CANCEL", dismissDialogListener);
                    this$0.disconnectDialog = builder.create();
                    Dialog dialog2 = this$0.disconnectDialog;
                    dialog2.show();
                    return;
                }
                return;
            case 1:
                TrafficActivity trafficActivity = this.activity;

                AdController instance = AdController.getInstance();
                RewardAdListener listener2 = new RewardAdListener(trafficActivity);
                AdData adData = AdPrefs.adData;
                SharedPreferences sharedPreferences = trafficActivity.getSharedPreferences("ad_data", 0);
                // Ads default to enabled but rewards to disabled. If either flag is off, the
                // reward is granted straight away.
                if (sharedPreferences.getBoolean("isAdEnabled", true)) {
                    SharedPreferences sharedPreferences2 = trafficActivity.getSharedPreferences("ad_data", 0);
                    if (sharedPreferences2.getBoolean("isRewardEnabled", false)) {
                        AdManager manager = AdManager.getInstance();
                        ShowAdListener showAdListener = new ShowAdListener(instance, listener2, trafficActivity);
                        // Set before showing so that both the reward path and the failure paths
                        // reach the same listener.
                        manager.rewardCallback = showAdListener;
                        h5.b_2 rewardedAd = manager.rewardedAd;
                        if (rewardedAd == null) {
                            // With no loaded ad, dismissal is reported at once and the callback is
                            // then cleared.
                            showAdListener.onDismissed();
                        } else {
                            try {
                                rewardedAd.c(trafficActivity, new EarnedRewardListener(manager));
                                // On a successful show the callback stays set; it is cleared only
                                // on the no-ad path and after an exception.
                                return;
                            } catch (Exception e) {
                                RewardLifecycleListener rewardLifecycleListener = manager.rewardCallback;
                                // Returns early when the callback is already null.
                                if (rewardLifecycleListener == null) {
                                    return;
                                }
                                rewardLifecycleListener.onDismissed();
                            }
                        }
                        manager.rewardCallback = null;
                        return;
                    }
                }
                listener2.onClosedWithReward();
                return;

            case 2:
                TrafficActivity trafficActivity2 = this.activity;

                trafficActivity2.onBackPressed();
                return;

            default:
                TrafficActivity trafficActivity3 = this.activity;

                AdController.getInstance().show(trafficActivity3, new LocationNavListener(trafficActivity3));
                return;
        }
    }
}
