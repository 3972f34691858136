/*
 * Holds one account's money figures and identity type as strings, each behind a plain getter and
 * setter pair. Nothing here parses, sums or cross-checks the figures, so totals such as
 * totalAmount are stored as given rather than derived from the other fields.
 */
package com.belderen.djscg.response;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization; every field
 * declared here is a String and so qualifies.
 */
public class PersonalAccountResponse extends ResponseMsg implements Serializable {

    //待收利息
    private String waitBackInterest;
    //累计收益
    private String totalIncome;
    //账户总额
    private String totalAmount;
    //账户余额
    private String banlance;
    //待收本金
    private String waitBackPrincipal;
    //累计投资金额
    private String invPrinAmount;
    //冻结金额
    private String freezeAmount;
    //游离金额
    private String tocashFreeAmount;
    //累计收回利息
    private String takeBackInterest;
    //累计收回本金
    private String takeBackPrincipal;
    //累计充值金额
    private String rechargeTotalAmount;
    //累计提现金额
    private String tocashTotalAmount;
    //身份标识
    private String identityType;

    /**
     * Getters return the stored string unchanged, so a field never set comes back as null and
     * callers must check for that before parsing it as a number.
     */
    public String getWaitBackInterest() {
        return waitBackInterest;
    }

    public void setWaitBackInterest(String waitBackInterest) {
        this.waitBackInterest = waitBackInterest;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The accessors keep the field's spelling, so callers must use getBanlance and setBanlance.
     */
    public String getBanlance() {
        return banlance;
    }

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }

    public String getWaitBackPrincipal() {
        return waitBackPrincipal;
    }

    public void setWaitBackPrincipal(String waitBackPrincipal) {
        this.waitBackPrincipal = waitBackPrincipal;
    }

    public String getInvPrinAmount() {
        return invPrinAmount;
    }

    public void setInvPrinAmount(String invPrinAmount) {
        this.invPrinAmount = invPrinAmount;
    }

    public String getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(String freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    /**
     * tocashFreeAmount and freezeAmount are separate fields, and neither is computed from the
     * other.
     */
    public String getTocashFreeAmount() {
        return tocashFreeAmount;
    }

    public void setTocashFreeAmount(String tocashFreeAmount) {
        this.tocashFreeAmount = tocashFreeAmount;
    }

    public String getTakeBackInterest() {
        return takeBackInterest;
    }

    public void setTakeBackInterest(String takeBackInterest) {
        this.takeBackInterest = takeBackInterest;
    }

    public String getTakeBackPrincipal() {
        return takeBackPrincipal;
    }

    public void setTakeBackPrincipal(String takeBackPrincipal) {
        this.takeBackPrincipal = takeBackPrincipal;
    }

    public String getRechargeTotalAmount() {
        return rechargeTotalAmount;
    }

    public void setRechargeTotalAmount(String rechargeTotalAmount) {
        this.rechargeTotalAmount = rechargeTotalAmount;
    }

    public String getTocashTotalAmount() {
        return tocashTotalAmount;
    }

    public void setTocashTotalAmount(String tocashTotalAmount) {
        this.tocashTotalAmount = tocashTotalAmount;
    }

    /**
     * identityType is a free-form string; no set of allowed values is enforced here.
     */
    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }


}
