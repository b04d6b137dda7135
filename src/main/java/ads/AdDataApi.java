/*
 * Retrofit GET of "{packageName}.json" under the base URL, answered as a Call<AdData>.
 */
package ads;

import us.zentetro.vpnmaster.vpnforpubg.model.AdData;

public interface AdDataApi {
    @retrofit2.http.GET("{packageName}.json")
    retrofit2.Call<AdData> getAdData(@retrofit2.http.Path("packageName") String packageName);
}
