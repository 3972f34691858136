/*
 * Describes one voucher offered in the coupon center: its type, claim status, face value,
 * validity, investment range, eligible product types, and flags for combined use and crediting. It
 * has plain fields with getters and setters and no logic.
 */
package com.belderen.djscg.response.model;

import java.util.List;
import java.util.Map;

/**
 * 领券中心的券
 */
public class ReceiveCenterModel {

    private int id;
    /**
     * voucherType : VT01 / VT02 / VT03
     */
    private String voucherType;
    /**
     * status : 1 可领取 2 已领取 3 已领完
     */
    private int status;
    /**
     * The face value is a double, so it reads 0.0 when unset.
     */
    private double voucherFaceValue;
    private int validDays;
    /**
     * amountMin and amountMax are text. Parse them before comparing, because string order puts
     * "1000" before "200".
     */
    private String amountMin;
    private String amountMax;
    private String validUseEndTime;
    /**
     * Each entry is a map from String keys to String values, so whatever keys are sent are kept
     * with no fixed shape. The list is null until set.
     */
    private List<Map<String, String>> productTypes;
    /**
     * commonUse : 1 可与红包同用
     */
    private int commonUse;
    private int intoAccount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    /**
     * status is an int, and an unset value reads 0, which matches none of the codes noted above.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getVoucherFaceValue() {
        return voucherFaceValue;
    }

    public void setVoucherFaceValue(double voucherFaceValue) {
        this.voucherFaceValue = voucherFaceValue;
    }

    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public String getAmountMin() {
        return amountMin;
    }

    public void setAmountMin(String amountMin) {
        this.amountMin = amountMin;
    }

    public String getAmountMax() {
        return amountMax;
    }

    public void setAmountMax(String amountMax) {
        this.amountMax = amountMax;
    }

    public String getValidUseEndTime() {
        return validUseEndTime;
    }

    public void setValidUseEndTime(String validUseEndTime) {
        this.validUseEndTime = validUseEndTime;
    }

    public List<Map<String, String>> getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(List<Map<String, String>> productTypes) {
        this.productTypes = productTypes;
    }

    public int getCommonUse() {
        return commonUse;
    }

    public void setCommonUse(int commonUse) {
        this.commonUse = commonUse;
    }

    public int getIntoAccount() {
        return intoAccount;
    }

    public void setIntoAccount(int intoAccount) {
        this.intoAccount = intoAccount;
    }
}
