/*
 * Holds the tagged-user entries from a post's usertags object, parsed as ReelMentions from its in
 * array.
 */
package com.meta.downloader.dto.instapost;

import com.google.gson.annotations.SerializedName;

import com.meta.downloader.dto.ReelMentions;

import java.io.Serializable;
import java.util.ArrayList;

class UserTags implements Serializable {

    @SerializedName("in")
    public ArrayList<ReelMentions> userMentions;

    public UserTags() {
    }

    public ArrayList<ReelMentions> getUserMentions() {
        // Turns both a missing list and an empty list into null, so callers need only one null
        // check.
        if (userMentions == null || userMentions.size() == 0) {
            return null;
        }
        return userMentions;
    }

    public void setUserMentions(ArrayList<ReelMentions> userMentions) {
        this.userMentions = userMentions;
    }
}
