// Stand-in for Google DataTransport's CCT log response: how long to wait before the next upload.
package cctmodel;

public class JsonResponse {
    public final long waitMillis;

    public JsonResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }
}
