package app.ui.listeners;

import android.content.Context;

import com.meta.downloader.activities.ViewPagerActivity;

public class ViewPagerInjectListener implements c.b_2 {
    public final ViewPagerBaseActivity activity;

    public ViewPagerInjectListener(ViewPagerBaseActivity viewPagerActivity){
        this.activity = viewPagerActivity;
    }

    @Override
    public void a(Context context) {
        // The injected flag makes injection run once, even if this callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            ViewPagerInjector i = (ViewPagerInjector) activity.e();
            i.inject((ViewPagerActivity) activity);
        }
    }
}
