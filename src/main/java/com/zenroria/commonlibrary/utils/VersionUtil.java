/*
 * Compares two version strings by splitting them on dots and comparing the parts in order as
 * integers. A positive result means newVer is greater, zero means they are equal, and a negative
 * result means oldVer is greater.
 */
package com.zenroria.commonlibrary.utils;

import android.text.TextUtils;

public class VersionUtil {

    /**
     * 比较两个版本号
     * 比较规则：使用`.`拆分，依次比较各个部分对应的值大小。每个部分可以是空，空值小于0。
     * 拆分的部分个数不限。例如
     * `1.4.4 > 1.4.2`、`1.5 > 1.4.7`、`1.4.7 > 1.4`
     * 如果oldVer和newVer相等，则返回0；
     * 如果old小，则返回>0;
     * 如果old大，则返回<0;
     */
    public static int compare(String oldVer, String newVer) {
        if (TextUtils.isEmpty(oldVer)) {
            // oldVer = 0, newVer != 0 ==> newVer > oldVer
            // oldVer = 0, newVer == 0 ==> newVer == oldVer
            return TextUtils.isEmpty(newVer) ? 0 : 1;
        }

        if (TextUtils.isEmpty(newVer)) {
            // oldVer != 0, newVer == 0 ==> oldVer > newVer
            return -1;
        }

        if (newVer.equals(oldVer)) {
            return 0;
        }

        // The dot is escaped because split takes a regex; split also drops trailing empty parts,
        // so "1.4." gives two parts.
        String[] aOld = oldVer.split("\\.");
        String[] aNew = newVer.split("\\.");
        final int oldVerLen = aOld.length;
        final int newVerLen = aNew.length;
        int minLen = Math.min(oldVerLen, newVerLen);
        for (int i = 0; i < minLen; i++) {
            int result = comparePart(aOld[i], aNew[i]);
            if (result != 0) {
                return result;
            }
        }

        // With all common parts equal, the longer version wins: old "1.4" against new "1.4.7"
        // gives 3 - 2 = 1.
        return newVerLen - oldVerLen;
    }

    private static int comparePart(String oldPart, String newPart) {
        if (TextUtils.isEmpty(oldPart)) {
            return TextUtils.isEmpty(newPart) ? 0 : 1;
        }

        if (TextUtils.isEmpty(newPart)) {
            return -1;
        }

        if (newPart.equals(oldPart)) {
            return 0;
        }

        // Non-numeric parts throw NumberFormatException; "01" against "1" yields 0, and new "10"
        // against old "9" yields 1.
        return Integer.parseInt(newPart) - Integer.parseInt(oldPart);
    }

}
