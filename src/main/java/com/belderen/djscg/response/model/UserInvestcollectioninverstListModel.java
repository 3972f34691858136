/*
 * Holds one lending entry of a pooled product: amounts, rate, serial number, interest dates and
 * product name. Every value is a String as sent, with plain accessors.
 */
package com.belderen.djscg.response.model;

/**
 * 集合标的出借明细
 */
public class UserInvestcollectioninverstListModel {

    /**
     * takeBackInterest and waitBackInterest are separate figures that nothing here sums. A total
     * needs both parsed first, e.g. "10.50" plus "4.50" gives 15.00, whereas joining the strings
     * gives "10.504.50".
     */
    private String takeBackInterest;
    private String waitBackInterest;
    private String invAmount;
    /**
     * yearRate is text with no unit fixed here, so check for a percent sign before parsing it as a
     * number.
     */
    private String yearRate;
    private String serialNumber;
    /**
     * The start and end dates are separate strings, and nothing here checks that the start comes
     * first.
     */
    private String interestStartDate;
    private String interestEndDate;
    private String productName;

    public String getTakeBackInterest() {
        return takeBackInterest;
    }

    public void setTakeBackInterest(String takeBackInterest) {
        this.takeBackInterest = takeBackInterest;
    }

    public String getWaitBackInterest() {
        return waitBackInterest;
    }

    public void setWaitBackInterest(String waitBackInterest) {
        this.waitBackInterest = waitBackInterest;
    }

    public String getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(String invAmount) {
        this.invAmount = invAmount;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getInterestStartDate() {
        return interestStartDate;
    }

    public void setInterestStartDate(String interestStartDate) {
        this.interestStartDate = interestStartDate;
    }

    public String getInterestEndDate() {
        return interestEndDate;
    }

    public void setInterestEndDate(String interestEndDate) {
        this.interestEndDate = interestEndDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
