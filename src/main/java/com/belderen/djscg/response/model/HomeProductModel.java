/*
 * Holds one home-page product summary: amounts, term, rate, minimum, name, number, status and a
 * list of ProductTagModel tags. The accessors store and return values unchanged, and tags stays
 * null until set.
 */
package com.belderen.djscg.response.model;

import java.util.List;

public class HomeProductModel {

    private String accumulativeInvAmt;
    private String enablAmt;
    private String investMent;
    private String investRate;
    private String minInvAmount;
    private String projectName;
    private String projectNo;
    /**
     * status is a primitive int, so an unset status reads 0.
     */
    private int status;
    /**
     * projectNo : TZ_F_TLD_DY_981
     * projectName : TZ_F_TLD_DY_981
     * showInterestRates : 11.00
     * minInvAmount : 100.00
     * tags:标签
     */
    private List<ProductTagModel> tags;
    /**
     * showInterestRates is a public field with no accessor pair, so code reads and writes it
     * directly. It is independent of investRate, and nothing here keeps the two in step.
     */
    public String showInterestRates;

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

    public String getInvestRate() {
        return investRate;
    }

    public void setInvestRate(String investRate) {
        this.investRate = investRate;
    }

    public String getMinInvAmount() {
        return minInvAmount;
    }

    public void setMinInvAmount(String minInvAmount) {
        this.minInvAmount = minInvAmount;
    }

    public String getInvestMent() {
        return investMent;
    }

    public void setInvestMent(String investMent) {
        this.investMent = investMent;
    }

    public List<ProductTagModel> getTags() {
        return tags;
    }

    /**
     * setTags keeps the given list reference, so later changes the caller makes to that list show
     * through getTags.
     */
    public void setTags(List<ProductTagModel> tags) {
        this.tags = tags;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEnablAmt() {
        return enablAmt;
    }

    public void setEnablAmt(String enablAmt) {
        this.enablAmt = enablAmt;
    }

    public String getAccumulativeInvAmt() {
        return accumulativeInvAmt;
    }

    public void setAccumulativeInvAmt(String accumulativeInvAmt) {
        this.accumulativeInvAmt = accumulativeInvAmt;
    }
}
