/*
 * Handles the feedback screen's buttons, picking the action by a code fixed at construction:
 * closing the screen, opening the privacy policy or terms pages, opening the app's store listing,
 * or sharing a store link through a chooser. Each click builds an Intent and hands it to the
 * stored activity. Most paths swallow failures to start an activity, but the web fallback for the
 * store listing does not.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.anchorfree.pingtool.R;

import us.zentetro.vpnmaster.vpnforpubg.activities.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Action codes: 0 finish, 1 privacy policy, 2 store listing, 3 share, and any other value
     * terms of service.
     */
    public final int action;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // If no app can open the URL, the exception is ignored and the click does nothing.
                try {
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/privacypolicy.html")));
                } catch (Exception ignored) {
                }
                return;
            case 2:
                Activity feedbackActivity = this.activity;
                String marketUrl = "market://details?id=" + feedbackActivity.getPackageName();
                // The market: scheme needs a store app; these flags open the listing in a separate
                // task that is kept out of the history.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    feedbackActivity.startActivity(marketIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Without a store app the same listing opens over HTTP instead; this second
                    // start is not inside a try, so a device that cannot handle it either throws
                    // here.
                    feedbackActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + feedbackActivity.getPackageName())));
                    return;
                }
            case 3:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getResources().getString(R.string.app_name));
                    // The body is a leading newline, a title line, the store URL ending in
                    // getPackageName(), then trailing whitespace.
                    StringBuilder sb = new StringBuilder("\nDownload Free VPN Unlimited\n\n");
                    sb.append("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
                    sb.append("\n\n ");
                    intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                    this.activity.startActivity(Intent.createChooser(intent, "Choose One"));
                    return;
                } catch (Exception ignored) {
                    return;
                }

            default:
                try {
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/termsofservice.html")));
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
