package com.google.android.gms.internal.ads;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the layout insta_fragment (InstaFragment), built by InstaFragment.Q from the
 * views it looks up. Fields keep the names InstaFragment and its listeners read.
 */
public final class c_2 {
    /** The root. */
    public final NestedScrollView a;
    /** downloadPost: submits the link. */
    public final MaterialButton submitButton;
    /** pasteUrl: pastes the clipboard link. */
    public final MaterialButton f;
    public final LinearProgressIndicator postProgress;
    /** storiesProgress: shown while one account's stories load. */
    public final LinearProgressIndicator reelsProgress;
    /** storiesText. */
    public final MaterialTextView i;
    /** switchButton: the login switch. */
    public final SwitchMaterial loginSwitch;
    public final LinearProgressIndicator trayProgress;
    /** urlOutlineField. */
    public final TextInputLayout urlLayout;
    /** urlField. */
    public final TextInputEditText urlInput;
    /** users: the story tray. */
    public final RecyclerView n;
    /** viewStories: the card shown while logged out. */
    public final MaterialCardView o;
    /** items: the stories of the selected account. */
    public final RecyclerView p;
    /** openInstagram: the login button on the viewStories card. */
    public final MaterialButton r;

    public c_2(NestedScrollView root, MaterialCardView card, MaterialButton downloadPost,
               LinearLayout fragmentLayout, ShapeableImageView image, RecyclerView items,
               LinearLayout mainLayout, MaterialButton openInstagram, MaterialButton pasteUrl,
               LinearProgressIndicator postProgress, LinearProgressIndicator storiesProgress,
               MaterialTextView storiesText, SwitchMaterial switchButton,
               LinearProgressIndicator trayProgress, TextInputEditText urlField,
               TextInputLayout urlOutlineField, RecyclerView users, MaterialCardView viewStories) {
        this.a = root;
        this.submitButton = downloadPost;
        this.f = pasteUrl;
        this.postProgress = postProgress;
        this.reelsProgress = storiesProgress;
        this.i = storiesText;
        this.loginSwitch = switchButton;
        this.trayProgress = trayProgress;
        this.urlLayout = urlOutlineField;
        this.urlInput = urlField;
        this.n = users;
        this.o = viewStories;
        this.p = items;
        this.r = openInstagram;
    }
}
