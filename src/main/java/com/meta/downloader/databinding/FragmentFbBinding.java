package com.meta.downloader.databinding;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_fb (FbFragment), built from the views FbFragment looks up: the link
 * field and its buttons, the progress bar, the publisher card and the list of posts.
 */
public final class FragmentFbBinding {
    public final NestedScrollView root;
    public final MaterialCardView card;
    /** downloadPost: fetches the posts of the link. */
    public final MaterialButton submitButton;
    public final LinearLayout fragmentLayout;
    public final MaterialButton pasteUrl;
    public final LinearProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    /** profilePic: the publisher's logo. */
    public final ShapeableImageView publisherLogo;
    public final TextInputEditText urlEditText;
    public final TextInputLayout urlInputLayout;
    /** userName: the publisher's title. */
    public final MaterialTextView publisherTitle;

    public FragmentFbBinding(NestedScrollView root, MaterialCardView card, MaterialButton downloadPost,
                             LinearLayout fragmentLayout, MaterialButton pasteUrl, LinearProgressIndicator postProgress,
                             RecyclerView posts, ShapeableImageView profilePic, TextInputEditText urlField,
                             TextInputLayout urlOutlineField, MaterialTextView userName) {
        this.root = root;
        this.card = card;
        this.submitButton = downloadPost;
        this.fragmentLayout = fragmentLayout;
        this.pasteUrl = pasteUrl;
        this.progressIndicator = postProgress;
        this.recyclerView = posts;
        this.publisherLogo = profilePic;
        this.urlEditText = urlField;
        this.urlInputLayout = urlOutlineField;
        this.publisherTitle = userName;
    }
}
