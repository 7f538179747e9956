/*
 * Holds one display resource entry; Gson maps its src key to displayUrl, and PostItem reads the
 * first entry's URL.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class DisplayResources implements Serializable {
    @SerializedName("src")
    public String displayUrl;


    public DisplayResources() {
    }

    public String getDisplayUrl() {
        return displayUrl;
    }


}
