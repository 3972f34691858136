/*
 * Holds the figures for one transfer as strings: amounts, fee, redemption day values, rate and a
 * cost description, each behind a plain getter and setter.
 */
package com.belderen.djscg.response;

public class TransferProductResponse extends ResponseMsg {


    /**
     * All nine fields are strings stored exactly as set. The class computes and checks none of
     * them, so any relation between transferAmt, transferFee and factTransferAmt comes from
     * whoever fills them.
     */
    private String inComeAmt;
    private String transferAmt;
    private String transferFee;
    private String factTransferAmt;
    private String redemptionEnjoinDay;
    private String redemptionChargingDay;
    private String investMent;
    /**
     * redemptionRate is kept as text, so its scale is not fixed here and callers must parse it.
     */
    private String redemptionRate;
    /**
     * costdes carries free text and is null when never set.
     */
    private String costdes;

    public String getInComeAmt() {
        return inComeAmt;
    }

    public void setInComeAmt(String inComeAmt) {
        this.inComeAmt = inComeAmt;
    }

    public String getTransferAmt() {
        return transferAmt;
    }

    public void setTransferAmt(String transferAmt) {
        this.transferAmt = transferAmt;
    }

    public String getTransferFee() {
        return transferFee;
    }

    public void setTransferFee(String transferFee) {
        this.transferFee = transferFee;
    }

    public String getFactTransferAmt() {
        return factTransferAmt;
    }

    public void setFactTransferAmt(String factTransferAmt) {
        this.factTransferAmt = factTransferAmt;
    }

    public String getRedemptionEnjoinDay() {
        return redemptionEnjoinDay;
    }

    public void setRedemptionEnjoinDay(String redemptionEnjoinDay) {
        this.redemptionEnjoinDay = redemptionEnjoinDay;
    }

    public String getRedemptionChargingDay() {
        return redemptionChargingDay;
    }

    public void setRedemptionChargingDay(String redemptionChargingDay) {
        this.redemptionChargingDay = redemptionChargingDay;
    }

    public String getInvestMent() {
        return investMent;
    }

    public void setInvestMent(String investMent) {
        this.investMent = investMent;
    }

    public String getRedemptionRate() {
        return redemptionRate;
    }

    public void setRedemptionRate(String redemptionRate) {
        this.redemptionRate = redemptionRate;
    }

    public String getCostdes() {
        return costdes;
    }

    public void setCostdes(String costdes) {
        this.costdes = costdes;
    }


}
