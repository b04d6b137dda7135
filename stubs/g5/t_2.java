// Stand-in for the mobile ads SDK's signal generator: Q4 records an event's action and one keyed value in its ping.
package g5;

import java.util.HashMap;
import java.util.Map;

public class t_2 {
    public final Map<String, String> ping = new HashMap<>();

    public static void Q4(t_2 generator, String action, String key, String value) {
        generator.ping.put("action", action);
        generator.ping.put(key, value);
    }
}
