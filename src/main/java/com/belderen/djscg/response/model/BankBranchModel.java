/*
 * Holds one bank branch as its name and its interbank number, both Strings with plain accessors,
 * and is Serializable.
 */
package com.belderen.djscg.response.model;

import java.io.Serializable;

/**
 * 银行支行
 */
public class BankBranchModel implements Serializable {

    private String bankName;
    /**
     * bankNum : 联行号
     */
    private String bankNum;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * The number is a String, so any leading zeros are kept.
     */
    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }
}
