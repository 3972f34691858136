/*
 * Holds one row of a user's project list: id, invested amount, product name, interest already
 * returned and still due, yearly rate, and coupon fields. Every field is a String stored and
 * returned unchanged. Amounts such as 10.00 and rates such as 0.10 therefore need parsing before
 * any arithmetic.
 */
package com.belderen.djscg.response.model;

/**
 * id : 编号
 * productName : 标的名称
 * takeBackInterest : 已回款
 * waitBackInterest : 待回款
 */

public class CollectionProjectListModel {

    /**
     * id : 2
     * invAmt : 10.00
     * productName : 传奇四期
     * takeBackInterest : 0.00
     * waitBackInterest : 0.00
     * yearRate : 0.10
     * "applyAmount":"申请金额",
     "userCouponRateTemp":"利率加息",
     "useCoupon":"是否使用优惠券１是０否",

     */

    private String id;
    private String invAmt;
    private String productName;
    private String takeBackInterest;
    private String waitBackInterest;
    private String yearRate;
    /**
     * Per the doc block, useCoupon is a text flag: 1 means a coupon was used and 0 means it was
     * not. Compare it as a string, since an unset value is null rather than 0.
     */
    private String useCoupon ;
    /**
     * userCouponRateTemp holds the coupon's extra rate as text. Nothing here adds it to yearRate,
     * so the caller must compute any combined rate.
     */
    private String userCouponRateTemp ;
    private String applyAmount;


    public String getUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(String useCoupon) {
        this.useCoupon = useCoupon;
    }

    public String getUserCouponRateTemp() {
        return userCouponRateTemp;
    }

    public void setUserCouponRateTemp(String userCouponRateTemp) {
        this.userCouponRateTemp = userCouponRateTemp;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvAmt() {
        return invAmt;
    }

    public void setInvAmt(String invAmt) {
        this.invAmt = invAmt;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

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

    public String getYearRate() {
        return yearRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }
}
