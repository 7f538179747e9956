/*
 * Holds the music asset that Gson reads from a music_asset_info field and exposes that asset's
 * download URL.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class StoryMusic implements Serializable {

    public StoryMusic() {
    }
    @SerializedName("music_asset_info")
    private MusicAsset musicAsset;
    public MusicAsset getMusicAsset() {
        return musicAsset;
    }
    /**
     * Throws NullPointerException when no music asset was parsed or set.
     */
    public String getMusicAssetUrl() {
        return musicAsset.getMusicDownloadUrl();
    }
    public void setMusicAsset(MusicAsset musicAsset) {
        this.musicAsset = musicAsset;
    }
}
