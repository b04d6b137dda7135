/*
 * Opens each of the app's screens under Robolectric and checks that key views exist and are shown,
 * and that a few carry the expected text. The traffic and report screens are built from explicit
 * intents. The traffic screen is built only after k0_2 has been constructed. The other screens use
 * setupActivity. assertShown reports a failing view by its resource name so the broken id is easy
 * to spot.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.anchorfree.sdk.k0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zentetro.vpnmaster.vpnforpubg.ProcessStateReset;
import us.zentetro.vpnmaster.vpnforpubg.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ProcessStateReset {
    @Test
    public void eachScreenOpensAndShowsItsViews() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        assertShown(main, R.id.btnRegion, R.id.btnConnect, R.id.btnLocation, R.id.btnFeedback, R.id.btnRate, R.id.btnExit);
        assertText(main, R.id.txtRegion, "Select a region");
        assertText(main, R.id.btnConnect, "Connect");

        Activity region = Robolectric.setupActivity(RegionActivity.class);
        assertShown(region, R.id.btnBack, R.id.listRegions);
        // 25 is the same region count MyApplicationTest checks, so adding or removing a region
        // changes both tests.
        assertEquals(25, ((ListView) region.findViewById(R.id.listRegions)).getAdapter().getCount());

        Activity location = Robolectric.setupActivity(LocationActivity.class);
        assertShown(location, R.id.txtIpAddress, R.id.txtCity, R.id.txtCountry, R.id.txtIsp, R.id.btnBack);
        assertText(location, R.id.txtCountry, "Unknown");

        // The SDK is up before the traffic screen, as the app's init provider leaves it.
        new k0_2(RuntimeEnvironment.getApplication());
        Intent trafficIntent = new Intent(RuntimeEnvironment.getApplication(), TrafficActivity.class);
        Activity traffic = Robolectric.buildActivity(TrafficActivity.class, trafficIntent).setup().get();
        assertShown(traffic, R.id.txtRegion, R.id.txtIpAddress, R.id.txtData, R.id.btnDisconnect, R.id.btnAddTime, R.id.btnLocation, R.id.btnBack);
        assertText(traffic, R.id.btnAddTime, "Add time");

        // The CharSequence casts select the putExtra(String, CharSequence) overload, so these
        // extras are stored as CharSequence; code "de" must show as Germany.
        Intent reportIntent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("code", "de").putExtra("ipaddress", (CharSequence) "10.0.0.7").putExtra("data", (CharSequence) "Upload: 2 kB");
        Activity report = Robolectric.buildActivity(ReportActivity.class, reportIntent).setup().get();
        assertShown(report, R.id.txtRegion, R.id.txtIpAddress, R.id.txtData, R.id.btnLocation, R.id.btnBack);
        assertText(report, R.id.txtRegion, "Germany");
        assertText(report, R.id.txtIpAddress, "10.0.0.7");

        Activity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        assertShown(feedback, R.id.btnClose, R.id.btnPrivacy, R.id.btnRate, R.id.btnShare, R.id.btnTerms);
        assertText(feedback, R.id.btnTerms, "Terms of service");
    }

    /**
     * A view must both exist and be shown, and isShown also needs every ancestor visible, so a
     * view inside a hidden parent fails too.
     */
    private static void assertShown(Activity activity, int... ids) {
        for (int id : ids) {
            View view = activity.findViewById(id);
            assertTrue(activity.getResources().getResourceName(id), view != null && view.isShown());
        }
    }

    /**
     * The generic findViewById casts on assignment, so an id that is not a TextView fails with
     * ClassCastException instead of an assertion, and a missing id fails with
     * NullPointerException.
     */
    private static void assertText(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        assertEquals(text, view.getText().toString());
    }
}
