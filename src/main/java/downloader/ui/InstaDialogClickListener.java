/*
 * Dialog button handler for the Instagram screen: kind 0 calls the fragment's logout, and any
 * other kind turns the login switch back on.
 */
package downloader.ui;

import android.content.DialogInterface;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meta.downloader.fragments.InstaFragment;

public final class InstaDialogClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Chosen by the creator; only 0 is distinguished, and every other value resets the switch.
     */
    public final int kind;
    public final InstaFragment fragment;

    public InstaDialogClickListener(InstaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                fragment.logout();
                break;
            default:
                ((SwitchMaterial) fragment.binding.loginSwitch).setChecked(true);
                break;
        }
    }
}
