// Stand-in for the VPN SDK's carrier storage (shrunk name u_2): preferences whose keys are scoped to a carrier.
package com.anchorfree.sdk;

public class u_2 {
    public final q_2 a;
    /** a under the name other callers use. */
    public final q_2 prefs;

    public u_2(q_2 prefs) {
        this.a = prefs;
        this.prefs = prefs;
    }

    /** The key of the carrier. */
    public String a(String carrier, String key) {
        return key + ":" + carrier;
    }

    /** a(carrier, key) under the name other callers use. */
    public String buildKey(String carrier, String key) {
        return a(carrier, key);
    }
}
