/*
 * Checks how RoutingVpnEngine picks an engine. Its map holds only "openvpn": a config whose e is
 * "openvpn" starts that engine, and one whose e is "hydra" starts the fallback. stop and
 * parseThirdField go to whichever engine was started. Both fakes write into one shared list, so
 * the order of calls across the two can be asserted at the end.
 */
package vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.vpn.ipc.ConnectParams;
import app.vpn.ipc.VpnBuilderHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RoutingVpnEngineTest {
    /**
     * A fake that logs "<name> start" and "<name> stop" and answers parseThirdField with its own
     * name, whatever the arguments, so each result shows which engine the router reached.
     */
    static final class Engine implements VpnEngine {
        final String name;
        final List<String> calls;

        Engine(String name, List<String> calls) {
            this.name = name;
            this.calls = calls;
        }

        @Override
        public boolean start(hb.e_2 config, ConnectParams connectParams, VpnBuilderHolder builderHolder,
                             nb.c_2.a_2 callback) {
            calls.add(name + " start");
            return true;
        }

        @Override
        public void stop() {
            calls.add(name + " stop");
        }

        @Override
        public String parseThirdField(String name, String value) {
            return this.name;
        }
    }

    @Test
    public void startsTheEngineItsKeyNamesElseTheFallback() {
        List<String> calls = new ArrayList<>();
        Map<String, VpnEngine> engines = new HashMap<>();
        engines.put("openvpn", new Engine("openvpn", calls));
        RoutingVpnEngine router = new RoutingVpnEngine(engines, new Engine("fallback", calls));
        // The router keeps its own copy of the map.
        engines.clear();

        hb.e_2 config = new hb.e_2();
        config.e = "openvpn";
        // Passing null for the builder holder and callback is fine here, because the fakes never
        // touch them.
        assertTrue(router.start(config, new ConnectParams(), null, null));
        assertEquals("openvpn", router.parseThirdField("proto", "a,b,c"));
        router.stop();
        config.e = "hydra";
        assertTrue(router.start(config, new ConnectParams(), null, null));
        router.stop();
        // Each stop goes to the engine started just before it. "hydra", absent from the map, lands
        // on the fallback, which shows that the cleared map had been copied before it was cleared.
        assertEquals(Arrays.asList("openvpn start", "openvpn stop", "fallback start", "fallback stop"), calls);
    }
}
