/*
 * Holds a summary of one project a user has invested in, as nine string fields with a getter and
 * setter each and no logic. Every value is text, including counts, rates and amounts such as
 * invAmount and invCount, so callers parse before doing arithmetic, and fields never set read as
 * null.
 */
package com.belderen.djscg.response.model;

public class UserProductModel {

    private String projectNo;
    private String projectName;
    private String incomeAmount;
    private String invRate;
    /**
     * Unlike the double invAmount in UserProductDetailModel, this amount is a string, so values
     * cannot be copied between the two models field by field without conversion.
     */
    private String invAmount;
    private String totalPrinAmount;
    private String invCount;
    private String interestSumMode;
    private String maxCouponRate;

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getInvRate() {
        return invRate;
    }

    public void setInvRate(String invRate) {
        this.invRate = invRate;
    }

    public String getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(String invAmount) {
        this.invAmount = invAmount;
    }

    public String getTotalPrinAmount() {
        return totalPrinAmount;
    }

    public void setTotalPrinAmount(String totalPrinAmount) {
        this.totalPrinAmount = totalPrinAmount;
    }

    public String getInvCount() {
        return invCount;
    }

    public void setInvCount(String invCount) {
        this.invCount = invCount;
    }

    public String getInterestSumMode() {
        return interestSumMode;
    }

    public void setInterestSumMode(String interestSumMode) {
        this.interestSumMode = interestSumMode;
    }

    public String getMaxCouponRate() {
        return maxCouponRate;
    }

    public void setMaxCouponRate(String maxCouponRate) {
        this.maxCouponRate = maxCouponRate;
    }
}
