/*
 * Pins the sign of VersionUtil.compare: positive when the second argument is the newer version,
 * negative when the first is, and zero when they are equal.
 */
package com.zenroria.commonlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilTest {

    @Test
    public void positiveWhenNewIsNewer() {
        // 1.4.10 outranks 1.4.2, so the parts compare as numbers, not as text.
        assertTrue(VersionUtil.compare("1.4.2", "1.4.10") > 0);
        assertTrue(VersionUtil.compare("1.5", "1.4.7") < 0);
        assertEquals(0, VersionUtil.compare("1.2.1", "1.2.1"));
    }

    @Test
    public void longerAndEmptyParts() {
        // equal shared parts: the longer one is newer
        assertTrue(VersionUtil.compare("1.4", "1.4.7") > 0);
        // an empty version or part ranks below any number
        assertTrue(VersionUtil.compare("", "0.1") > 0);
        assertTrue(VersionUtil.compare("1.0", null) < 0);
        // null and the empty string count as the same version.
        assertEquals(0, VersionUtil.compare(null, ""));
        assertTrue(VersionUtil.compare("1..2", "1.0.2") > 0);
    }
}
