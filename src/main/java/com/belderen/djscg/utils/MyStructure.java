/*
 * Holds one input string and the regex it must fully match, as queued by MatcherUtil.add. getStr
 * and setStr work on the input; getZz and setZz work on the regex.
 */
package com.belderen.djscg.utils;

public class MyStructure {
    //输入
    private String input;
    //正则表达式
    private String regex;

    public MyStructure(String input, String regex) {
        this.input = input;
        this.regex = regex;
    }

    public String getStr() {
        return input;
    }

    public void setStr(String input) {
        this.input = input;
    }

    public String getZz() {
        return regex;
    }

    public void setZz(String regex) {
        this.regex = regex;
    }
}
