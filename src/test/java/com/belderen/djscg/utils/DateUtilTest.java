/*
 * Converts one timestamp through each DateUtil pattern pair, and checks that text the source
 * pattern cannot parse yields null rather than an exception.
 */
package com.belderen.djscg.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void reformatsIntoEachPattern() {
        String t = "2019-03-07 08:09:59";
        assertEquals("2019-03-07", DateUtil.convertToYMDFrom(DateUtil.format_ymdhms, t));
        assertEquals("2019-03-07 08:09", DateUtil.convertToYMDHMFrom(DateUtil.format_ymdhms, t));
        assertEquals("03.07", DateUtil.convertToMMPDD(DateUtil.format_ymd, "2019-03-07"));
        assertEquals("2019.03.07", DateUtil.convertToYYMMPDD(DateUtil.format_ymdhm, "2019-03-07 08:09"));
    }

    @Test
    public void unparseableGivesNull() {
        // A date-only string is too short for the full date-time pattern, so the result is null.
        assertNull(DateUtil.convertToYMDFrom(DateUtil.format_ymdhms, "2019-03-07"));
        assertNull(DateUtil.convertToYYMMPDD(DateUtil.format_ymd, "--"));
    }
}
