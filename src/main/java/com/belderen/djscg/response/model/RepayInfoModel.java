/*
 * Holds one period of a repayment plan. Every value is a String kept as sent, so nothing here adds
 * capital and interest or parses dates.
 */
package com.belderen.djscg.response.model;

/**
 * 回款计划 - 一期 (userInvest/repayInfo 的 data 元素). Amounts and dates are Strings as sent.
 */
public class RepayInfoModel {

    /**
     * Packs the current and total count into one string, e.g. "1/3" is the first of three; split
     * on "/" to get the numbers.
     */
    private String periods;// 期数, 如 "1/3"
    private String repayDate;// 回款日期
    private String capital;// 本金
    private String interest;// 利息
    /**
     * This is null when not set, and a display must handle that case separately from a zero
     * amount.
     */
    private String couponInterest;// 加息利息 (使用加息券时)
    private String repayStatusDesc;// 状态, 如 "已回款" / "待回款"

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getCouponInterest() {
        return couponInterest;
    }

    public void setCouponInterest(String couponInterest) {
        this.couponInterest = couponInterest;
    }

    /**
     * Returns display text, so a check for a state must compare the whole string, e.g.
     * equals("已回款").
     */
    public String getRepayStatusDesc() {
        return repayStatusDesc;
    }

    public void setRepayStatusDesc(String repayStatusDesc) {
        this.repayStatusDesc = repayStatusDesc;
    }
}
