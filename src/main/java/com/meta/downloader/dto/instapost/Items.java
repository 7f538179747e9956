package com.meta.downloader.dto.instapost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of "candidates" or "video_versions": a media URL.
 */
public class Items implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
