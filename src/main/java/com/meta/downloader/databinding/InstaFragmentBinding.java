package com.meta.downloader.databinding;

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
 * View binding of the layout insta_fragment (InstaFragment), built by InstaFragment.onCreateView
 * from the views it looks up. Fields keep the names InstaFragment and its listeners read.
 */
public final class InstaFragmentBinding {
    public final NestedScrollView root;
    /** downloadPost: submits the link. */
    public final MaterialButton submitButton;
    /** Pastes the clipboard link. */
    public final MaterialButton pasteUrl;
    public final LinearProgressIndicator postProgress;
    /** storiesProgress: shown while one account's stories load. */
    public final LinearProgressIndicator reelsProgress;
    public final MaterialTextView storiesText;
    /** switchButton: the login switch. */
    public final SwitchMaterial loginSwitch;
    public final LinearProgressIndicator trayProgress;
    /** urlOutlineField. */
    public final TextInputLayout urlLayout;
    /** urlField. */
    public final TextInputEditText urlInput;
    /** The story tray. */
    public final RecyclerView users;
    /** The card shown while logged out. */
    public final MaterialCardView viewStories;
    /** The stories of the selected account. */
    public final RecyclerView items;
    /** The login button on the viewStories card. */
    public final MaterialButton openInstagram;

    public InstaFragmentBinding(NestedScrollView root, MaterialCardView card, MaterialButton downloadPost,
                                LinearLayout fragmentLayout, ShapeableImageView image, RecyclerView items,
                                LinearLayout mainLayout, MaterialButton openInstagram, MaterialButton pasteUrl,
                                LinearProgressIndicator postProgress, LinearProgressIndicator storiesProgress,
                                MaterialTextView storiesText, SwitchMaterial switchButton,
                                LinearProgressIndicator trayProgress, TextInputEditText urlField,
                                TextInputLayout urlOutlineField, RecyclerView users, MaterialCardView viewStories) {
        this.root = root;
        this.submitButton = downloadPost;
        this.pasteUrl = pasteUrl;
        this.postProgress = postProgress;
        this.reelsProgress = storiesProgress;
        this.storiesText = storiesText;
        this.loginSwitch = switchButton;
        this.trayProgress = trayProgress;
        this.urlLayout = urlOutlineField;
        this.urlInput = urlField;
        this.users = users;
        this.viewStories = viewStories;
        this.items = items;
        this.openInstagram = openInstagram;
    }
}
