/*
 * Holds aggregate investment figures as strings, paging counters as ints and a list of InvestModel
 * entries, each behind a plain getter and setter.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.InvestModel;

import java.util.List;

public class TotalInvestResponse extends ResponseMsg {

    /**
     * The six summary figures are strings, so callers must parse them and handle null before any
     * arithmetic; nothing here checks that they agree with investsList.
     */
    private String accumulativeInvAmountSum;
    private String investPeopleCountSum;
    private String investTimesSum;
    private String accumulativeProfitAmtSum;
    private String invYesdayAmt;
    private String invTodayAmt;
    /**
     * countPage and curPage are primitive ints, so an unset value reads 0, unlike the string page
     * fields in JiaxiquanResponse and ThanksGoldResponse.
     */
    private int countPage;
    private int curPage;
    /**
     * Stays null until setInvestsList is called; the getter returns the same list object, so
     * changes made through it show up here.
     */
    private List<InvestModel> investsList;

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

    public List<InvestModel> getInvestsList() {
        return investsList;
    }

    public void setInvestsList(List<InvestModel> investsList) {
        this.investsList = investsList;
    }

    public int getCountPage() {
        return countPage;
    }

    public void setCountPage(int countPage) {
        this.countPage = countPage;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }


}
