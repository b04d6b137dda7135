/*
 * Receives an item from the l6.b_2 callback and stores it in the location screen's loadedItem
 * field, replacing any earlier item.
 */
package app.listeners;

import us.zentetro.vpnmaster.vpnforpubg.activities.LocationActivity;

public final class LocationSelectListener implements l6.b_2 {
    public final LocationActivity activity;

    public LocationSelectListener(LocationActivity locationActivity) {
        this.activity = locationActivity;
    }

    @Override // l6.b_2
    public final void a(g.r_2 item) {
        this.activity.loadedItem = item;
    }
}
