/*
 * Parses one single-candidate image JSON and one single-version video JSON into both
 * InstaStatusReelsItem and InstaPostItem. For the story item, getFilePath yields just the last
 * path segment (a.jpg, v.mp4). For the post item, getDisplayUrl yields the whole URL of whichever
 * of image_versions2 or video_versions is present.
 */
package com.meta.downloader.dto;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.meta.downloader.dto.instapost.InstaPostItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstaMediaUrlTest {

    @Test
    public void aSingleImageOrVideoVersionIsTheOneDownloaded() {
        Gson gson = new Gson();
        String image = "{\"id\":\"1\",\"image_versions2\":{\"candidates\":[{\"url\":\"http://127.0.0.1/a.jpg\"}]}}";
        String video = "{\"id\":\"2\",\"video_versions\":[{\"url\":\"http://127.0.0.1/v.mp4\"}]}";
        assertEquals("a.jpg", gson.fromJson(image, InstaStatusReelsItem.class).getFilePath());
        assertEquals("v.mp4", gson.fromJson(video, InstaStatusReelsItem.class).getFilePath());
        assertEquals("http://127.0.0.1/a.jpg", gson.fromJson(image, InstaPostItem.class).getDisplayUrl());
        assertEquals("http://127.0.0.1/v.mp4", gson.fromJson(video, InstaPostItem.class).getDisplayUrl());
    }
}
