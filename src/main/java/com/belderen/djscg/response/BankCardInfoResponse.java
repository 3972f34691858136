/*
 * Result of a bank card lookup by card number: besides the shared result fields it carries just
 * two strings, bankNo and bankCode, each returned unchanged by its getter.
 */
package com.belderen.djscg.response;

/**
 * 根据卡号查询银行卡信息
 */
public class BankCardInfoResponse extends ResponseMsg {

    /**
     * bankNo : 银行行号
     */
    private String bankNo;
    /**
     * bankCode : 银行代码
     */
    private String bankCode;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
