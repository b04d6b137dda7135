// Stand-in for the VPN SDK's client info: the carrier (partner project) id and the partner-backend base URLs.
package com.anchorfree.partner.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientInfo {
    private final String carrierId;
    private final List<String> urls;

    private ClientInfo(b_2 builder) {
        this.carrierId = builder.a;
        this.urls = new ArrayList<>(builder.b);
    }

    public static b_2 newBuilder() {
        return new b_2();
    }

    public String getCarrierId() {
        return carrierId;
    }

    /** The first base URL, or null when none was given. */
    public String getBaseUrl() {
        return urls.isEmpty() ? null : urls.get(0);
    }

    /** The fields the partner API identifies the client by. */
    public Map<String, String> asMap() {
        Map<String, String> map = new HashMap<>();
        map.put("carrier_id", carrierId);
        return map;
    }

    /** The builder: a is the carrier id, b the base URLs. */
    public static class b_2 {
        public String a;
        public final List<String> b = new ArrayList<>();

        public ClientInfo a() {
            return new ClientInfo(this);
        }
    }
}
