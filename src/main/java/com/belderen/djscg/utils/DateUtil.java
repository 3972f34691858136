/*
 * Reformats date strings: each converter parses time with the caller's SimpleDateFormat and prints
 * it in one of the shared output patterns. When parsing fails, it prints the stack trace and
 * returns null. The five formats are static and shared by every caller.
 */
package com.belderen.djscg.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * These parsers are lenient by default, so an out-of-range field such as month 13 rolls into
	 * the next year instead of failing.
	 */
	public static final SimpleDateFormat format_ymdhms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat format_ymd = new SimpleDateFormat("yyyy-MM-dd");
	public static final SimpleDateFormat format_ymdhm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public static final SimpleDateFormat format_mm_p_dd = new SimpleDateFormat("MM.dd");
	public static final SimpleDateFormat format_yy_P_mm_p_dd = new SimpleDateFormat("yyyy.MM.dd");

	public static String convertToYMDFrom(SimpleDateFormat format, String time) {
		String result = null;
		try {
			// parse may stop before the end of the string, so trailing text after a valid date is
			// ignored.
			Date date = format.parse(time);
			result = format_ymd.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}
	public static String convertToYMDHMFrom(SimpleDateFormat format, String time) {
		String result = null;
		try {
			Date date = format.parse(time);
			result = format_ymdhm.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}
	public static String convertToMMPDD(SimpleDateFormat format, String time) {
		String result = null;
		try {
			Date date = format.parse(time);
			result = format_mm_p_dd.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}
	public static String convertToYYMMPDD(SimpleDateFormat format, String time) {
		String result = null;
		try {
			Date date = format.parse(time);
			result = format_yy_P_mm_p_dd.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}
}
