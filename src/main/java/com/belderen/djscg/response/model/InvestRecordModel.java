/*
 * Holds one investment record as three strings for amount, time and mobile, each stored and
 * returned unchanged by its setter and getter, with no formatting or checks.
 */
package com.belderen.djscg.response.model;

public class InvestRecordModel {

    private String invAmt;
    private String invTime;
    private String mobile;

    public String getInvAmt() {
        return this.invAmt;
    }

    public void setInvAmt(String invAmt) {
        this.invAmt = invAmt;
    }

    public String getInvTime() {
        return this.invTime;
    }

    public void setInvTime(String invTime) {
        this.invTime = invTime;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
