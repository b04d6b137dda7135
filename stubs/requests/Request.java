// Stand-in for the VPN SDK's partner-API request: the method, the address and the parameters sent.
package requests;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    public final String method;
    public final String url;
    public final Map<String, String> params;

    public Request(String method, String url, Map<String, String> params) {
        this.method = method;
        this.url = url;
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
