/*
 * Holds a file path together with video and downloaded flags, all set by callers through setters.
 * Both flags start false and no field has a serialized name.
 */
package com.meta.downloader.dto;

public class ItemWhatsapp {

    private boolean isDownloaded;

    private boolean isVideo;

    private String path;

    public ItemWhatsapp() {
    }

    public String getPath() {
        return path;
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

    public void setPath(String path) {
        this.path = path;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
