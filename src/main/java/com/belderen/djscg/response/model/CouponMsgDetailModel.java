/*
 * Holds one rate-increase coupon message as plain fields with accessors: id, read flag, coupon
 * rate, creation time and days of validity.
 */
package com.belderen.djscg.response.model;

/**
 * 加息券消息
 */
public class CouponMsgDetailModel {

    private int id;
    /**
     * readStatus : 1 已读 0 未读
     */
    private int readStatus;
    private String couponRate;
    private String createTime;
    private int validDays;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns an int that stays 0 until set, so an unset value reads as unread.
     */
    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * The rate is text. It can be shown as sent, but it must be parsed before any arithmetic.
     */
    public String getCouponRate() {
        return couponRate;
    }

    public void setCouponRate(String couponRate) {
        this.couponRate = couponRate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }
}
