package ads;

import us.zentetro.vpnmaster.vpnforpubg.model.AdData;

/**
 * Requests the file named after the package. For example, "x.y" requests "x.y.json".
 */
public interface AdDataApi {
    @kd.f_2("{packageName}.json")
    id.b_2<AdData> fetchAdData(@kd.s_2("packageName") String packageName);
}
