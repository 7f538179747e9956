/*
 * Describes a music track attached to a story sticker, as Gson reads it.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MusicAsset implements Serializable {
    @SerializedName("progressive_download_url")
    private String musicDownloadAlternateUrl;

    @SerializedName("fast_start_progressive_download_url")
    private String musicDownloadUrl;

    @SerializedName("cover_artwork_uri")
    private String coverArtworkUri;

    @SerializedName("title")
    private String title;

    public MusicAsset() {
    }

    public String getCoverArtworkUri() {
        return coverArtworkUri;
    }

    /**
     * Prefers the fast-start progressive URL and falls back to the plain progressive one when the
     * former is null; it returns null if both are. The field names are crossed with their keys:
     * musicDownloadUrl holds fast_start_progressive_download_url.
     */
    public String getMusicDownloadUrl() {
        if (musicDownloadUrl != null) {
            return musicDownloadUrl;
        }
        return musicDownloadAlternateUrl;
    }

    /**
     * Substitutes "Embedded Music" when no title was parsed.
     */
    public String getTitle() {
        return title != null ? title : "Embedded Music";
    }

    public void setCoverArtworkUri(String coverArtworkUri) {
        this.coverArtworkUri = coverArtworkUri;
    }

    /**
     * Sets the preferred field, which getMusicDownloadUrl returns first whenever it is non-null.
     */
    public void setMusicDownloadUrl(String musicDownloadUrl) {
        this.musicDownloadUrl = musicDownloadUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
