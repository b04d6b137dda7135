package app.listeners;

import android.content.Intent;

import ads.AdLifecycleListener;
import databinding.ActivityBinding;
import app.config.AdManager;
import us.zentetro.vpnmaster.vpnforpubg.activities.MainActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.ReportActivity;
import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;

public final class ReportNavListener implements AdLifecycleListener {
    public final TrafficActivity activity;

    public ReportNavListener(TrafficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        AdManager.Companion.onAdShown(this.activity);
    }

    @Override
    public void onDismissed() {
        final TrafficActivity activity2 = this.activity;
        // When opened from elsewhere, MainActivity is stacked beneath ReportActivity so leaving
        // the report lands on main. Only the last intent carries the report extras.
        if (!activity2.reportFromMain) {
            final Intent[] intents = { new Intent(activity2, MainActivity.class), new Intent(this.activity, ReportActivity.class) };
            final TrafficActivity activity3 = this.activity;
            intents[1].putExtra("code", activity3.code);
            final ActivityBinding binding = this.activity.binding;
            intents[1].putExtra("ipaddress", binding.ipAddressView.getText());
            final ActivityBinding binding2 = this.activity.binding;
            intents[1].putExtra("data", binding2.dataView.getText());
            activity2.startActivities(intents);
        }
        else {
            // Coming from main, that screen is already below, so only ReportActivity starts.
            final Intent putExtra = new Intent(activity2, ReportActivity.class).putExtra("code", this.activity.code);
            final ActivityBinding binding3 = this.activity.binding;
            final Intent putExtra2 = putExtra.putExtra("ipaddress", binding3.ipAddressView.getText());
            final ActivityBinding binding4 = this.activity.binding;
            this.activity.startActivity(putExtra2.putExtra("data", binding4.dataView.getText()));
        }
        // Finishes in both branches, so TrafficActivity never stays on the back stack.
        this.activity.finish();
    }
}
