package tb;

import android.content.Context;

/**
 * Declaration for the merged library pieces (GUIDE case D): the rating dialog library's preference
 * helper under its shrunk name; c(context) remembers when "rate later" was clicked.
 */
public final class b_2 {
    public static void c(Context context) {
        context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
                .putLong("remind_later_time", System.currentTimeMillis()).apply();
    }
}
