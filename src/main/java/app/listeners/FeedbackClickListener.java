package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.anchorfree.pingtool.R;

import us.zentetro.vpnmaster.vpnforpubg.activities.FeedbackActivity;

/**
 * One class serves several buttons, and action picks what happens: 0 closes the screen, 1 opens
 * the privacy page, 2 the store listing, 3 a share chooser, and any other value the terms page.
 */
public final class FeedbackClickListener implements View.OnClickListener {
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
                Activity feedbackActivity = this.activity;

                feedbackActivity.finish();
                return;
            case 1:
                Activity feedbackActivity2 = this.activity;

                try {
                    // Any failure to open the link is swallowed, so the click never propagates an
                    // exception.
                    feedbackActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app-site.example/privacypolicy.html")));
                } catch (Exception ignored) {
                }
                return;
            case 2:
                Activity feedbackActivity3 = this.activity;

                String marketUrl = "market://details?id=" + feedbackActivity3.getPackageName();
                // Targets the store app through a market: URI built from this app's package name.
                Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(marketUrl)).addFlags(1208483840);
                try {
                    feedbackActivity3.startActivity(marketIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Falls back to the web listing when no app handles market: URIs.
                    feedbackActivity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + ((Object) feedbackActivity3.getPackageName()))));
                    return;
                }
            case 3:
                FeedbackActivity feedbackActivity4 = this.activity;

                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", feedbackActivity4.getResources().getString(R.string.app_name));
                    StringBuilder sb = new StringBuilder("\nDownload Free VPN Unlimited\n\n");
                    sb.append("http://play.google.com/store/apps/details?id=" + ((Object) feedbackActivity4.getPackageName()));
                    sb.append("\n\n ");
                    intent.putExtra("android.intent.extra.TEXT", sb.toString());
                    // Any failure while building or starting the share chooser is ignored.
                    feedbackActivity4.startActivity(Intent.createChooser(intent, "Choose One"));
                    return;
                } catch (Exception ignored) {
                    return;
                }

            default:
                Activity feedbackActivity32 = this.activity;

                try {
                    feedbackActivity32.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app-site.example/termsofservice.html")));
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
