/*
 * Wraps the story_link object of a link sticker. InstaStatusReelsItem collects these into a list
 * of StoryEmbeddedLink.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class StoryLink implements Serializable {

    @SerializedName("story_link")
    public StoryEmbeddedLink storyEmbeddedLink;

    public StoryLink() {
    }

    public StoryEmbeddedLink getStoryEmbeddedLink() {
        return storyEmbeddedLink;
    }

    /**
     * Requires storyEmbeddedLink and returns its raw url, not the redirected target.
     */
    public String getUrl() {
        return storyEmbeddedLink.getUrl();
    }

    public void setStoryEmbeddedLink(StoryEmbeddedLink storyEmbeddedLink) {
        this.storyEmbeddedLink = storyEmbeddedLink;
    }
}
