/*
 * Checks the feedback screen's buttons. Privacy and terms open fixed web pages; rate opens the
 * store listing by market: link, or the web listing when no app handles that link; share opens a
 * chooser around a plain-text send; close finishes the screen. Each click's intent is taken from
 * the started-activity queue right after the click, so the checks follow click order.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zentetro.vpnmaster.vpnforpubg.ProcessStateReset;
import us.zentetro.vpnmaster.vpnforpubg.R;

@RunWith(RobolectricTestRunner.class)
public class FeedbackButtonsTest extends ProcessStateReset {
    @Test
    public void buttonsStartTheirIntents() {
        // setupActivity runs create, start and resume, so the buttons are wired before they are
        // clicked.
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        String pkg = feedback.getPackageName();

        feedback.findViewById(R.id.btnPrivacy).performClick();
        assertView(shadowOf(feedback).getNextStartedActivity(), "https://app-site.example/privacypolicy.html");

        feedback.findViewById(R.id.btnRate).performClick();
        assertView(shadowOf(feedback).getNextStartedActivity(), "market://details?id=" + pkg);

        feedback.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(feedback.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // contains rather than equals, because the shared text may hold more than the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://play.google.com/store/apps/details?id=" + pkg));

        feedback.findViewById(R.id.btnTerms).performClick();
        assertView(shadowOf(feedback).getNextStartedActivity(), "https://app-site.example/termsofservice.html");

        feedback.findViewById(R.id.btnClose).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void rateFallsBackToTheWebListingWithoutAStoreApp() {
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        // Only web links resolve: the market: link finds no app.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + feedback.getPackageName()));
        // A ResolveInfo registered only for the web intent, so that link is the only one with a
        // handler.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(feedback.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checking on, starting an intent that nothing resolves fails. The market: link is
        // refused, and the screen falls back to the web link.
        shadowOf(feedback.getApplication()).checkActivities(true);

        feedback.findViewById(R.id.btnRate).performClick();
        assertView(shadowOf(feedback).getNextStartedActivity(), web.getDataString());
    }

    /**
     * Both the action and the exact data string must match.
     */
    private static void assertView(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
