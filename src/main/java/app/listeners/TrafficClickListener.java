/*
 * Handles the traffic screen's buttons by kind code: 0 asks to confirm a disconnect, 1 runs the
 * rewarded-ad flow, 2 goes back, and any other value shows an ad before the location screen. The
 * reward path reads two flags from the "ad_data" preferences. When ads or rewards are off, the
 * reward is granted directly through RewardAdListener. When no rewarded ad is loaded,
 * ShowAdListener's dismissal handling runs instead of an ad.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.RewardLifecycleListener;
import ads.AdManager;
import ads.ShowAdListener;
import rewards.EarnedRewardListener;
import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdController;

public final class TrafficClickListener implements View.OnClickListener {
    public final TrafficActivity activity;
    public final int kind;

    public TrafficClickListener(TrafficActivity trafficActivity, int kind) {
        this.kind = kind;
        this.activity = trafficActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TrafficActivity trafficActivity = this.activity;
                Dialog dialog = trafficActivity.disconnectDialog;
                // Only one confirmation dialog shows at a time; a click while one is visible does
                // nothing.
                if (dialog == null || !dialog.isShowing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(trafficActivity);
                    builder.setMessage("Do you want to disconnect VPN?");
                    builder.setPositiveButton("OK", new TrafficDisconnectListener(trafficActivity));
                    builder.setNegativeButton("CANCEL", DismissDialogListener.INSTANCE);
                    // The dialog is stored on the activity so that the next click can check
                    // whether it is still showing.
                    trafficActivity.disconnectDialog = builder.create();
                    trafficActivity.disconnectDialog.show();
                    return;
                }
                return;
            case 1:
                AdController adController = AdController.getInstance();
                RewardAdListener rewardAdListener = new RewardAdListener(this.activity);
                // isAdEnabled defaults to true and isRewardEnabled to false, so with no stored
                // flags the reward is granted without an ad.
                if (this.activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getBoolean("isAdEnabled", true)) {
                    if (this.activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getBoolean("isRewardEnabled", false)) {
                        AdManager manager = AdManager.getInstance();
                        ShowAdListener showAdListener = new ShowAdListener(adController, rewardAdListener, this.activity);
                        // The callback is set on the shared manager before the ad is shown, so the
                        // events triggered by rewardedAd.c reach this ShowAdListener.
                        manager.rewardCallback = showAdListener;
                        h5.b_2 rewardedAd = manager.rewardedAd;
                        if (rewardedAd == null) {
                            // With no ad loaded, the dismissal path runs at once and the callback
                            // is then cleared below.
                            showAdListener.onDismissed();
                        } else {
                            try {
                                rewardedAd.c(this.activity, new EarnedRewardListener(manager));
                                return;
                            } catch (Exception e) {
                                // If showing throws, the callback stored on the manager gets the
                                // dismissal. If no callback is set, the method returns early
                                // without clearing the field.
                                RewardLifecycleListener rewardLifecycleListener = manager.rewardCallback;
                                if (rewardLifecycleListener == null) {
                                    return;
                                }
                                rewardLifecycleListener.onDismissed();
                            }
                        }
                        // Reached after the no-ad and exception paths, so later ad events cannot
                        // reach this listener. On success the method returns earlier and the
                        // callback stays set for the ad's own events.
                        manager.rewardCallback = null;
                        return;
                    }
                }
                // When ads or rewards are disabled, the reward is granted directly and no ad is
                // shown.
                rewardAdListener.onClosedWithReward();
                return;

            case 2:
                this.activity.onBackPressed();
                return;

            default:
                AdController.getInstance().show(this.activity, new LocationNavListener(this.activity));
                return;
        }
    }
}
