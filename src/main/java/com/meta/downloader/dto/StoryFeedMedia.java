/*
 * Holds a feed post shared into a story, identified by its media code.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class StoryFeedMedia implements Serializable {

    @SerializedName("media_code")
    private String mediaCode;


    public StoryFeedMedia() {
    }

    public String getMediaCode() {
        return mediaCode;
    }

    /**
     * Formats the code into the post URL; a null code puts the literal text null in the path.
     */
    public String getPostUrl() {
        return String.format("https://www.instagram.com/p/%s/", mediaCode);
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }
}
