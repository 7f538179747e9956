/*
 * Handles the positive button of two dialogs, with the branch chosen by the kind each constructor
 * fixes. Kind 0 deletes a folder tree for a GalleryActivity. Only when that deletion succeeds does
 * it refresh the gallery's Whatsapp card and loading animation and show an interstitial ad. Kind 1
 * logs the click and passes the context to tb.b_2.c. Both constructors store their arguments in
 * untyped target and payload fields that onClick casts back, so each kind only works with its own
 * constructor.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;

import app.download.FileHelper;
import com.meta.downloader.activities.GalleryActivity;

import java.io.File;
import java.util.Objects;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    // 0: delete the Whatsapp folder, 1: rate-later button of the rating dialog
    public final int kind;
    /**
     * Holds the GalleryActivity for kind 0 or the Context for kind 1; onClick casts it back to
     * that type.
     */
    public final Object target;
    /**
     * Holds the File to delete for kind 0 or the rb.a_2 for kind 1.
     */
    public final Object payload;

    public DialogClickListener(GalleryActivity activity, File file) {
        this.kind = 0;
        this.target = activity;
        this.payload = file;
    }

    public DialogClickListener(Context context, rb.a_2 rateLaterButton) {
        this.kind = 1;
        this.target = context;
        this.payload = rateLaterButton;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                GalleryActivity gallery = (GalleryActivity) this.target;
                File file = (File) this.payload;
                int DEFAULT_FLAG = GalleryActivity.DEFAULT_FLAG;
                Objects.requireNonNull(gallery);
                // When deleteRecursively reports false, no toast, refresh or ad follows, and the
                // gallery state stays as it was.
                if (FileHelper.deleteRecursively(file)) {
                    Toast.makeText(gallery, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                    gallery.updateWhatsappCard();
                    gallery.hasWhatsapp = true;
                    gallery.updateLoadingAnimation();
                    gallery.showInterstitialAd();
                }
                return;
            }
            default: {
                Context context = (Context) this.target;
                rb.a_2 rateLater = (rb.a_2) this.payload;
                float defaultValue = sb.g_2.a;
                // Both checks throw on a null value before anything is logged or passed on.
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(rateLater, "$rateLaterButton");
                Log.i("awesome_app_rating", "Rate later button clicked.");
                tb.b_2.c(context);
                Log.i("awesome_app_rating", "Rate later button has no click listener.");
            }
        }
    }
}
