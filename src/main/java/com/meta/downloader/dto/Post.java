/*
 * Holds a post's owner and capture time, together with four lists about its media: thumbnail URLs,
 * image or video URLs, downloaded flags and video flags. All fields are private and set only
 * through setters, and no value is derived.
 */
package com.meta.downloader.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class Post implements Serializable {


    private User user;

    /**
     * This is a boxed Double, so it stays null until set, unlike the primitive long times in the
     * story and highlight types.
     */
    private Double takenAt;

    private ArrayList<String> thumbnailUrls;

    private ArrayList<String> imageOrVideoUrls;

    /**
     * The list holds boxed Booleans, so an entry can be null, and unboxing a null entry throws
     * NullPointerException.
     */
    private ArrayList<Boolean> hasDownloaded;

    private ArrayList<Boolean> hasVideo;

    public ArrayList<Boolean> getHasDownloaded() {
        return hasDownloaded;
    }

    public ArrayList<Boolean> getHasVideo() {
        return hasVideo;
    }

    public ArrayList<String> getImageOrVideoUrls() {
        return imageOrVideoUrls;
    }

    public Double getTakenAt() {
        return takenAt;
    }

    public ArrayList<String> getThumbnailUrls() {
        return thumbnailUrls;
    }

    public User getUser() {
        return user;
    }

    public void setHasDownloaded(ArrayList<Boolean> hasDownloaded) {
        this.hasDownloaded = hasDownloaded;
    }

    public void setHasVideo(ArrayList<Boolean> hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setImageOrVideoUrls(ArrayList<String> imageOrVideoUrls) {
        this.imageOrVideoUrls = imageOrVideoUrls;
    }

    public void setTakenAt(Double takenAt) {
        this.takenAt = takenAt;
    }

    public void setThumbnailUrls(ArrayList<String> thumbnailUrls) {
        this.thumbnailUrls = thumbnailUrls;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
