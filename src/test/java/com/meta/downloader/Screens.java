package com.meta.downloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: what the screen tests do to the app's screens, as a user would. */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses button of the latest dialog. */
    public static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * Runs the main looper until done holds, for 5 seconds at most. The clock moves on with it, so the
     * delayed work of other loopers (the player's thread) runs too.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        boolean reached = false;
        for (int i = 0; i < 500 && !(reached = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(reached);
    }

    /** The text that a snackbar shows, or null where none was made. */
    public static String shownText(Snackbar snackbar) {
        return snackbar == null ? null : ((TextView) snackbar.getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** Lays the list out and returns the row at position. */
    public static View row(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 3000);
        return recycler.getChildAt(position);
    }

    /** An empty file in the app's folder of the network on shared storage. */
    public static File saved(String folder, String name) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Meta Downloader/" + folder + "/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /** Taps the toolbar's up button. */
    public static void back(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
    }
}
