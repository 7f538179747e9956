/*
 * Click handler bound to a MainActivity and a tab index fixed at construction. Indices 0 to 4 call
 * openScreen with 1, 2, 3, 5 and 4 respectively. Any other index opens the qureka_url string
 * resource through an ACTION_VIEW intent that carries Custom Tabs extras.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.meta.downloader.MainActivity;
import com.meta.downloader.R;

import androidx.core.content.ContextCompat;

public final class NavClickListener implements View.OnClickListener {

    public final int tabIndex;
    public final MainActivity activity;

    public NavClickListener(final MainActivity activity, final int index) {
        tabIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The mapping is not index plus one throughout: tab 3 opens screen 5 and tab 4 opens
        // screen 4.
        switch (tabIndex) {
            case 0: {
                int flags = MainActivity.DEFAULT_FLAGS;
                this.activity.openScreen(1);
                return;
            }
            case 1: {
                int flags = MainActivity.DEFAULT_FLAGS;
                this.activity.openScreen(2);
                return;
            }
            case 2: {
                int flags = MainActivity.DEFAULT_FLAGS;
                this.activity.openScreen(3);
                return;
            }
            case 3: {
                int flags = MainActivity.DEFAULT_FLAGS;
                this.activity.openScreen(5);
                return;
            }
            case 4: {
                int flags = MainActivity.DEFAULT_FLAGS;
                this.activity.openScreen(4);
                return;
            }
            default: {
                Activity activity = this.activity;
                int flags = MainActivity.DEFAULT_FLAGS;
                // Reached for negative indices and for any index of 5 or more.
                String url = activity.getString(R.string.qureka_url);
                // Opens the URL in a Custom Tab.
                Intent intent = new Intent("android.intent.action.VIEW");
                // A new Intent has no extras, so this branch always runs; under the Custom Tabs
                // protocol the session key's presence, even with a null binder, marks the intent
                // as a Custom Tab request.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle = new Bundle();
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtras(new Bundle());
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                // Uri.parse does not validate, so a malformed string still produces an intent.
                intent.setData(Uri.parse(url));
                // No options bundle is passed; if no installed app handles the VIEW intent,
                // startActivity throws ActivityNotFoundException.
                ContextCompat.startActivity(activity, intent, null);
                return;
            }
        }
    }
}
