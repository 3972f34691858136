/*
 * Static helpers that parse a date string with a formatter supplied by the caller and re-emit it
 * in one of four fixed patterns. Each helper returns null when parsing fails. The shared static
 * formatters are used only for output.
 */
package com.zenroria.commonlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final SimpleDateFormat format_ymdhms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static final SimpleDateFormat format_ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat format_ymdhm = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat format_mm_p_dd = new SimpleDateFormat("MM.dd", Locale.CHINA);
    private static final SimpleDateFormat format_yy_P_mm_p_dd = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    /**
     * Parsing with the caller's pattern and formatting with yyyy-MM-dd drops the time, so a value
     * read with the seconds pattern comes back as year, month and day only. On ParseException the
     * stack trace is printed and null is returned.
     */
    public static String convertToYMDFrom(SimpleDateFormat simpleDateFormat, String strDate) {
        String time = null;
        try {
            Date date = simpleDateFormat.parse(strDate);
            time = format_ymd.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;

    }

    /**
     * Same flow as convertToYMDFrom, but the output keeps hours and minutes and drops the seconds.
     */
    public static String convertToYMDHMFrom(SimpleDateFormat simpleDateFormat, String strDate) {
        String time = null;
        try {
            Date date = simpleDateFormat.parse(strDate);
            time = format_ymdhm.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;

    }

    /**
     * Output is month and day joined by a dot, without the year.
     */
    public static String convertToMMPDD(SimpleDateFormat simpleDateFormat, String strDate) {
        String time = null;
        try {
            Date date = simpleDateFormat.parse(strDate);
            time = format_mm_p_dd.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;

    }

    /**
     * Output is the four-digit year, month and day joined by dots.
     */
    public static String convertToYYPMMPDD(SimpleDateFormat simpleDateFormat, String strDate) {
        String time = null;
        try {
            Date date = simpleDateFormat.parse(strDate);
            time = format_yy_P_mm_p_dd.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;

    }
}
