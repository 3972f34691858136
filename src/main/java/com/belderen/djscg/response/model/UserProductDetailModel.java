/*
 * Holds one record of a user's holding in a project as plain mutable fields, each with a getter
 * and setter, and no logic: nothing is computed, validated or converted here. Most values,
 * including amounts, rates, day counts and dates, are stored as strings exactly as they were set,
 * while id is an int and invAmount and takeBackInterest are doubles. Strings that were never set
 * read back as null and numbers as zero, so callers must handle both. There is only the implicit
 * no-argument constructor, so the object is filled by calling setters after it is built.
 */
package com.belderen.djscg.response.model;

public class UserProductDetailModel {

    /**
     * Primitive int, so a record that never gets an id reads as 0 rather than null, and that
     * cannot be told apart from a real id of 0.
     */
    private int id;
    private String txSn;
    private String userName;
    private String accountId;
    private String projectNo;
    private String projectName;
    private String invStatus;
    /**
     * One of only two double fields, so it is held in binary floating point: a value such as 0.1
     * is stored approximately and sums can show rounding, unlike the string amounts beside it.
     */
    private double invAmount;
    private String invRate;
    private String invDay;
    private String intSumStartDate;
    private String invOverDate;
    private String intSumNextDate;
    /**
     * Principal amounts are strings while takeBackInterest below is a double, so adding principal
     * and interest means parsing this first, and a null or non-numeric string will fail to parse.
     */
    private String takeBackPrincipal;
    /**
     * A double, unlike waitBackInterest and waitAllBackInterest, so it reads 0.0 when never set
     * instead of null.
     */
    private double takeBackInterest;
    private String waitBackPrincipal;
    private String waitBackInterest;
    private String takeBackDays;
    private String remainderDays;
    private String totalPrinAmount;
    private String transferTime;
    private String transferAmount;
    private String interestSumMode;
    /**
     * Kept as a string, not a boolean, so its accessors are getIsRedeem and setIsRedeem and any
     * check has to compare the text.
     */
    private String isRedeem;
    private String compoundInterest;

    private String repeatStatus;    //是否复投
    private String interestRate;    //逾期费率
    private String nextSettlementDay;//下期还款日
    private String couponRate;
    /**
     * Declared last, yet its accessors come first below; the order of members has no effect.
     */
    private String waitAllBackInterest;

    public String getWaitAllBackInterest() {
        return waitAllBackInterest;
    }

    /**
     * Like every setter in this class, it stores the given reference unchanged, including null or
     * an empty string.
     */
    public void setWaitAllBackInterest(String waitAllBackInterest) {
        this.waitAllBackInterest = waitAllBackInterest;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTxSn() {
        return txSn;
    }

    public void setTxSn(String txSn) {
        this.txSn = txSn;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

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

    public String getInvStatus() {
        return invStatus;
    }

    public void setInvStatus(String invStatus) {
        this.invStatus = invStatus;
    }

    /**
     * Returns the stored double as is, so any rounding or formatting for display is up to the
     * caller.
     */
    public double getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(double invAmount) {
        this.invAmount = invAmount;
    }

    public String getInvRate() {
        return invRate;
    }

    public void setInvRate(String invRate) {
        this.invRate = invRate;
    }

    public String getInvDay() {
        return invDay;
    }

    public void setInvDay(String invDay) {
        this.invDay = invDay;
    }

    public String getIntSumStartDate() {
        return intSumStartDate;
    }

    public void setIntSumStartDate(String intSumStartDate) {
        this.intSumStartDate = intSumStartDate;
    }

    public String getInvOverDate() {
        return invOverDate;
    }

    public void setInvOverDate(String invOverDate) {
        this.invOverDate = invOverDate;
    }

    public String getIntSumNextDate() {
        return intSumNextDate;
    }

    public void setIntSumNextDate(String intSumNextDate) {
        this.intSumNextDate = intSumNextDate;
    }

    public String getTakeBackPrincipal() {
        return takeBackPrincipal;
    }

    public void setTakeBackPrincipal(String takeBackPrincipal) {
        this.takeBackPrincipal = takeBackPrincipal;
    }

    public double getTakeBackInterest() {
        return takeBackInterest;
    }

    public void setTakeBackInterest(double takeBackInterest) {
        this.takeBackInterest = takeBackInterest;
    }

    public String getWaitBackPrincipal() {
        return waitBackPrincipal;
    }

    public void setWaitBackPrincipal(String waitBackPrincipal) {
        this.waitBackPrincipal = waitBackPrincipal;
    }

    public String getWaitBackInterest() {
        return waitBackInterest;
    }

    public void setWaitBackInterest(String waitBackInterest) {
        this.waitBackInterest = waitBackInterest;
    }

    public String getTakeBackDays() {
        return takeBackDays;
    }

    public void setTakeBackDays(String takeBackDays) {
        this.takeBackDays = takeBackDays;
    }

    public String getRemainderDays() {
        return remainderDays;
    }

    public void setRemainderDays(String remainderDays) {
        this.remainderDays = remainderDays;
    }

    public String getTotalPrinAmount() {
        return totalPrinAmount;
    }

    public void setTotalPrinAmount(String totalPrinAmount) {
        this.totalPrinAmount = totalPrinAmount;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getInterestSumMode() {
        return interestSumMode;
    }

    public void setInterestSumMode(String interestSumMode) {
        this.interestSumMode = interestSumMode;
    }

    public String getIsRedeem() {
        return isRedeem;
    }

    public void setIsRedeem(String isRedeem) {
        this.isRedeem = isRedeem;
    }

    public String getCompoundInterest() {
        return compoundInterest;
    }

    public void setCompoundInterest(String compoundInterest) {
        this.compoundInterest = compoundInterest;
    }

    public String getRepeatStatus() {
        return repeatStatus;
    }

    public void setRepeatStatus(String repeatStatus) {
        this.repeatStatus = repeatStatus;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getNextSettlementDay() {
        return nextSettlementDay;
    }

    public void setNextSettlementDay(String nextSettlementDay) {
        this.nextSettlementDay = nextSettlementDay;
    }

    public String getCouponRate() {
        return couponRate;
    }

    public void setCouponRate(String couponRate) {
        this.couponRate = couponRate;
    }
}
