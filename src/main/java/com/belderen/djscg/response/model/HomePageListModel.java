/*
 * Holds one home-page product card: amounts, rates, progress, term, times, type, status, a
 * countdown, an icon link and display strings. Several values come in pairs, a raw field and a
 * show-prefixed display field, such as surplusAmt with showSurplusAmt or investPercent with
 * showInvestPercent. Each field is set separately, and none is derived from the other. The
 * accessors only store and return, with no parsing or checks.
 */
package com.belderen.djscg.response.model;

/**
 * accumulativeInvAmount : 已投资金额
 * investEndTime : 回款时间
 * investTime : 投资时间
 * iconUrl : 图片链接
 */

public class HomePageListModel {
    private String accumulativeInvAmount;
    private String investEndTime;
    private String investPeopleCount;
    /**
     * investPercent is a primitive double that reads 0.0 when unset. showInvestPercent carries the
     * text to display, so a change to one is not reflected in the other.
     */
    private double investPercent;
    private String investRate;
    private String investTime;
    private String loanMent;
    private String minInvAmount;
    private String projectName;
    private String projectNo;
    /**
     * projectType and status are primitive ints, so unset values read 0, which matches none of the
     * codes listed in the notes of CollectionInvestDetailModel.ProjectInfoBean.
     */
    private int projectType;
    /**
     * remainingSeconds is a boxed Long, so it may be null when no countdown is set. Auto-unboxing
     * a null into a long throws NullPointerException, so check for null before doing arithmetic.
     */
    private Long remainingSeconds;
    private String showInvestRate;
    private String showSurplusAmt;
    private int status;
    private String surplusAmt;
    private String totalAmt;
    /**
     * iconUrl is stored as given; nothing here checks that it is a well-formed link.
     */
    private String iconUrl;
    private String productId;
    private String showInvestPercent;
    /**
     * showMinInvAmount is the display form of minInvAmount. Both must be set when the minimum
     * changes, since neither setter touches the other.
     */
    private String showMinInvAmount;
    /**
     * showRate is a display string for the yield, kept apart from investRate and showInvestRate.
     * All three are set independently.
     */
    private String showRate;//收益率

    public String getShowRate() {
        return showRate;
    }

    public void setShowRate(String showRate) {
        this.showRate = showRate;
    }

    public String getShowInvestPercent() {
        return showInvestPercent;
    }

    public void setShowInvestPercent(String showInvestPercent) {
        this.showInvestPercent = showInvestPercent;
    }

    public String getShowMinInvAmount() {
        return showMinInvAmount;
    }

    public void setShowMinInvAmount(String showMinInvAmount) {
        this.showMinInvAmount = showMinInvAmount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public String getShowSurplusAmt() {
        return showSurplusAmt;
    }

    public void setShowSurplusAmt(String showSurplusAmt) {
        this.showSurplusAmt = showSurplusAmt;
    }

    public String getAccumulativeInvAmount() {
        return accumulativeInvAmount;
    }

    public void setAccumulativeInvAmount(String accumulativeInvAmount) {
        this.accumulativeInvAmount = accumulativeInvAmount;
    }

    public String getInvestEndTime() {
        return investEndTime;
    }

    public void setInvestEndTime(String investEndTime) {
        this.investEndTime = investEndTime;
    }

    public String getInvestPeopleCount() {
        return investPeopleCount;
    }

    public void setInvestPeopleCount(String investPeopleCount) {
        this.investPeopleCount = investPeopleCount;
    }

    public double getInvestPercent() {
        return investPercent;
    }

    public void setInvestPercent(double investPercent) {
        this.investPercent = investPercent;
    }

    public String getInvestRate() {
        return investRate;
    }

    public void setInvestRate(String investRate) {
        this.investRate = investRate;
    }

    public String getInvestTime() {
        return investTime;
    }

    public void setInvestTime(String investTime) {
        this.investTime = investTime;
    }

    public String getLoanMent() {
        return loanMent;
    }

    public void setLoanMent(String loanMent) {
        this.loanMent = loanMent;
    }

    public String getMinInvAmount() {
        return minInvAmount;
    }

    public void setMinInvAmount(String minInvAmount) {
        this.minInvAmount = minInvAmount;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public Long getRemainingSeconds() {
        return remainingSeconds;
    }

    public void setRemainingSeconds(Long remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public String getShowInvestRate() {
        return showInvestRate;
    }

    public void setShowInvestRate(String showInvestRate) {
        this.showInvestRate = showInvestRate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSurplusAmt() {
        return surplusAmt;
    }

    public void setSurplusAmt(String surplusAmt) {
        this.surplusAmt = surplusAmt;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }
}
