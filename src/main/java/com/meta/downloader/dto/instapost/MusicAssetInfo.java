/*
 * Wraps the music asset nested under music_asset_info inside a clip's music_info object.
 * ClipsMetaData.getEmbeddedMusic unwraps it.
 */
package com.meta.downloader.dto.instapost;

import com.google.gson.annotations.SerializedName;

import com.meta.downloader.dto.MusicAsset;

import java.io.Serializable;

class MusicAssetInfo implements Serializable {

    @SerializedName("music_asset_info")
    public MusicAsset embeddedMusic;
    public MusicAssetInfo() {
    }

    public MusicAsset getEmbeddedMusic() {
        return embeddedMusic;
    }

    public void setEmbeddedMusic(MusicAsset embeddedMusic) {
        this.embeddedMusic = embeddedMusic;
    }
}
