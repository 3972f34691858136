/*
 * Holds one row of an investment product list: name, amounts, rates, progress, status and
 * sub-project id. The fields are package-private, so classes in this package can read or write
 * them directly without the accessors, which only store and return. investPercent is a BigDecimal
 * here, while the detail and home-page models keep the same name as a double.
 */
package com.belderen.djscg.response.model;

import java.math.BigDecimal;

public class CollectionInvestListModel {


    /**
     * projectName : 投资债权项目名称
     * totalAmt : 50000.00
     * investRate : 0.12
     * accumulativeInvAmount : 0.00
     * surplusAmt : 0.00
     * status : 3锁定中,4.投标中,5.已售罄,6进行中,7.结束中,8已结束
     * minInvAmount : 100.00
     * investPeopleCount : 0
     * showInvestRate：联合借款人利率
     * investPercent : 0
     * loanMent : 上限10000.00元
     *  'productId':'子项目id',
     */
    String productId;
    String surplusAmt;
    String projectName;
    /**
     * status is an int, and the doc block lists codes 3 to 8. An unset status reads 0.
     */
    int status;
    String investRate;
    String totalAmt;
     /**
      * loanMent holds text with a unit, as in the sample 上限10000.00元, so it is for display only.
      */
     String loanMent;
     String accumulativeInvAmount;
     /**
      * A BigDecimal keeps an exact decimal value and is null when unset, unlike a double field,
      * which defaults to 0.
      */
     BigDecimal investPercent;
    String minInvAmount;
     String investPeopleCount;
    /**
     * showInvestRate is a separate display string kept alongside investRate, and nothing here
     * derives one from the other.
     */
    String showInvestRate;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public BigDecimal getInvestPercent() {
        return investPercent;
    }

    public void setInvestPercent(BigDecimal investPercent) {
        this.investPercent = investPercent;
    }

    public String getMinInvAmount() {
        return minInvAmount;
    }

    public void setMinInvAmount(String minInvAmount) {
        this.minInvAmount = minInvAmount;
    }

    public String getInvestPeopleCount() {
        return investPeopleCount;
    }

    public void setInvestPeopleCount(String investPeopleCount) {
        this.investPeopleCount = investPeopleCount;
    }

    public String getShowInvestRate() {
        return showInvestRate;
    }

    public void setShowInvestRate(String showInvestRate) {
        this.showInvestRate = showInvestRate;
    }

    public String getAccumulativeInvAmount() {
        return accumulativeInvAmount;
    }

    public void setAccumulativeInvAmount(String accumulativeInvAmount) {
        this.accumulativeInvAmount = accumulativeInvAmount;
    }

    public String getSurplusAmt() {
        return surplusAmt;
    }

    public void setSurplusAmt(String surplusAmt) {
        this.surplusAmt = surplusAmt;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInvestRate() {
        return investRate;
    }

    public void setInvestRate(String investRate) {
        this.investRate = investRate;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getLoanMent() {
        return loanMent;
    }

    public void setLoanMent(String loanMent) {
        this.loanMent = loanMent;
    }
}
