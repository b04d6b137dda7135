// Stand-in for Google DataTransport's CCT backend: the read timeout of its uploads and the encoder of their bodies; Request is one upload, Response its outcome.
package cct;

import java.net.URL;

import cctmodel.LogPayload;
import encoders.DataEncoder;

public class CctBackend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public CctBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    /** An upload: where to, with which API key (may be null), and the batch of events. */
    public static class Request {
        public final URL url;
        public final String apiKey;
        public final LogPayload payload;

        public Request(URL url, LogPayload payload, String apiKey) {
            this.url = url;
            this.payload = payload;
            this.apiKey = apiKey;
        }
    }

    /** An upload's outcome: the HTTP status, the redirect target (or null) and the wait before the next upload. */
    public static class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
