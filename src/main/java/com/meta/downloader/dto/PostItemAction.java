/*
 * Wraps four per-item actions as one Consumer, picked by kind. Kinds 0 and 1 pass the stored User
 * and the incoming PostItem to the static attachUser methods on InstaPost and PostGraphQl. Kind 2
 * sets that user on an InstaPostItem, and any other kind sets a caption. The target field holds
 * either a User or a caption string, so the kind must match the constructor that was used.
 */
package com.meta.downloader.dto;

import com.meta.downloader.dto.instapost.InstaPostItem;

import java.util.function.Consumer;

/* Applies a user or caption to a post item; the action is chosen by kind. */
public final class PostItemAction implements Consumer {

    public final int kind;
    public final Object target;

    public PostItemAction(User user, int kind) {
        this.kind = kind;
        this.target = user;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                InstaPost.attachUser((User) this.target, (PostItem) obj);
                return;
            case 1:
                PostGraphQl.attachUser((User) this.target, (PostItem) obj);
                return;
            case 2:
                ((InstaPostItem) obj).setUser((User) this.target);
                return;
            default:
                ((InstaPostItem) obj).setCaptionText((String) this.target);
                return;
        }
    }

    /**
     * Kind 3 lands in the default branch, which casts target to String and stores it as the item's
     * plain caption.
     */
    public PostItemAction(String captionText) {
        this.kind = 3;
        this.target = captionText;
    }
}
