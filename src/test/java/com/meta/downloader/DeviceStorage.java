package com.meta.downloader;

import android.os.Environment;

import androidx.core.content.FileProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test helper: shared storage laid out as on a device, the public folders (Download, ...) under the
 * external storage root the FileProvider's external-path names, and the FileProvider's roots read
 * afresh, as in a new process (it keeps them in a static cache across Robolectric's tests).
 */
public final class DeviceStorage extends ExternalResource {
    @Override
    protected void before() throws Throwable {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
