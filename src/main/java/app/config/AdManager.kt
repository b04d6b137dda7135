/*
 * Keeps the app's settings and session timing in one place. The companion holds static fields that
 * the remote config overwrites at start-up, helpers that read and write the "myvpnpref"
 * preferences, an analytics hook for ad impressions and a byte formatter. Session time flows from
 * defaultTimeInMinutes, which getDefaultTime turns into seconds. The countdown stores what is left
 * as "pendingTime", and rewards add to "extraTime". AdManagerHolder keeps the region lists and is
 * reached through the single holder instance.
 */
package app.config

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

import us.zentetro.vpnmaster.vpnforpubg.model.Region

/**
 * The app's one settings helper; every file that used it under another package imports it from here.
 */
class AdManager {
    /**
     * A plain class whose one instance is holder below. Its lists are mutable and start empty, so
     * code that reads them before they are filled sees no regions.
     */
    class AdManagerHolder {
        /** Regions the user can pick, filled once by MyApplication. */
        val regions: MutableList<Region> = ArrayList()

        /** The shorter list tried when no region is chosen. */
        val fallbackRegions: MutableList<Region> = ArrayList()

        /** Adds a reward's seconds to the extra time kept under "extraTime" in "myvpnpref". */
        fun addExtraTime(context: Context, seconds: Int) {
            val prefs = context.getSharedPreferences("myvpnpref", Context.MODE_PRIVATE)
            // This reads the key, then writes it back. For example, 600 stored plus a reward of
            // 1800 stores 2400. apply makes the new value visible in memory at once and writes it
            // to disk later.
            prefs.edit().putInt("extraTime", prefs.getInt("extraTime", 0) + seconds).apply()
        }
    }

    companion object {
        @JvmField
        val holder = AdManagerHolder()

        /** Seconds MainActivity waits for the VPN to connect; 0 waits without limit. */
        @JvmField
        var connectTimeOutInSeconds = 15

        /** Title of the extra-time button; the remote config sets it at start-up. */
        @JvmField
        var extraBtnTitle: String? = null

        /** Reads a setting the remote config saved in "myvpnpref" ("baseUrl", "carrier"); "" if unset. */
        fun getString(context: Context, key: String): String =
            context.getSharedPreferences("myvpnpref", Context.MODE_PRIVATE).getString(key, "") ?: ""

        /** Saves a setting from the remote config in "myvpnpref". */
        fun saveString(context: Context, key: String, value: String?) {
            // Passing a null value to putString removes the key, so a later getString reads ""
            // again.
            context.getSharedPreferences("myvpnpref", Context.MODE_PRIVATE).edit().putString(key, value).apply()
        }

        /** Minutes one watched rewarded ad adds to the session. */
        @JvmField
        var extraTimeInMinutes = 30

        /** Logs the impression of a full-screen ad shown over the activity. */
        fun onAdShown(activity: Activity) {
            val bundle = Bundle()
            bundle.putString("ad_platform", "AdMob")
            bundle.putString("ad_format", "Interstitial")
            // Logged under the "ad_impression" event name with the platform and format parameters,
            // one event per call.
            FirebaseAnalytics.getInstance(activity).logEvent("ad_impression", bundle)
        }

        /** Session length in minutes; the remote config sets it at start-up. */
        @JvmField
        var defaultTimeInMinutes = 60

        /** The session length in seconds. */
        fun getDefaultTime(context: Context): Int = defaultTimeInMinutes * 60

        /** Stores the extra seconds granted by rewards ("myvpnpref"/"extraTime"). */
        fun setExtraTime(context: Context, seconds: Int) {
            // Overwrites the stored total, unlike addExtraTime, which adds to it; passing 0 clears
            // it.
            context.getSharedPreferences("myvpnpref", Context.MODE_PRIVATE).edit().putInt("extraTime", seconds).apply()
        }

        /** Stores the seconds left of the session ("myvpnpref"/"pendingTime"). */
        fun setPendingTime(context: Context, seconds: Int) {
            // The countdown calls this every second with the seconds left, and on finish with the
            // full default time.
            context.getSharedPreferences("myvpnpref", Context.MODE_PRIVATE).edit().putInt("pendingTime", seconds).apply()
        }

        /** A byte count as text, e.g. 1.5 MB; si picks units of 1000 rather than 1024. */
        fun formatTraffic(bytes: Long, si: Boolean): String {
            val unit = if (si) 1000 else 1024
            // Below one unit the raw count is returned without a decimal: 999 with si gives "999
            // B".
            if (bytes < unit) {
                return "$bytes B"
            }
            // exp is the largest whole power of unit that fits. For 1,500,000 bytes with si,
            // log(1.5e6)/log(1000) is about 2.06, so exp is 2.
            val exp = (Math.log(bytes.toDouble()) / Math.log(unit.toDouble())).toInt()
            // exp - 1 indexes the letters starting from kilo, and binary units add "i". So exp 2
            // gives "M" with si and "Mi" without it.
            val prefix = (if (si) "kMGTPE" else "KMGTPE")[exp - 1] + if (si) "" else "i"
            // Divides by unit^exp and keeps one decimal. Locale.US makes the separator a dot on
            // every device, so 1,500,000 / 1000^2 gives "1.5 MB".
            return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit.toDouble(), exp.toDouble()), prefix)
        }
    }
}
