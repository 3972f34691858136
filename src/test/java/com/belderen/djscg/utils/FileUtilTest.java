/*
 * Checks the two saveBitmap variants. The byte variant writes <name>.jpg in the cache dir and
 * overwrites it on each call. The Bitmap variant writes <name>.jpg in the files dir only when no
 * such file exists, and otherwise returns the existing file unchanged.
 */
package com.belderen.djscg.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Test
    public void bytesReplaceTheCachedFileButAnExistingBitmapFileIsKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The byte variant takes no Context, so init must run first for the file to land in the
        // cache dir.
        FileUtil.init(context);

        // bytes: cache/<name>.jpg, a second save overwrites it
        FileUtil.saveBitmap(new byte[]{1, 2, 3}, "pic");
        File pic = FileUtil.saveBitmap(new byte[]{9}, "pic");
        assertEquals(new File(context.getCacheDir(), "pic.jpg"), pic);
        assertArrayEquals(new byte[]{9}, Files.readAllBytes(pic.toPath()));

        // bitmap: files/<name>.jpg written when new, handed back untouched when it exists
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        File icon = FileUtil.saveBitmap(context, bitmap, "icon");
        assertEquals(new File(context.getFilesDir(), "icon.jpg"), icon);
        assertTrue(icon.length() > 0);
        // Replacing the file's contents with a single byte shows whether the next save rewrites
        // the file; the 7 that survives proves it does not.
        Files.write(icon.toPath(), new byte[]{7});
        assertEquals(icon, FileUtil.saveBitmap(context, bitmap, "icon"));
        assertArrayEquals(new byte[]{7}, Files.readAllBytes(icon.toPath()));
    }
}
