package com.meta.downloader;

import android.os.Environment;

import androidx.core.content.FileProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test helper: shared storage as on a device, the public Downloads folder inside external storage.
 * FileProvider keeps the roots it read in a static cache, which would hold an earlier test's
 * folder; it is emptied so this test's storage is read.
 */
public final class DeviceStorage extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
