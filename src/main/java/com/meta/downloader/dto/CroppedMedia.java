/*
 * Holds a highlight's cover image, which Gson reads from the cropped_image_version key.
 * HighLightsTrayItem reaches the cover URL through getItem.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class CroppedMedia implements Serializable {

    @SerializedName("cropped_image_version")
    public ImageHighLightItem item;

    public CroppedMedia() {
    }

    public ImageHighLightItem getItem() {
        return item;
    }

    public void setItem(ImageHighLightItem item) {
        this.item = item;
    }
}
