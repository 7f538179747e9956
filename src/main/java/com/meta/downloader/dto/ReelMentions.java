/*
 * Wraps the user mentioned in a story and forwards the name and picture getters to it. Every
 * getter needs user to be set.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReelMentions implements Serializable {

    @SerializedName("user")
    private User user;

    public ReelMentions() {
    }

    public String getFullName() {
        return user.getFullName();
    }

    public String getProfilePicUrl() {
        return user.getProfilePicUrl();
    }

    /**
     * Appends the username to the Instagram profile base; a null username ends the result with the
     * text null.
     */
    public String getUserInstaUrl() {
        return "https://www.instagram.com/" + user.getUserName();
    }

    public String getUserName() {
        return user.getUserName();
    }

    public void setUser(User user) {
        this.user = user;
    }
}
