// Stand-in for the VPN SDK's network check summary (shrunk name d_2): counts and a JSON list of a start's network check results.
package k3;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vpn.client.NetworkStatus;

public final class d_2 {
    /** How many checks ran. */
    public static int a(List<NetworkStatus> checks) {
        int ran = 0;
        for (NetworkStatus check : checks) {
            if (check.ran) {
                ran++;
            }
        }
        return ran;
    }

    /** The checks as JSON: name, status and address of each. */
    public static String b(List<NetworkStatus> checks) {
        JSONArray array = new JSONArray();
        for (NetworkStatus check : checks) {
            try {
                array.put(new JSONObject().put("check", check.check).put("status", check.status).put("address", check.address));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return array.toString();
    }

    /** How many checks failed. */
    public static int c(List<NetworkStatus> checks) {
        int failed = 0;
        for (NetworkStatus check : checks) {
            if (check.failed) {
                failed++;
            }
        }
        return failed;
    }
}
