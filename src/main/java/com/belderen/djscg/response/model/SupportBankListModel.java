/*
 * Lists one supported bank with its code and its per-transaction and daily limits, all kept as
 * Strings.
 */
package com.belderen.djscg.response.model;

/**
 * 支持的银行及限额
 */
public class SupportBankListModel {

    private String bankName;
    private String bankCode;
    private String onceLimit;
    private String dayLimit;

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

    /**
     * The limits are text, so parse them before comparing: as strings "5000" sorts after "50000",
     * but as numbers it is smaller.
     */
    public String getOnceLimit() {
        return onceLimit;
    }

    public void setOnceLimit(String onceLimit) {
        this.onceLimit = onceLimit;
    }

    public String getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }
}
