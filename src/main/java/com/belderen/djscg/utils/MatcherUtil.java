/*
 * Batch regex validation through one shared instance. Callers add input and pattern pairs, then
 * match checks them all and clears the list. getUnitByString strips numbers out of a string to
 * leave its unit label.
 */
package com.belderen.djscg.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatcherUtil {
    //校验手机号
    public static final String PHONE = "^1[0-9][0-9]\\d{8}$";
    //校验身份证号
    public static final String IDCARD = "^(\\d{6})(18|19|20)?(\\d{2})([01]\\d)([0123]\\d)(\\d{3})(\\d|X|x)?$";
    //判断数字
    public static final String NUM = "^([0-9]+\\.[0-9]+)|([0-9]+)";
    private static MatcherUtil matcherUtil;
    /**
     * Shared by every caller of getInstance, so pairs added anywhere join the next match.
     */
    private List<MyStructure> lists = new ArrayList<MyStructure>();

    public synchronized static MatcherUtil getInstance() {
        if (matcherUtil == null) {
            matcherUtil = new MatcherUtil();
        }
        return matcherUtil;
    }

    /**
     * 在字符串里面截取文字
     *
     * @param replaceString
     * @return
     */
    public static String getUnitByString(String replaceString) {
        Pattern p = Pattern.compile(NUM);
        // For example, "12.5kg" loses its leading number and returns "kg".
        return p.matcher(replaceString).replaceAll("").trim();
    }


    public void add(MyStructure myStructure) {
        lists.add(myStructure);
    }

    /**
     * Returns true for an empty list. On either outcome the list is cleared, so each batch is
     * checked once.
     */
    public boolean match() {
        for (int i = 0; i < lists.size(); i++) {
            Pattern pattern = Pattern.compile(lists.get(i).getZz());
            Matcher matcher = pattern.matcher(lists.get(i).getStr());
            // matches requires the whole input to fit the pattern, not just a part of it.
            if (!matcher.matches()) {
                lists.clear();
                return false;
            }
        }
        lists.clear();
        return true;
    }
}
