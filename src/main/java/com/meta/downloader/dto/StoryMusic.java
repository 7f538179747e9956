package com.meta.downloader.dto;

import bb.b_2;

import java.io.Serializable;

/**
 * getMusicAssetUrl needs musicAsset set; with it null the call throws NullPointerException.
 */
class StoryMusic implements Serializable {

    public StoryMusic() {
    }
    @b_2("music_asset_info")
    private MusicAsset musicAsset;
    public MusicAsset getMusicAsset() {
        return musicAsset;
    }
    public String getMusicAssetUrl() {
        return musicAsset.getMusicDownloadUrl();
    }
    public void setMusicAsset(MusicAsset musicAsset) {
        this.musicAsset = musicAsset;
    }
}
