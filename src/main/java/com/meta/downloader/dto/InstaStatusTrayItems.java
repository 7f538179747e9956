/*
 * Groups one user's story items with their owner, which Gson reads from either the user or the
 * owner key, plus a selection flag. getFullName and getProfilePicUrl fall back to "user" and an
 * empty string when no owner was parsed. getUserName has no such fallback and needs user to be
 * set.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InstaStatusTrayItems {

    public InstaStatusTrayItems() {
    }

    @SerializedName(value = "user", alternate = "owner")
    private User user;

    /**
     * The id key of this tray entry, stored as the user id.
     */
    @SerializedName("id")
    private String userId;

    @SerializedName("items")
    private ArrayList<InstaStatusReelsItem> instaStatusReelsItems;

    /**
     * Selection flag, public and also set through setSelected; it starts false.
     */
    public boolean isSelected;

    public String getFullName() {
        return user != null ? user.getFullName() : "user";
    }

    public ArrayList<InstaStatusReelsItem> getInstaStatusReelsItems() {
        return instaStatusReelsItems;
    }

    public String getProfilePicUrl() {
        return user != null ? user.getProfilePicUrl() : "";
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return user.getUserName();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setInstaStatusReelsItems(ArrayList<InstaStatusReelsItem> instaStatusReelsItems) {
        this.instaStatusReelsItems = instaStatusReelsItems;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
