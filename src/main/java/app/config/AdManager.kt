package app.config

import us.zentetro.vpnmaster.vpnforpubg.model.Region

/**
 * The app's one settings helper, imported elsewhere as config, managers, rd and store AdManager.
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
