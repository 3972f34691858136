/*
 * Reply that describes one investment product: its number and name, rate and amount limits,
 * investor count and totals, several free-text sections, and a list of tags. Every scalar value is
 * a String except status, which is an int. Being Serializable, a whole reply can be written to a
 * Bundle or Intent, provided the tag models can be serialized too. Nothing here checks, parses or
 * converts a value; it only holds what the reply set.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.ProductTagModel;

import java.io.Serializable;
import java.util.List;

public class InvestMsgResponse extends ResponseMsg implements Serializable{
    /**
     * Product number and display name; both stay null until the reply sets them.
     */
    private String projectNo;
    private String projectName;
    /**
     * Rate and the minimum and maximum amounts are text as received. Parse them before any
     * arithmetic, and expect null when the reply leaves them out.
     */
    private String investRate;
    private String minInvAmt;
    private String maxInvTotalAmt;
    /**
     * The field and its accessors are spelled investPropleCount; any reference must match that
     * spelling exactly.
     */
    private String investPropleCount;
    private String accumulativeInvAmt;
    private String interestSumMode;
    /**
     * Spelled investMent, with a capital M, in the field and in getInvestMent and setInvestMent.
     */
    private String investMent;
    private String appDesc;
    private String accumulativeProfitAmt;
    /**
     * openAmt, enablAmt and onLineAmt are three separate amounts, each a String with its own pair
     * of accessors. enablAmt leaves out the e of enable everywhere.
     */
    private String openAmt;
    private String enablAmt;
    private String onLineAmt;
    private String investTarget;
    /**
     * agreement through commonQuestion are free-text values, held as received with no checks.
     */
    private String agreement;
    private String dueDate;
    private String safeguardLevel;
    private String profitShare;
    private String existSystem;
    private String costDes;
    private String commonQuestion;
    /**
     * Tag list; null until set, so check it before iterating.
     */
    private List<ProductTagModel> taglist;

    /**
     * Unlike the other scalar fields, this is an int. A value the reply leaves out reads as 0
     * rather than null, so code that branches on status cannot tell a missing value from 0.
     */
    private int status;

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

    public String getMinInvAmt() {
        return minInvAmt;
    }

    public void setMinInvAmt(String minInvAmt) {
        this.minInvAmt = minInvAmt;
    }

    public String getMaxInvTotalAmt() {
        return maxInvTotalAmt;
    }

    public void setMaxInvTotalAmt(String maxInvTotalAmt) {
        this.maxInvTotalAmt = maxInvTotalAmt;
    }

    public String getInvestPropleCount() {
        return investPropleCount;
    }

    public void setInvestPropleCount(String investPropleCount) {
        this.investPropleCount = investPropleCount;
    }

    public String getAccumulativeInvAmt() {
        return accumulativeInvAmt;
    }

    public void setAccumulativeInvAmt(String accumulativeInvAmt) {
        this.accumulativeInvAmt = accumulativeInvAmt;
    }

    public String getInterestSumMode() {
        return interestSumMode;
    }

    public void setInterestSumMode(String interestSumMode) {
        this.interestSumMode = interestSumMode;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getInvestMent() {
        return investMent;
    }

    public void setInvestMent(String investMent) {
        this.investMent = investMent;
    }



    public String getAccumulativeProfitAmt() {
        return accumulativeProfitAmt;
    }

    public void setAccumulativeProfitAmt(String accumulativeProfitAmt) {
        this.accumulativeProfitAmt = accumulativeProfitAmt;
    }

    public String getOpenAmt() {
        return openAmt;
    }

    public void setOpenAmt(String openAmt) {
        this.openAmt = openAmt;
    }

    public String getOnLineAmt() {
        return onLineAmt;
    }

    public void setOnLineAmt(String onLineAmt) {
        this.onLineAmt = onLineAmt;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getInvestTarget() {
        return investTarget;
    }

    public void setInvestTarget(String investTarget) {
        this.investTarget = investTarget;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getSafeguardLevel() {
        return safeguardLevel;
    }

    public void setSafeguardLevel(String safeguardLevel) {
        this.safeguardLevel = safeguardLevel;
    }

    public String getProfitShare() {
        return profitShare;
    }

    public void setProfitShare(String profitShare) {
        this.profitShare = profitShare;
    }

    public String getExistSystem() {
        return existSystem;
    }

    public void setExistSystem(String existSystem) {
        this.existSystem = existSystem;
    }

    public String getCostDes() {
        return costDes;
    }

    public void setCostDes(String costDes) {
        this.costDes = costDes;
    }

    public String getCommonQuestion() {
        return commonQuestion;
    }

    public void setCommonQuestion(String commonQuestion) {
        this.commonQuestion = commonQuestion;
    }

    /**
     * Returns 0 when status was never set, since int fields default to 0.
     */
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

    public List<ProductTagModel> getTaglist() {
        return taglist;
    }

    public void setTaglist(List<ProductTagModel> taglist) {
        this.taglist = taglist;
    }
}
