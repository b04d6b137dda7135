/*
 * Process-wide ad state in static fields, plus small read and write helpers over the "ad_data"
 * SharedPreferences file that the loaders and callbacks use. The put helpers call apply(), so
 * later reads see the change at once while the disk write happens in the background.
 */
package ads;

import android.content.Context;

import us.zentetro.vpnmaster.vpnforpubg.model.AdData;

public class AdPrefs {
    public static AdData adData = new AdData();
    public static boolean adsEnabled = true;
    public static boolean isInterstitialShowing = false;
    public static boolean isBackPressShowing = false;
    /**
     * Epoch milliseconds of the last interstitial show, set by InterstitialLoadCallback and
     * IntervalInterstitialCallback.
     */
    public static Long lastAdShownTime = 0L;
    public static Long lastBackPressTime = 0L;
    /**
     * Reset to 0 whenever those callbacks record a show.
     */
    public static int fillCounter = 0;
    public static boolean intervalActive = false;
    /**
     * Maps 0 to 1 and every other value to 0, so 1 gives 0 and 2 gives 0.
     */
    public static int invertPriority(int priority) {
        return (priority == 0) ? 1 : 0;
    }
    public static void putBoolean(Context activity, String key, boolean value) {
        activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context activity, String key, int value) {
        activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void putString(Context activity, String key, String value) {
        activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPref(Context activity, String key, boolean defaultValue) {
        return activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static int getIntPref(Context activity, String key, int defaultValue) {
        return activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static String getStringPref(Context activity, String key, String defaultValue) {
        return activity.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
