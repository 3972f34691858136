/*
 * Checks that each DateUtil converter parses a timestamp with the given yyyy-MM-dd HH:mm:ss format
 * and rewrites it in its own pattern. It also checks that text the format cannot parse, including
 * an empty string, gives null.
 */
package com.zenroria.commonlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.text.SimpleDateFormat;

public class DateUtilTest {

    private final SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Test
    public void reformatsIntoEachPattern() {
        String t = "2019-03-07 08:09:59";
        assertEquals("2019-03-07", DateUtil.convertToYMDFrom(in, t));
        assertEquals("2019-03-07 08:09", DateUtil.convertToYMDHMFrom(in, t));
        assertEquals("03.07", DateUtil.convertToMMPDD(in, t));
        assertEquals("2019.03.07", DateUtil.convertToYYPMMPDD(in, t));
    }

    @Test
    public void unparseableGivesNull() {
        assertNull(DateUtil.convertToYMDFrom(in, "2019/03/07"));
        assertNull(DateUtil.convertToMMPDD(in, ""));
    }
}
