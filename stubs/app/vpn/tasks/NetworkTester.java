// Stand-in for the VPN SDK's connection reporter: turns a transport's connection status into the JSON report of its connections.
package app.vpn.tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.vpn.ipc.ConfigStore;
import app.vpn.ipc.ConnectionInfo;

public class NetworkTester {
    public Report b(ConfigStore status) {
        return new Report(status);
    }

    /** The report of one status. */
    public static class Report {
        private final ConfigStore status;

        Report(ConfigStore status) {
            this.status = status;
        }

        /** One object per connection: its domain and its addresses. */
        public JSONArray a() {
            JSONArray array = new JSONArray();
            for (ConnectionInfo connection : status.connections) {
                try {
                    array.put(new JSONObject().put("domain", connection.domain).put("ips", new JSONArray(connection.ips)));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            return array;
        }
    }
}
