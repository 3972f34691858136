/*
 * Reply with the home screen's running totals: amount invested, profit, investor count, number of
 * investments, and yesterday's and today's invested amounts. Every figure is a String, so callers
 * format or parse it themselves.
 */
package com.belderen.djscg.response;

/**
 * 首页累计投资0155
 */

public class InvestCountResponse extends ResponseMsg {
    /**
     * Each total stays null until set, so display code must handle a missing figure.
     */
    private String accumulativeInvAmountSum;
    private String accumulativeProfitAmtSum;
    private String investPeopleCountSum;
    private String investTimesSum;
    /**
     * Spelled Yesday in the field and its accessors; references must use that spelling exactly.
     */
    private String invYesdayAmt;
    private String invTodayAmt;

    public String getAccumulativeInvAmountSum() {
        return accumulativeInvAmountSum;
    }

    public void setAccumulativeInvAmountSum(String accumulativeInvAmountSum) {
        this.accumulativeInvAmountSum = accumulativeInvAmountSum;
    }

    public String getInvestPeopleCountSum() {
        return investPeopleCountSum;
    }

    public void setInvestPeopleCountSum(String investPeopleCountSum) {
        this.investPeopleCountSum = investPeopleCountSum;
    }

    public String getInvestTimesSum() {
        return investTimesSum;
    }

    public void setInvestTimesSum(String investTimesSum) {
        this.investTimesSum = investTimesSum;
    }

    public String getAccumulativeProfitAmtSum() {
        return accumulativeProfitAmtSum;
    }

    public void setAccumulativeProfitAmtSum(String accumulativeProfitAmtSum) {
        this.accumulativeProfitAmtSum = accumulativeProfitAmtSum;
    }

    public String getInvYesdayAmt() {
        return invYesdayAmt;
    }

    public void setInvYesdayAmt(String invYesdayAmt) {
        this.invYesdayAmt = invYesdayAmt;
    }

    public String getInvTodayAmt() {
        return invTodayAmt;
    }

    public void setInvTodayAmt(String invTodayAmt) {
        this.invTodayAmt = invTodayAmt;
    }

}
