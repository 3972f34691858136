/*
 * Describes one investment a user holds, bundling account and project identifiers, amounts, rates,
 * dates and progress counters. Each property is a private field behind a getter and setter that
 * store and return the value unchanged. No total, date or remaining count is computed here, and
 * nothing ties related fields together. Only id and repeatStatus are ints, which default to 0;
 * every other field is a string that stays null until set.
 */
package com.belderen.djscg.response.model;

public class InvestingModel {
    private String accountId;
    private String compoundInterest;
    private String costdes;
    /**
     * A primitive int, so a record that never had it set reports 0, which callers cannot tell from
     * a real id of 0.
     */
    private int id;
    /**
     * Dates here are plain strings, neither parsed nor checked, so any date arithmetic or
     * comparison needs the caller to parse them first and to handle null.
     */
    private String intSumNextDate;
    private String intSumStartDate;
    /**
     * interestRate and invRate are separate strings; setting one leaves the other unchanged, and
     * the class does not check that they agree.
     */
    private String interestRate;
    private String interestSumMode;
    private String invAmount;
    private String invDay;
    private String invOverDate;
    private String invRate;
    private String invStatus;
    /**
     * A String rather than a boolean, so getIsRedeem returns whatever text was stored and callers
     * must compare that text, guarding against null.
     */
    private String isRedeem;
    private String nextSettlementDay;
    private String priority;
    private String projectName;
    private String projectNo;
    private String remainderDays;
    /**
     * An int code with no range check; it reads 0 until setRepeatStatus runs.
     */
    private int repeatStatus;
    /**
     * takeBackDays and remainderDays are stored separately and never derived from each other or
     * from the dates.
     */
    private String takeBackDays;
    /**
     * The take-back and wait-back principal and interest amounts are independent strings. Nothing
     * checks that they add up to invAmount or totalPrinAmount, so code that needs them consistent
     * must set all of them together.
     */
    private String takeBackInterest;
    private String takeBackPrincipal;
    private String totalPrinAmount;
    /**
     * transferAmount and transferTime are not linked, so one can be set while the other stays
     * null.
     */
    private String transferAmount;
    private String transferTime;
    private String txSn;
    private String userName;
    private String waitBackInterest;
    private String waitBackPrincipal;

    public String getTxSn() {
        return this.txSn;
    }

    public void setTxSn(String txSn) {
        this.txSn = txSn;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getProjectNo() {
        return this.projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getInvStatus() {
        return this.invStatus;
    }

    public void setInvStatus(String invStatus) {
        this.invStatus = invStatus;
    }

    public String getInvAmount() {
        return this.invAmount;
    }

    public void setInvAmount(String invAmount) {
        this.invAmount = invAmount;
    }

    public String getInvRate() {
        return this.invRate;
    }

    public void setInvRate(String invRate) {
        this.invRate = invRate;
    }

    public String getInvDay() {
        return this.invDay;
    }

    public void setInvDay(String invDay) {
        this.invDay = invDay;
    }

    public String getIntSumStartDate() {
        return this.intSumStartDate;
    }

    public void setIntSumStartDate(String intSumStartDate) {
        this.intSumStartDate = intSumStartDate;
    }

    public String getInvOverDate() {
        return this.invOverDate;
    }

    public void setInvOverDate(String invOverDate) {
        this.invOverDate = invOverDate;
    }

    public String getIntSumNextDate() {
        return this.intSumNextDate;
    }

    public void setIntSumNextDate(String intSumNextDate) {
        this.intSumNextDate = intSumNextDate;
    }

    public String getTakeBackPrincipal() {
        return this.takeBackPrincipal;
    }

    public void setTakeBackPrincipal(String takeBackPrincipal) {
        this.takeBackPrincipal = takeBackPrincipal;
    }

    public String getTakeBackInterest() {
        return this.takeBackInterest;
    }

    public void setTakeBackInterest(String takeBackInterest) {
        this.takeBackInterest = takeBackInterest;
    }

    public String getWaitBackPrincipal() {
        return this.waitBackPrincipal;
    }

    public void setWaitBackPrincipal(String waitBackPrincipal) {
        this.waitBackPrincipal = waitBackPrincipal;
    }

    public String getWaitBackInterest() {
        return this.waitBackInterest;
    }

    public void setWaitBackInterest(String waitBackInterest) {
        this.waitBackInterest = waitBackInterest;
    }

    public String getTakeBackDays() {
        return this.takeBackDays;
    }

    public void setTakeBackDays(String takeBackDays) {
        this.takeBackDays = takeBackDays;
    }

    public String getRemainderDays() {
        return this.remainderDays;
    }

    public void setRemainderDays(String remainderDays) {
        this.remainderDays = remainderDays;
    }

    public String getTotalPrinAmount() {
        return this.totalPrinAmount;
    }

    public void setTotalPrinAmount(String totalPrinAmount) {
        this.totalPrinAmount = totalPrinAmount;
    }

    public String getTransferTime() {
        return this.transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getTransferAmount() {
        return this.transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getInterestSumMode() {
        return this.interestSumMode;
    }

    public void setInterestSumMode(String interestSumMode) {
        this.interestSumMode = interestSumMode;
    }

    public String getIsRedeem() {
        return this.isRedeem;
    }

    /**
     * Accepts any string, including null, and stores it as given.
     */
    public void setIsRedeem(String isRedeem) {
        this.isRedeem = isRedeem;
    }

    public String getCompoundInterest() {
        return this.compoundInterest;
    }

    public void setCompoundInterest(String compoundInterest) {
        this.compoundInterest = compoundInterest;
    }

    public int getRepeatStatus() {
        return this.repeatStatus;
    }

    /**
     * Stores the code as passed; negative or unknown values are kept unchanged.
     */
    public void setRepeatStatus(int repeatStatus) {
        this.repeatStatus = repeatStatus;
    }

    public String getInterestRate() {
        return this.interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getNextSettlementDay() {
        return this.nextSettlementDay;
    }

    public void setNextSettlementDay(String nextSettlementDay) {
        this.nextSettlementDay = nextSettlementDay;
    }

    public String getCostdes() {
        return this.costdes;
    }

    public void setCostdes(String costdes) {
        this.costdes = costdes;
    }

    public String getPriority() {
        return this.priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
