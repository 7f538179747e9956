/*
 * Holds the tray array of highlight entries exactly as parsed. The list is null when the response
 * has no tray field, so callers must check for that themselves.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserHighLights implements Serializable {

    @SerializedName("tray")
    public ArrayList<HighLightsTrayItem> highLightsTrayItems;
    public ArrayList<HighLightsTrayItem> getHighLightsTrayItems() {
        return highLightsTrayItems;
    }
    public void setHighLightsTrayItems(ArrayList<HighLightsTrayItem> highLightsTrayItems) {
        this.highLightsTrayItems = highLightsTrayItems;
    }
}
