// Stand-in for the VPN SDK's partner-API response reader: turns a JSON body into the type a request asks for (Gson).
package store;

import com.google.gson.Gson;

public class SessionStore {
    private final Gson gson;

    public SessionStore(Gson gson) {
        this.gson = gson;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
