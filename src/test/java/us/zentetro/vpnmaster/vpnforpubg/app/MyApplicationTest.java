/*
 * Checks what the application's start leaves in a fresh process: the message bus, the notification
 * channel, one ad start, and the region and fallback lists. It then calls onCreate again to show
 * that a second start throws StateException without starting ads again.
 */
package us.zentetro.vpnmaster.vpnforpubg.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import app.ads.render.AdInitializer;
import app.config.AdManager;
import bus.MessageBus;
import errors.StateException;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zentetro.vpnmaster.vpnforpubg.ProcessStateReset;
import us.zentetro.vpnmaster.vpnforpubg.R;
import us.zentetro.vpnmaster.vpnforpubg.model.Region;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest extends ProcessStateReset {
    @Test
    public void appStartSetsUpBusChannelAdsAndRegions() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

        assertNotNull(MessageBus.defaultInstance);
        NotificationChannel channel = app.getSystemService(NotificationManager.class)
                .getNotificationChannel(app.getString(R.string.channel_id));
        assertEquals(app.getString(R.string.app_name), channel.getName());
        assertEquals(app.getString(R.string.channel_description), channel.getDescription());
        // Robolectric has already run onCreate once while creating the application, hence exactly
        // one start.
        assertEquals(1, AdInitializer.instance().service.starts);

        List<Region> regions = AdManager.holder.getRegions();
        assertEquals(25, regions.size());
        // The first region and the last code pin the list's order as well as its size.
        assertEquals(new Region("us", "United States", R.drawable.us), regions.get(0));
        assertEquals("tr", regions.get(24).getCode());
        List<Region> fallback = AdManager.holder.getFallbackRegions();
        assertEquals(6, fallback.size());
        assertEquals("ca", fallback.get(0).getCode());

        // A second start in the same process: ads are not started again, the bus refuses.
        assertThrows(StateException.class, app::onCreate);
        // Checked after the throw, so these must hold even though the second onCreate did not
        // finish.
        assertEquals(1, AdInitializer.instance().service.starts);
        assertEquals(25, regions.size());
    }
}
