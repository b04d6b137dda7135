/*
 * Ad listener that leaves the traffic screen for ReportActivity once an ad is dismissed. It copies
 * the activity's code and the IP address and data text from its binding into the report intent.
 * The main screen is started beneath the report only when reportFromMain is false.
 */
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
        final ActivityBinding binding = this.activity.binding;
        if (!this.activity.reportFromMain) {
            // startActivities stacks these in array order, so ReportActivity lands on top with
            // MainActivity behind it, and going back from the report reaches the main screen.
            final Intent[] intents = { new Intent(this.activity, MainActivity.class), new Intent(this.activity, ReportActivity.class) };
            intents[1].putExtra("code", this.activity.code);
            intents[1].putExtra("ipaddress", binding.ipAddressView.getText());
            intents[1].putExtra("data", binding.dataView.getText());
            this.activity.startActivities(intents);
        }
        else {
            // This branch starts only the report screen, with the same three extras as the other
            // branch.
            final Intent intent = new Intent(this.activity, ReportActivity.class).putExtra("code", this.activity.code);
            intent.putExtra("ipaddress", binding.ipAddressView.getText());
            this.activity.startActivity(intent.putExtra("data", binding.dataView.getText()));
        }
        // Both branches finish the traffic activity, so it does not stay in the back stack behind
        // the report.
        this.activity.finish();
    }
}
