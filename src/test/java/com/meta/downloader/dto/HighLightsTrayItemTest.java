/*
 * Parses a highlight tray entry with Gson and checks that getMediaUrl comes from
 * cover_media.cropped_image_version.url. It also checks that getLatestItemInHighLightItem returns
 * an empty string when the JSON has no time field, and that app_name reads "Meta Downloader".
 */
package com.meta.downloader.dto;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.meta.downloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighLightsTrayItemTest {

    @Test
    public void readsCoverUrlAndLeavesAnUnsetTimeEmpty() {
        HighLightsTrayItem item = new Gson().fromJson("{\"id\":\"highlight:1\",\"title\":\"Trip\","
                + "\"cover_media\":{\"cropped_image_version\":{\"url\":\"http://127.0.0.1/c.jpg\"}}}",
                HighLightsTrayItem.class);
        assertEquals("http://127.0.0.1/c.jpg", item.getMediaUrl());
        assertEquals("", item.getLatestItemInHighLightItem());
        assertEquals("Meta Downloader", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
