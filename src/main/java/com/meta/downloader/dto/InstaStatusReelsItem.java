/*
 * Models one story item as Gson reads it, together with local download state. Whether the item is
 * a video depends on whether video versions are present. That choice decides which URL
 * getVideoOrImagePath returns, and so which file name getFilePath derives. The sticker lists for
 * music, links and feed posts are flattened into plain lists of assets, links or post URLs. These
 * getters return null when the source list is absent, and the link and feed getters also return
 * null when it is empty.
 */
package com.meta.downloader.dto;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import com.meta.downloader.dto.instapost.ImageItems;
import com.meta.downloader.dto.instapost.Items;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class InstaStatusReelsItem implements Serializable {
    @SerializedName("id")
    private String id;

    /**
     * taken_at is in seconds since the epoch; getUploadedTime multiplies it by 1000 before
     * formatting.
     */
    @SerializedName("taken_at")
    private long uploadedAt;

    @SerializedName("video_versions")
    private ArrayList<Items> videoItems;

    @SerializedName("image_versions2")
    private ImageItems imageItems;

    @SerializedName("story_music_stickers")
    private ArrayList<StoryMusic> storyMusics;

    @SerializedName("reel_mentions")
    private ArrayList<ReelMentions> reelMentions;

    @SerializedName("story_link_stickers")
    private ArrayList<StoryLink> storyLinks;

    @SerializedName("story_feed_media")
    private ArrayList<StoryFeedMedia> storyFeedMedia;

    /**
     * Set only through setDownloadedPath; this class reads it nowhere but its getter.
     */
    private String downloadedPath;

    private boolean isDownloaded = false;

    public InstaStatusReelsItem() {
    }

    public String getDownloadedPath() {
        return downloadedPath;
    }

    /**
     * Takes the last path segment of the chosen download URL. For example, a URL ending in
     * /abc/123_n.jpg?x=1 gives 123_n.jpg, because the query is not part of the path. If parsing
     * throws, the method falls back to the id plus .mp4 or .jpg, chosen by isVideo.
     */
    public String getFilePath() {
        String path;
        String url = getVideoOrImagePath();
        try {
            Uri uri = Uri.parse(url);
            path = uri.getLastPathSegment();
        } catch (Exception e) {
            e.printStackTrace();
            path = isVideo() ? getId() + ".mp4" : getId() + ".jpg";
        }

        return path;
    }

    public String getId() {
        return id;
    }

    public ImageItems getImageItems() {
        return imageItems;
    }

    /**
     * Uses the first entry of image_versions2 and returns null when there are no images.
     */
    public String getImageUrlForDownload() {
        if (imageItems != null && imageItems.getImages().size() > 0) {
            return imageItems.getImages().get(0).getUrl();
        }
        return null;
    }

    /**
     * Returns the same list as getReelMentions, under the name PostItem also uses.
     */
    public ArrayList<ReelMentions> getMentionedUsers() {
        return reelMentions;
    }

    /**
     * Returns null when story_music_stickers is absent and an empty list when it is empty. Each
     * sticker adds its asset in the original order.
     */
    public ArrayList<MusicAsset> getMusicAssets() {
        if (storyMusics == null) {
            return null;
        }
        ArrayList<MusicAsset> musicAssets = new ArrayList<>();
        for (StoryMusic storyMusic : storyMusics) {
            musicAssets.add(storyMusic.getMusicAsset());
        }
        return musicAssets;
    }

    public ArrayList<ReelMentions> getReelMentions() {
        return reelMentions;
    }

    public ArrayList<StoryFeedMedia> getStoryFeedMedia() {
        return storyFeedMedia;
    }

    /**
     * Builds one post URL from each feed media's code. It returns null, not an empty list, when
     * there are none.
     */
    public ArrayList<String> getStoryFeeds() {
        ArrayList<String> postUrls = new ArrayList<>();
        if (storyFeedMedia == null || storyFeedMedia.isEmpty()) {
            return null;
        }
        for (StoryFeedMedia media : storyFeedMedia) {
            postUrls.add(media.getPostUrl());
        }
        return postUrls;
    }

    /**
     * Unwraps each link sticker into its embedded link, keeping the order. It returns null when
     * the list is absent or empty.
     */
    public ArrayList<StoryEmbeddedLink> getStoryLinks() {
        ArrayList<StoryEmbeddedLink> links = new ArrayList<>();
        if (storyLinks == null || storyLinks.isEmpty()) {
            return null;
        }
        for (StoryLink storyLink : storyLinks) {
            StoryEmbeddedLink storyEmbeddedLink = storyLink.getStoryEmbeddedLink();
            links.add(storyEmbeddedLink);
        }
        return links;
    }

    public ArrayList<StoryMusic> getStoryMusics() {
        return storyMusics;
    }

    public long getUploadedAt() {
        return uploadedAt;
    }

    /**
     * Uses the same seconds-to-milliseconds step as the highlight time: 90 becomes 90000 ms. Zero
     * means unknown and gives an empty string.
     */
    public String getUploadedTime() {
        if (uploadedAt == 0)
            return "";
        Date date = new Date(uploadedAt * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a MMM dd", Locale.getDefault()); // the format of your date
        return sdf.format(date);
    }

    public ArrayList<Items> getVideoItems() {
        return videoItems;
    }

    /**
     * Picks the first video version when isVideo holds, otherwise the first image version. Either
     * branch can return null.
     */
    public String getVideoOrImagePath() {
        return isVideo() ? getVideoUrlForDownload() : getImageUrlForDownload();
    }

    /**
     * Only the first video version is used; null when the list is absent or empty.
     */
    public String getVideoUrlForDownload() {
        if (videoItems != null && videoItems.size() > 0) {
            return videoItems.get(0).getUrl();
        }
        return null;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    /**
     * A story counts as video exactly when video_versions is present and non-empty.
     */
    public boolean isVideo() {
        return videoItems != null && !videoItems.isEmpty();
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

    public void setReelMentions(ArrayList<ReelMentions> reelMentions) {
        this.reelMentions = reelMentions;
    }

    public void setStoryFeedMedia(ArrayList<StoryFeedMedia> storyFeedMedia) {
        this.storyFeedMedia = storyFeedMedia;
    }

    public void setStoryMusics(ArrayList<StoryMusic> storyMusics) {
        this.storyMusics = storyMusics;
    }

    public void setUploadedAt(long uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    public void setVideoItems(ArrayList<Items> videoItems) {
        this.videoItems = videoItems;
    }
}
