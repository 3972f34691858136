/*
 * Checks NumberUtil's money and decimal formatting, covering rounding, grouping and trailing
 * zeros.
 */
package com.belderen.djscg.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilTest {

    @Test
    public void formatsMoneyAndDecimals() {
        // The fraction .4 is dropped and thousands are grouped with commas.
        assertEquals("1,234,567", NumberUtil.getMoneyNumber(1234567.4));
        assertEquals("3.1", NumberUtil.getDecimalNumber(3.10));
        // Rounds to at most two places, and 3.10 loses its trailing zero.
        assertEquals("8.46", NumberUtil.getDecimalNumber(8.456));
        assertEquals("1,234.50", NumberUtil.getMoneyDecimal(1234.5));
    }
}
