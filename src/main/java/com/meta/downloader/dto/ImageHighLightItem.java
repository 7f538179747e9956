/*
 * Holds one image URL that Gson maps from the url key; CroppedMedia wraps it as a highlight cover.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class ImageHighLightItem implements Serializable {

    @SerializedName("url")
    public String url;

    public ImageHighLightItem() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
