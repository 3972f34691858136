/*
 * Holds one investment record: amount, time and investor mobile, all strings passed through
 * unchanged. Per the sample, the mobile arrives already partly masked, and nothing here masks it.
 */
package com.belderen.djscg.response.model;

public class CollectionInvestRecordModel {

    /**
     * invAmt : 2.00
     * invTime : 2018-01-19 21:03:52
     * mobile : 投资人手机号(部分隐藏)
     */

    private String invAmt;
    private String invTime;
    private String mobile;

    public String getInvAmt() {
        return invAmt;
    }

    public void setInvAmt(String invAmt) {
        this.invAmt = invAmt;
    }

    public String getInvTime() {
        return invTime;
    }

    public void setInvTime(String invTime) {
        this.invTime = invTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
