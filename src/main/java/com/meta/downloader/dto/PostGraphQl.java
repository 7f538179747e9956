/*
 * Gson root for a post's graphql object; it turns the shortcode media into the list of items
 * offered for download. A single post yields the media itself. A multi-item post yields its
 * children with the post owner attached. Each item's downloaded flag is set by matching its file
 * name against the names passed in.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.stream.Collectors;

public class PostGraphQl implements Serializable {

    @SerializedName("shortcode_media")
    public InstaShortCodeMedia shortCodeMedia;

    /**
     * Requires shortCodeMedia. Each call builds a fresh list, but the item objects in it are the
     * same.
     */
    public ArrayList<PostItem> getPostItems() {
        return shortCodeMedia.getItems();
    }

    /**
     * A missing shortcode_media is reported as a private post by throwing. The peek steps do run
     * on every element, because collect consumes the whole stream. Example: with names [a.jpg] and
     * a single image whose URL ends in a.jpg, the result is one item marked downloaded.
     */
    public ArrayList<PostItem> getPostItemsWithTaggedUsers(ArrayList<String> downloadedFileNames) {

        if (shortCodeMedia == null) {
            throw new RuntimeException("It is Instagram Private Post");
        }
        ArrayList<PostItem> newPostItems;
        if (getPostItems().isEmpty()) {
            ArrayList<PostItem> postItems = new ArrayList<>();
            postItems.add(shortCodeMedia);
            return postItems
                    .stream()
                    .peek(v -> markDownloadedBeforeTagging(downloadedFileNames, v))
                    .collect(Collectors.toCollection(ArrayList::new));
        }

        final User user = getUser();
        newPostItems = getPostItems()
                .stream()
                .peek(v -> attachUser(user, v))
                .peek(v -> markDownloadedAfterTagging(downloadedFileNames, v))
                .collect(Collectors.toCollection(ArrayList::new));
        return newPostItems;
    }

    public InstaShortCodeMedia getShortCodeMedia() {
        return shortCodeMedia;
    }

    /**
     * The owner comes from the top-level media and is copied onto each child item.
     */
    public User getUser() {
        return shortCodeMedia.getUser();
    }

    static void attachUser(User user, PostItem v) {
        v.setUser(user);
    }

    static void markDownloadedAfterTagging(ArrayList<String> downloadedFileNames, PostItem v) {
        v.setDownloaded(downloadedFileNames.contains(v.getFilePath()));
    }

    static void markDownloadedBeforeTagging(ArrayList<String> downloadedFileNames, PostItem v) {
        v.setDownloaded(downloadedFileNames.contains(v.getFilePath()));
    }

}
