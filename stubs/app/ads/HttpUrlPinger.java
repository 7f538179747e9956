package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): AdMob's HTTP URL pinger under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class HttpUrlPinger {
    public final String userAgent;

    public HttpUrlPinger(String userAgent) {
        this.userAgent = userAgent;
    }

    public void pingUrl(String url) {
    }
}
