/*
 * Holds one investment record for a user: amounts, dates, coupon and red-packet details, and
 * status, exposed through plain getters and setters. Nearly every value is a String stored as
 * given. Only invRecordCount (an int) and totalIncome (a float) are primitives, and both read 0
 * when unset. No field is computed from another, so related values such as expectedIncome and
 * totalIncome, or invStatus and invStatusDesc, agree only if the caller sets both.
 */
package com.belderen.djscg.response.model;

public class UserInvestInfoModel {

    /**
     * The coupon fields (day count, expiry, rate and use flag) are all text. couponDay and
     * useCoupon are not parsed here, so a number or flag arrives exactly as its source wrote it.
     */
    private String couponDay;// 使用优惠券的天数
    private String couponExpireDate;
    private String couponRate;// 加息率
    private String expectedIncome;
    private String id;
    private String interestEndDate;
    private String interestStartDate;
    /**
     * invAmount, takeBackPrincipal and waitAmount are independent strings. Nothing here checks
     * that they add up or computes one from the others.
     */
    private String invAmount;
    private String invDate;
    private String invSource;
    private String invStatus;// 投资状态
    private String invStatusDesc;
    private String orderId;
    private String productId;
    private String productName;
    private String productType;
    /**
     * redpacketAmount and userRedpacketId are separate values. Setting one leaves the other null
     * if it was never set.
     */
    private String redpacketAmount;
    private String takeBackPrincipal;// 投资本金
    private String useCoupon;// 使用优惠券
    private String userRedpacketId;
    private String waitAmount;
    private String yearRate;// 年化
    /**
     * Stored as an int, so it defaults to 0, and an unset value looks the same as a real count of
     * zero.
     */
    private int invRecordCount; // 分段投资信息总数
    /**
     * float keeps about seven significant digits, so 12345678.9f reads back as 1.2345679E7.
     * expectedIncome, being a string, keeps its text exactly.
     */
    private float totalIncome;// 总共收益

    public int getInvRecordCount() {
        return invRecordCount;
    }

    public void setInvRecordCount(int invRecordCount) {
        this.invRecordCount = invRecordCount;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(float totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(String useCoupon) {
        this.useCoupon = useCoupon;
    }

    public String getCouponDay() {
        return couponDay;
    }

    public void setCouponDay(String couponDay) {
        this.couponDay = couponDay;
    }

    public String getCouponExpireDate() {
        return couponExpireDate;
    }

    public void setCouponExpireDate(String couponExpireDate) {
        this.couponExpireDate = couponExpireDate;
    }

    public String getCouponRate() {
        return couponRate;
    }

    public void setCouponRate(String couponRate) {
        this.couponRate = couponRate;
    }

    public String getExpectedIncome() {
        return expectedIncome;
    }

    public void setExpectedIncome(String expectedIncome) {
        this.expectedIncome = expectedIncome;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterestEndDate() {
        return interestEndDate;
    }

    public void setInterestEndDate(String interestEndDate) {
        this.interestEndDate = interestEndDate;
    }

    public String getInterestStartDate() {
        return interestStartDate;
    }

    public void setInterestStartDate(String interestStartDate) {
        this.interestStartDate = interestStartDate;
    }

    public String getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(String invAmount) {
        this.invAmount = invAmount;
    }

    public String getInvDate() {
        return invDate;
    }

    public void setInvDate(String invDate) {
        this.invDate = invDate;
    }

    public String getInvSource() {
        return invSource;
    }

    public void setInvSource(String invSource) {
        this.invSource = invSource;
    }

    public String getInvStatus() {
        return invStatus;
    }

    public void setInvStatus(String invStatus) {
        this.invStatus = invStatus;
    }

    public String getInvStatusDesc() {
        return invStatusDesc;
    }

    public void setInvStatusDesc(String invStatusDesc) {
        this.invStatusDesc = invStatusDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getRedpacketAmount() {
        return redpacketAmount;
    }

    public void setRedpacketAmount(String redpacketAmount) {
        this.redpacketAmount = redpacketAmount;
    }

    public String getTakeBackPrincipal() {
        return takeBackPrincipal;
    }

    public void setTakeBackPrincipal(String takeBackPrincipal) {
        this.takeBackPrincipal = takeBackPrincipal;
    }

    public String getUserRedpacketId() {
        return userRedpacketId;
    }

    public void setUserRedpacketId(String userRedpacketId) {
        this.userRedpacketId = userRedpacketId;
    }

    public String getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(String waitAmount) {
        this.waitAmount = waitAmount;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }
}
