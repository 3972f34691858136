/*
 * Describes the bank card bound to the user, together with its bank, its limits and the branch
 * where it was opened. Values sit in plain fields behind getters and setters, with no checks and
 * no derived data. The class is Serializable, so Java serialization can write a whole instance.
 */
package com.belderen.djscg.response.model;

import java.io.Serializable;

/**
 * 所绑定的银行卡
 */
public class BankCardQueryModel implements Serializable {

    private String bankName;
    private String bankCode;
    private String cardNo;
    /**
     * mobile : 银行预留手机号
     */
    private String mobile;
    /**
     * Unlike the String amounts below, balance is a double. It reads 0.0 when never set, not null,
     * and decimal sums can pick up binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double balance;
    /**
     * quota : 限额说明
     */
    private String quota;
    /**
     * strikeAmount : 单笔限额, a number string
     */
    private String strikeAmount;
    private String bankNo;
    /**
     * Province, city and area are free-text Strings here, not the ProvinceModel, CityModel and
     * AreaModel objects.
     */
    private String province;
    private String city;
    private String area;
    /**
     * openBankCode and openBankName are set independently, so nothing here keeps the two
     * consistent.
     */
    private String openBankCode;
    private String openBankName;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    /**
     * Returns the limit as text. A caller that compares it with an amount must parse it, e.g. new
     * BigDecimal("50000"), and handle a null or non-numeric value.
     */
    public String getStrikeAmount() {
        return strikeAmount;
    }

    public void setStrikeAmount(String strikeAmount) {
        this.strikeAmount = strikeAmount;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getOpenBankCode() {
        return openBankCode;
    }

    public void setOpenBankCode(String openBankCode) {
        this.openBankCode = openBankCode;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }
}
