/*
 * Models one post, or one carousel entry, as parsed by Gson, plus two fields the app sets: the
 * downloaded flag and the saved path. A non-empty video_versions list makes the item a video, and
 * the URL and path getters then read the first video version. Otherwise they read the first image
 * candidate. getFilePath turns that URL into a file name, which PostListConsumer checks against a
 * list to set the downloaded flag, and carousel children are nested items of this same type.
 */
package com.meta.downloader.dto.instapost;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import com.meta.downloader.dto.MusicAsset;
import com.meta.downloader.dto.ReelMentions;
import com.meta.downloader.dto.User;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class InstaPostItem implements Serializable {
    /**
     * Plain caption set through setCaptionText, used only when the caption object is null.
     */
    public String captionText;
    @SerializedName("id")
    private String id;
    @SerializedName("image_versions2")
    private ImageItems imageItems;
    @SerializedName("video_versions")
    private ArrayList<Items> videoItems;
    /**
     * Starts false and is set by setDownloaded, for example from PostListConsumer's file-name
     * check.
     */
    private boolean isDownloaded = false;
    private String downloadedPath;
    @SerializedName("taken_at")
    private long uploadedAt;
    @SerializedName("user")
    public User user;
    @SerializedName("clips_metadata")
    public ClipsMetaData clipsMetaData;
    @SerializedName("carousel_media")
    public ArrayList<InstaPostItem> carouselMedia;
    @SerializedName("usertags")
    public UserTags userTags;
    @SerializedName("caption")
    public Caption caption;

    /**
     * The caption object takes precedence: when it exists, its text is returned even if that text
     * is null.
     */
    public String getCaptionText() {
        if (caption != null) {
            return caption.getCaptionText();
        }
        if (captionText != null) {
            return captionText;
        }
        return null;
    }

    public String getDisplayUrl() {
        if (isVideo()) {
            return getVideoUrlForDownload();
        }
        return getImageUrlForDownload();
    }

    public String getDownloadedPath() {
        return downloadedPath;
    }

    public String getFilePath() {
        String videoOrImagePath = getVideoOrImagePath();
        try {
            return Uri.parse(videoOrImagePath).getLastPathSegment();
        } catch (Exception e) {
            e.printStackTrace();
            return isVideo() ? getId() + ".mp4" : getId() + ".jpg";
        }

    }

    public String getId() {
        return id;
    }

    public ImageItems getImageItems() {
        return imageItems;
    }

    public String getImageUrlForDownload() {
        if (imageItems == null)
            return null;
        // Throws NullPointerException when image_versions2 exists but has no candidates list.
        ArrayList<Items> images = imageItems.getImages();
        if (images.size() > 0) {
            return images.get(0).getUrl();
        }
        return null;
    }

    public ArrayList<InstaPostItem> getItems() {
        // Single-media posts get a new empty list, so callers can iterate without a null check.
        // Anything added to that list is not stored on the item.
        return carouselMedia == null ? new ArrayList<>() : carouselMedia;
    }

    public ArrayList<ReelMentions> getMentionedUsers() {
        // Null when the post has no usertags. UserTags also turns an empty in list into null.
        if (null == userTags)
            return null;
        return userTags.getUserMentions();
    }

    /**
     * The original sound is added before embedded music, so a clip with both yields two entries in
     * that order. Null is returned instead of an empty list when neither exists.
     */
    public ArrayList<MusicAsset> getMusicUrls() {
        ArrayList<MusicAsset> musicUrls = new ArrayList<>();
        if (clipsMetaData != null) {
            if (clipsMetaData.getOriginalSoundInfo() != null)
                musicUrls.add(clipsMetaData.getOriginalSoundInfo());
            if (clipsMetaData.getEmbeddedMusic() != null)
                musicUrls.add(clipsMetaData.getEmbeddedMusic());
        }
        return musicUrls.size() <= 0 ? null : musicUrls;
    }

    public long getUploadedAt() {
        return uploadedAt;
    }

    public String getUploadedTime() {
        // A taken_at of zero means unset and gives an empty string.
        if (uploadedAt == 0)
            return "";
        // taken_at is in seconds, so it is multiplied by 1000 for Date; for example, 1500 becomes
        // 1500000 ms. It is then formatted in the device locale as hour, minute, AM/PM marker,
        // month and day.
        Date d = new Date(uploadedAt * 1000);
        SimpleDateFormat f = new SimpleDateFormat("hh:mm a MMM dd", Locale.getDefault());
        return f.format(d);
    }

    public User getUser() {
        return user;
    }

    public ArrayList<Items> getVideoItems() {
        return videoItems;
    }

    public String getVideoOrImagePath() {
        if (isVideo()) {
            return getVideoUrlForDownload();
        } else {
            return getImageUrlForDownload();
        }
    }

    /**
     * Null when video_versions is absent or empty; otherwise the first listed version's URL.
     */
    public String getVideoUrlForDownload() {
        if (videoItems == null)
            return null;
        if (videoItems.size() > 0) {
            return videoItems.get(0).getUrl();
        }
        return null;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean isVideo() {
        // Only a non-empty list counts, so an empty video_versions list sends the item down the
        // image path.
        return videoItems != null && !videoItems.isEmpty();
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setDownloadedPath(String downloadedPath) {
        this.downloadedPath = downloadedPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageItems(ImageItems imageItems) {
        this.imageItems = imageItems;
    }

    public void setUploadedAt(long uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVideoItems(ArrayList<Items> videoItems) {
        this.videoItems = videoItems;
    }
}
