// Stand-in for the VPN SDK's hook on each partner-API HTTP client builder (shrunk name e3.a_2), run before the SDK's own settings; this build adds nothing there.
package e3;

import http.HttpClient;

public class a_2 {
    public static void a(HttpClient.HttpClientBuilder builder) {
    }
}
