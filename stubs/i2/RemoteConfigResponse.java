// Stand-in for the VPN SDK's partner-backend answer: the HTTP status and the body as received.
package i2;

public class RemoteConfigResponse {
    public final String body;
    public final int code;

    public RemoteConfigResponse(String body, int code) {
        this.body = body;
        this.code = code;
    }

    @Override
    public String toString() {
        return code + " " + body;
    }
}
