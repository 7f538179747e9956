/*
 * Holds the candidates list of image versions from image_versions2. InstaPostItem uses the first
 * entry as its download URL.
 */
package com.meta.downloader.dto.instapost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageItems implements Serializable {
    @SerializedName("candidates")
    private ArrayList<Items> images;

    public ArrayList<Items> getImages() {
        return images;
    }

    public void setImages(ArrayList<Items> images) {
        this.images = images;
    }
}
