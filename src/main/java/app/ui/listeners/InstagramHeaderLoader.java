/*
 * Serves two roles for WebActivity. As a refresh listener it reloads the web view. As an RxJava
 * consumer it takes a page's HTML, extracts two numeric values with regular expressions, and
 * stores them in the activity's preferences under X-IG-App-ID and X-ASBD-ID.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meta.downloader.activities.WebActivity;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.functions.Consumer;

public final class InstagramHeaderLoader implements SwipeRefreshLayout.OnRefreshListener, Consumer {

    public final WebActivity activity;

    /**
     * The kind argument is ignored.
     */
    public InstagramHeaderLoader(WebActivity activity, int kind) {
        this.activity = activity;
    }

    /** Pull to refresh on the login page: loads it again. */
    @Override
    public void onRefresh() {
        activity.webView.reload();
        // Clears the spinner immediately instead of waiting for the reload to finish.
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void accept(Object o) {
        String response = (String) o;
        String htmlPage = response;

        // The cookie and user-agent entries are never read afterwards; only the two extracted
        // values are logged and saved.
        HashMap headers = new HashMap<>();
        headers.put("cookie", "");
        headers.put("user-agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.3 Safari/605.1.15");

        try{
            Pattern igId = Pattern.compile("e.instagramWebDesktopFBAppId='(\\d+)',");
            Matcher mi = igId.matcher(htmlPage);
            // Group 1 is the digit run inside the quotes of the first match; when there is no
            // match the key stays absent and later reads return null.
            if(mi.find()){
                headers.put("X-IG-App-ID", mi.group(1));
            }

            Pattern asbdId = Pattern.compile("e.ASBD_ID='(\\d+)'");
            Matcher mi3 = asbdId.matcher(htmlPage);
            if(mi3.find()){
                headers.put("X-ASBD-ID", mi3.group(1));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        Log.e(activity.tag, "getHeaders: X-IG-App-ID -> " + ((String) headers.get("X-IG-App-ID")));
        Log.e(activity.tag, "getHeaders: X-ASBD-ID -> " + ((String) headers.get("X-ASBD-ID")));

        // When a pattern did not match, null is passed, and SharedPreferences putString with null
        // removes the key instead of storing it.
        activity.preferences.edit().putString("X-IG-App-ID", (String) headers.get("X-IG-App-ID")).apply();
        activity.preferences.edit().putString("X-ASBD-ID", (String) headers.get("X-ASBD-ID")).apply();
    }

}
