/*
 * Carries the detail of one investment project: scalar properties as strings, a status code and a
 * list of ProductTagModel tags. Each is exposed through a plain getter and setter that store and
 * return the value as given. No method computes or checks anything and no field depends on
 * another, so the object can be filled in any order. One field, showInterestRates, is public and
 * has no accessors, so code reads and writes it directly.
 */
package com.belderen.djscg.response.model;

import java.util.List;

public class InvestModel {

    private String accumulativeInvAmt;
    private String accumulativeProfitAmt;
    private String appDesc;
    private String enablAmt;
    private String interestSumMode;
    private String investMent;
    private String investPropleCount;
    private String investRate;
    private String investTimes;
    private String maxInvTotalAmt;
    private String minInvAmt;
    private String projectName;
    private String projectNo;
    private String safeguardLevel;
    /**
     * A primitive int, so it reads 0 before setStatus runs, and the setter accepts any code.
     */
    private int status;
    /**
     * Stays null until setTags is called, so code that iterates the tags needs a null check.
     */
    private List<ProductTagModel> tags;


    public String getProjectNo() {
        return this.projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getInvestRate() {
        return this.investRate;
    }

    public void setInvestRate(String investRate) {
        this.investRate = investRate;
    }

    public String getMinInvAmt() {
        return this.minInvAmt;
    }

    public void setMinInvAmt(String minInvAmt) {
        this.minInvAmt = minInvAmt;
    }

    public String getMaxInvTotalAmt() {
        return this.maxInvTotalAmt;
    }

    public void setMaxInvTotalAmt(String maxInvTotalAmt) {
        this.maxInvTotalAmt = maxInvTotalAmt;
    }

    public String getInvestPropleCount() {
        return this.investPropleCount;
    }

    public void setInvestPropleCount(String investPropleCount) {
        this.investPropleCount = investPropleCount;
    }

    public String getAccumulativeInvAmt() {
        return this.accumulativeInvAmt;
    }

    public void setAccumulativeInvAmt(String accumulativeInvAmt) {
        this.accumulativeInvAmt = accumulativeInvAmt;
    }

    public String getInterestSumMode() {
        return this.interestSumMode;
    }

    public void setInterestSumMode(String interestSumMode) {
        this.interestSumMode = interestSumMode;
    }

    public String getAppDesc() {
        return this.appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getInvestMent() {
        return this.investMent;
    }

    public void setInvestMent(String investMent) {
        this.investMent = investMent;
    }

    public String getAccumulativeProfitAmt() {
        return this.accumulativeProfitAmt;
    }

    public void setAccumulativeProfitAmt(String accumulativeProfitAmt) {
        this.accumulativeProfitAmt = accumulativeProfitAmt;
    }

    public String getInvestTimes() {
        return this.investTimes;
    }

    public void setInvestTimes(String investTimes) {
        this.investTimes = investTimes;
    }

    public String getSafeguardLevel() {
        return this.safeguardLevel;
    }

    public void setSafeguardLevel(String safeguardLevel) {
        this.safeguardLevel = safeguardLevel;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEnablAmt() {
        return this.enablAmt;
    }

    public void setEnablAmt(String enablAmt) {
        this.enablAmt = enablAmt;
    }

    public List<ProductTagModel> getTags() {
        return this.tags;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes to that list, or to the
     * list returned by getTags, show through this object.
     */
    public void setTags(List<ProductTagModel> tags) {
        this.tags = tags;
    }

    /**
     * A public field with no getter or setter, reached only as model.showInterestRates. It is not
     * linked to investRate, so each must be set on its own.
     */
    public String showInterestRates;
}
