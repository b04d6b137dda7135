package app.config

import us.zentetro.vpnmaster.vpnforpubg.model.Region

/**
 * The app's one settings helper; every file that used it under another package imports it from here.
 */
class AdManager {
    class AdManagerHolder {
        /** Regions the user can pick, filled once by MyApplication. */
        val regions: MutableList<Region> = ArrayList()

        /** The shorter list tried when no region is chosen. */
        val fallbackRegions: MutableList<Region> = ArrayList()
    }

    companion object {
        @JvmField
        val holder = AdManagerHolder()
    }
}
