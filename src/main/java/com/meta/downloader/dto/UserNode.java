/*
 * Unwraps one edge of an edges array, holding the ReelMentions found under its node key. UserEdge
 * reads it through getMentions.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class UserNode implements Serializable {

    public UserNode() {
    }
    @SerializedName("node")
    public ReelMentions mentions;

    public ReelMentions getMentions() {
        return mentions;
    }

    public void setMentions(ReelMentions mentions) {
        this.mentions = mentions;
    }
}
