/*
 * Gson root for a story tray response. The list of per-user trays is read from either the tray or
 * the reels_media key.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InstaStatusTray {
    @SerializedName(value = "tray", alternate = "reels_media")
    private ArrayList<InstaStatusTrayItems> instaStatusReelsArrayList;

    public InstaStatusTray() {
    }

    public ArrayList<InstaStatusTrayItems> getInstaStatusReelsArrayList() {
        return instaStatusReelsArrayList;
    }



    public void setInstaStatusReelsArrayList(ArrayList<InstaStatusTrayItems> instaStatusReelsArrayList) {
        this.instaStatusReelsArrayList = instaStatusReelsArrayList;
    }

    /**
     * Returns only the first user's story items. The list must be present and non-empty, otherwise
     * this throws NullPointerException or IndexOutOfBoundsException.
     */
    public ArrayList<InstaStatusReelsItem> getInstaStatusReelsItems() {
        return instaStatusReelsArrayList.get(0).getInstaStatusReelsItems();
    }


}
