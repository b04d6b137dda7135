/*
 * Sends each VPN call to an engine chosen by config.e from a map, or to the fallback when no
 * engine is mapped for that key. start records its choice in active, and parseThirdField and stop
 * use it later, so their routing depends on the most recent start.
 */
package vpn;

import hb.e_2;

import java.util.HashMap;
import java.util.Map;

import app.vpn.ipc.ConnectParams;
import app.vpn.ipc.VpnBuilderHolder;

public class RoutingVpnEngine implements VpnEngine {
    public final Map<String, VpnEngine> engines = new HashMap<>();
    public final VpnEngine fallback;

    public VpnEngine active;

    public RoutingVpnEngine(Map<String, VpnEngine> engines, VpnEngine fallback) {
        this.fallback = fallback;
        // Copies the entries, so later changes to the caller's map do not change the routing.
        this.engines.putAll(engines);
    }

    @Override
    public boolean start(e_2 config, ConnectParams connectParams,
                         VpnBuilderHolder builderHolder, nb.c_2.a_2 callback) {
        // Overwritten on every start; a key with no entry yields null, which routes this and later
        // calls to fallback.
        active = engines.get(config.e);

        return active != null
                ? active.start(config, connectParams, builderHolder, callback)
                : fallback.start(config, connectParams, builderHolder, callback);
    }

    @Override
    public String parseThirdField(String name, String value) {
        return active != null
                ? active.parseThirdField(name, value)
                : fallback.parseThirdField(name, value);
    }

    @Override
    public void stop() {
        VpnEngine currentEngine = active != null
                ? active
                : fallback;
        currentEngine.stop();
    }
}
