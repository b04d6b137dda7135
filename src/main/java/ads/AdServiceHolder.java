package ads;

import retrofit2.Retrofit;

/**
 * Static slot that stays null until something assigns it.
 */
public class AdServiceHolder {
    public static Retrofit retrofit = null;

    /**
     * The ad-config host: the "adconfig.url" system property when a run sets it (to point the app at
     * a server on this machine), otherwise the URL the code names.
     */
    public static String host(String namedUrl) {
        return System.getProperty("adconfig.url", namedUrl);
    }
}
