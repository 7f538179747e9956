package standin;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Stand-in setting, not app code: when the system property {@code downloader.server} is set (e.g.
 * {@code http://127.0.0.1:8080}), the app's Instagram client and Facebook page fetch go to that
 * server (see {@link StandInServer}) instead of the hosts the code names. Unset, URLs stay as given.
 */
public final class Redirect {

    public static final String PROPERTY = "downloader.server";

    /** The URL with its scheme, host and port replaced by the server's, when the setting is on. */
    public static String url(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) return url;
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /** An OkHttp client that sends every request through {@link #url(String)}. */
    public static OkHttpClient client() {
        return new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(url(chain.request().url().toString())).build())).build();
    }
}
