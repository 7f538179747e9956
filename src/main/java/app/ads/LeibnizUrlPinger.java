/*
 * HTTP URL pinger that logs every URL it is given and then skips the network call for any URL
 * whose scheme is exactly oda.
 */
package app.ads;

import android.net.Uri;

import adcontext.AdContext;

/**
 * Only logs oda:// URLs and pings all other URLs over HTTP.
 */
public final class LeibnizUrlPinger extends HttpUrlPinger {

    /**
     * The AdContext argument is not stored; only the user agent reaches the superclass.
     */
    public LeibnizUrlPinger(AdContext application, String userAgent) {
        super(userAgent);
    }

    @Override
    public final void pingUrl(String url) {
        // String.valueOf turns a null URL into the text null for the log line.
        AdLog.log(new StringBuilder(String.valueOf(url).length() + 32).append("LeibnizHttpUrlPinger pinging URL: ").append(url).toString());

        if ("oda".equals(Uri.parse(url).getScheme())) {
            return;
        }
        AdLog.log("URL does not match oda:// scheme, falling back on HttpUrlPinger");
        super.pingUrl(url);
    }

}
