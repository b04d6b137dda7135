/*
 * Opens the region picker from main for a result, picks a row, and checks both the result intent
 * and main's display of it. It then cancels a second pick with the back button and checks that
 * main keeps the region it had. Results travel from picker to main only through receiveResult with
 * the original request intent.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import us.zentetro.vpnmaster.vpnforpubg.ProcessStateReset;
import us.zentetro.vpnmaster.vpnforpubg.R;

@RunWith(RobolectricTestRunner.class)
public class RegionPickerTest extends ProcessStateReset {
    @Test
    public void pickedRegionIsReturnedAndShownOnMain() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btnRegion).performClick();
        // The request keeps the intent that main started for a result; it is needed to route the
        // answer back.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RegionActivity.class.getName(), request.intent.getComponent().getClassName());

        RegionActivity picker = Robolectric.buildActivity(RegionActivity.class, request.intent).setup().get();
        ListView list = picker.findViewById(R.id.listRegions);
        // MyApplication's list fills the picker with 25 rows.
        assertEquals(25, list.getAdapter().getCount());
        // Row 5 of MyApplication's list is Germany.
        list.performItemClick(null, 5, 5);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        assertEquals("de", data.getStringExtra("code"));
        assertEquals("Germany", data.getStringExtra("name"));
        assertEquals(R.drawable.de, data.getIntExtra("flag", 0));

        // Hands the picker's result to main's onActivityResult for the matching request.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
        assertEquals("de", main.region.getCode());
        assertEquals("Germany", ((TextView) main.findViewById(R.id.txtRegion)).getText().toString());
        // getCreatedFromResId shows which drawable resource the flag image was built from.
        assertEquals(R.drawable.de, shadowOf(((android.widget.ImageView) main.findViewById(R.id.imgFlag)).getDrawable()).getCreatedFromResId());

        // Back from the picker returns no region: Main keeps the one it has.
        main.findViewById(R.id.btnRegion).performClick();
        request = shadowOf(main).getNextStartedActivityForResult();
        RegionActivity cancelled = Robolectric.buildActivity(RegionActivity.class, request.intent).setup().get();
        cancelled.findViewById(R.id.btnBack).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        // The cancelled picker's result code and its result intent, if any, are passed back as
        // they are.
        shadowOf(main).receiveResult(request.intent, shadowOf(cancelled).getResultCode(), shadowOf(cancelled).getResultIntent());
        assertEquals("Germany", ((TextView) main.findViewById(R.id.txtRegion)).getText().toString());
    }
}
