/*
 * Checks DensityUtil2's dp-to-pixel conversions and CacheUtil's size and clearing, on a
 * Robolectric application.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** dp to px at the screen's density, and the cache size the settings screen shows and clears. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DensityAndCacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void write(File file, int length) throws IOException {
        // Creates missing parent folders so a file can go into a subfolder of the cache.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[length]);
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpBecomesThePixelsNearestAtTheDensity() {
        // xhdpi is density 2: 10 dp gives 20 px, 10.3 dp gives 20.6 and rounds to 21, and 10.2 dp
        // gives 20.4 and rounds to 20.
        assertEquals(20, DensityUtil2.dpToPx(context, 10));
        assertEquals(21, DensityUtil2.dp2px(context, 10.3f));
        assertEquals(20, DensityUtil2.dip2px(context, 10.2f));
    }

    @Test
    public void cacheSizeCountsNestedFilesAndIsZeroAfterClearing() throws Exception {
        write(new File(context.getCacheDir(), "a.tmp"), 1024);
        write(new File(context.getCacheDir(), "images/b.tmp"), 2048);
        // 1024 + 2048 = 3072 bytes, shown as 3K; the file under images counts too.
        assertEquals("3K", CacheUtil.getCacheSize(context));

        CacheUtil.clearCache(context);
        // Once cleared, the empty cache shows as 0B.
        assertEquals("0B", CacheUtil.getCacheSize(context));
    }
}
