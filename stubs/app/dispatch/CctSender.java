package app.dispatch;

import app.descriptor.RequestEncoder;

import logmodel.BatchRequest;

import java.net.URL;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport CCT's CctTransportBackend under an invented name (HttpRequest, HttpResponse: one upload). Only the members they use;
 * not rebuilt here.
 */
public class CctSender {
    public int readTimeout;
    public RequestEncoder encoder;

    public static class HttpRequest {
        public URL url;
        public String apiKey;
        public BatchRequest payload;
    }

    public static class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
