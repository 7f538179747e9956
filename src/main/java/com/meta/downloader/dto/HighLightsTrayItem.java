/*
 * Describes one highlight in a tray as Gson reads it, plus a selection flag set through
 * setSelected. Cover data sits in the chain coverMedia, CroppedMedia and ImageHighLightItem, and
 * getMediaUrl walks that chain to reach the cover URL.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HighLightsTrayItem implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("latest_reel_media")
    public long latestItemTime;

    @SerializedName("cover_media")
    public CroppedMedia coverMedia;

    public boolean isSelected;

    public HighLightsTrayItem() {
    }

    public String getId() {
        return id;
    }

    /**
     * Requires coverMedia to be set, because it is read without a check.
     */
    public ImageHighLightItem getImageItem() {
        return coverMedia.getItem();
    }

    /**
     * latestItemTime is in seconds, and zero means unset and gives an empty string. For example,
     * 60 becomes 60000 milliseconds, which is then formatted in the default locale and time zone.
     */
    public String getLatestItemInHighLightItem() {
        if (latestItemTime == 0)
            return "";
        Date date = new Date(latestItemTime * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a MMM dd", Locale.getDefault()); // the format of your date
        return sdf.format(date);
    }


    public long getLatestItemTime() {
        return latestItemTime;
    }

    public String getMediaUrl() {
        return getImageItem().getUrl();
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
