/*
 * Holds one entry of an investment project list as a passive data carrier. Each property is a
 * private field with a getter and setter that store and return the value unchanged, with no
 * validation, parsing or cross-field checks. Amounts, rates and times are kept as strings, so any
 * arithmetic or formatting is left to the caller. investPercent, status and projectType are
 * primitives and remainingSeconds is a boxed Long. No method reads another field, so setters may
 * be called in any order.
 */
package com.belderen.djscg.response.model;

public class InvestListModel {
    private  String accumulativeInvAmount;
    private  String investEndTime;
    private  String investPeopleCount;
    /**
     * A primitive float, so an instance that never had it set reports 0.0 rather than null, and
     * callers cannot tell "unset" from a real zero.
     */
    private  float investPercent;
    private  String investRate;
    private  String investTime;
    private  String loanMent;

    private  String maxInvTotalAmount;

    private  String minInvAmount;
    private  String projectName;
    private   String projectNo;
    /**
     * A boxed Long that may be null; assigning getRemainingSeconds() straight to a primitive long
     * unboxes it and throws NullPointerException when nothing was set.
     */
    private   Long remainingSeconds;
    /**
     * Kept separately from investRate; setting one never updates the other, so both must be filled
     * if both are shown.
     */
    private   String showInvestRate;
    /**
     * status and projectType are ints that default to 0 until set, and their setters accept any
     * int value without a range check.
     */
    private   int status;
    private   String surplusAmt;
    private   String totalAmt;
    private   int projectType;

    /**
     * Independent of surplusAmt; nothing derives one from the other.
     */
    private String showSurplusAmt;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or write it
     * directly as well as through its accessors.
     */
    String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getShowSurplusAmt() {
        return showSurplusAmt;
    }

    public void setShowSurplusAmt(String showSurplusAmt) {
        this.showSurplusAmt = showSurplusAmt;
    }

    public String getAccumulativeInvAmount() {
        return this.accumulativeInvAmount;
    }

    public void setAccumulativeInvAmount(String accumulativeInvAmount) {
        this.accumulativeInvAmount = accumulativeInvAmount;
    }

    public String getInvestEndTime() {
        return this.investEndTime;
    }

    public void setInvestEndTime(String investEndTime) {
        this.investEndTime = investEndTime;
    }

    public String getInvestPeopleCount() {
        return this.investPeopleCount;
    }

    public void setInvestPeopleCount(String investPeopleCount) {
        this.investPeopleCount = investPeopleCount;
    }

    public float getInvestPercent() {
        return this.investPercent;
    }

    public void setInvestPercent(float investPercent) {
        this.investPercent = investPercent;
    }

    public String getInvestRate() {
        return this.investRate;
    }

    public void setInvestRate(String investRate) {
        this.investRate = investRate;
    }

    public String getInvestTime() {
        return this.investTime;
    }

    public void setInvestTime(String investTime) {
        this.investTime = investTime;
    }

    public String getLoanMent() {
        return this.loanMent;
    }

    public void setLoanMent(String loanMent) {
        this.loanMent = loanMent;
    }

    public String getMaxInvTotalAmount() {
        return this.maxInvTotalAmount;
    }

    public void setMaxInvTotalAmount(String maxInvTotalAmount) {
        this.maxInvTotalAmount = maxInvTotalAmount;
    }

    public String getMinInvAmount() {
        return this.minInvAmount;
    }

    public void setMinInvAmount(String minInvAmount) {
        this.minInvAmount = minInvAmount;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNo() {
        return this.projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public Long getRemainingSeconds() {
        return this.remainingSeconds;
    }

    public void setRemainingSeconds(Long remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public String getShowInvestRate() {
        return this.showInvestRate;
    }

    public void setShowInvestRate(String showInvestRate) {
        this.showInvestRate = showInvestRate;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSurplusAmt() {
        return this.surplusAmt;
    }

    public void setSurplusAmt(String surplusAmt) {
        this.surplusAmt = surplusAmt;
    }

    public String getTotalAmt() {
        return this.totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }
}
