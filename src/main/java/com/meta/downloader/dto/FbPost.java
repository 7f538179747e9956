/*
 * Carries one Facebook post's data for display and download tracking, through public fields with
 * matching getters and setters. None of the fields has a serialized name, so callers fill them
 * through setters or the fields themselves. The publisher title and logo start as empty strings,
 * while the link, thumbnail and publisher URL start as null.
 */
package com.meta.downloader.dto;

import java.io.Serializable;

public class FbPost implements Serializable {

    public String thumbnailUrl, link;

    public String publisherTitle = "";

    public String publisherUrl;

    public String publisherLogo = "";

    public boolean isVideo;

    /**
     * Defaults to false until a caller sets it through setDownloaded.
     */
    public boolean isDownloaded;

    public FbPost() {
    }

    public String getLink() {
        return link;
    }

    public String getPublisherLogo() {
        return publisherLogo;
    }

    public String getPublisherTitle() {
        return publisherTitle;
    }

    public String getPublisherUrl() {
        return publisherUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPublisherLogo(String publisherLogo) {
        this.publisherLogo = publisherLogo;
    }

    public void setPublisherTitle(String publisherTitle) {
        this.publisherTitle = publisherTitle;
    }

    public void setPublisherUrl(String publisherUrl) {
        this.publisherUrl = publisherUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

}
