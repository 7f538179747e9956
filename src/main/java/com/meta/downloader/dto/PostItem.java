/*
 * Models one media item of a post as Gson reads it. It serves both for the whole shortcode media
 * and for each sidecar child. The download URL depends on isVideo, and the file name used for
 * download matching comes from that URL.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import app.download.FileHelper;

public class PostItem implements Serializable {

    @SerializedName("display_url")
    public String displayUrl;

    @SerializedName("video_url")
    public String videoUrl;

    @SerializedName("is_video")
    public boolean isVideo;

    @SerializedName("display_resources")
    public ArrayList<DisplayResources> displayResources;

    @SerializedName("thumbnail_src")
    public String thumbNailForVideo;

    public boolean isDownloaded;

    @SerializedName("owner")
    public User user;

    @SerializedName("edge_media_to_tagged_user")
    public UserEdge userEdge;

    public PostItem() {
    }

    /**
     * Videos use video_url. Images use the first display resource, so displayResources must be
     * non-empty for images.
     */
    public String getDisplayUrl() {
        return isVideo ? videoUrl : displayResources.get(0).getDisplayUrl();
    }

    /**
     * Passes the download URL to FileHelper.lastPathSegment; PostGraphQl compares the result with
     * the names of downloaded files.
     */
    public String getFilePath() {
        return FileHelper.lastPathSegment(getDisplayUrl());
    }

    /**
     * Returns the tagged-user nodes and requires edge_media_to_tagged_user to have been present.
     */
    public ArrayList<ReelMentions> getMentionedUsers() {
        return userEdge.getUserNodes();
    }


    public String getThumbNailForVideo() {
        return thumbNailForVideo;
    }

    /**
     * Reads the first display resource even for videos; the video thumbnail is a separate field.
     */
    public String getThumbNailUrl() {
        return displayResources.get(0).getDisplayUrl();
    }

    public User getUser() {
        return user;
    }

    public UserEdge getUserEdge() {
        return userEdge;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
