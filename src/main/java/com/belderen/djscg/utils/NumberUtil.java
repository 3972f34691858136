/*
 * Formats doubles for display with DecimalFormat patterns, which use the default locale's
 * separators and half-even rounding.
 */
package com.belderen.djscg.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberUtil {

    /**
     * 该方法把传入的double数字转化为#,###格式，
     * 其中注意小数部分会自动舍入
     * @param money
     * @return
     */
    public static String getMoneyNumber(double money) {
        NumberFormat nf = new DecimalFormat(
                "#,###");
        // For example, 1234.5 gives "1,234", because half-even rounding sends a tie to the even
        // neighbour.
        return nf.format(money);
    }


    /**
     * 该方法把传入的double保留两位小数,末尾0舍去
     * @param money
     * @return
     */
    public static String getDecimalNumber(double money) {
        DecimalFormat df = new DecimalFormat("##0.##");
        return df.format(money);
    }

    /**
     * 该方法把传入的double保留两位小数,不足位补0
     * @param money
     * @return
     */
    public static String getMoneyDecimal(double money) {
        NumberFormat numberFormat = new DecimalFormat("#,##0.00");
        // For example, 1234.5 gives "1,234.50" and 0.5 gives "0.50".
        return numberFormat.format(money);
    }


}
