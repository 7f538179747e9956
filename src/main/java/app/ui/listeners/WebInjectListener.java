package app.ui.listeners;

import android.content.Context;

import com.meta.downloader.activities.WebActivity;

public class WebInjectListener implements c.b_2 {

    public final HiltInjectedActivity activity;

    public WebInjectListener(HiltInjectedActivity webActivity){
        this.activity = webActivity;
    }

    @Override
    public void a(Context context) {
        // The injected flag makes injection run once, even if this callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            WebActivityCallback entryPoint = (WebActivityCallback) activity.e();
            entryPoint.onWebActivity((WebActivity) activity);
        }
    }
}
