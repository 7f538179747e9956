/*
 * Holds a clip's music data: the original sound under original_sound_info, and licensed music
 * nested one level deeper under music_info. InstaPostItem.getMusicUrls collects both, with the
 * original sound first.
 */
package com.meta.downloader.dto.instapost;

import com.google.gson.annotations.SerializedName;

import com.meta.downloader.dto.MusicAsset;

import java.io.Serializable;

class ClipsMetaData implements Serializable {
    @SerializedName("music_info")
    public MusicAssetInfo embeddedMusic;

    public ClipsMetaData() {
    }
    @SerializedName("original_sound_info")
    public MusicAsset originalSoundInfo;

    /**
     * Unwraps the nested music_info object, returning null instead of throwing when it is absent.
     */
    public MusicAsset getEmbeddedMusic() {
        if (embeddedMusic != null) {
            return embeddedMusic.getEmbeddedMusic();
        }
        return null;
    }

    public MusicAsset getOriginalSoundInfo() {
        return originalSoundInfo;
    }

    public void setEmbeddedMusic(MusicAssetInfo embeddedMusic) {
        this.embeddedMusic = embeddedMusic;
    }

    public void setOriginalSoundInfo(MusicAsset originalSoundInfo) {
        this.originalSoundInfo = originalSoundInfo;
    }
}
