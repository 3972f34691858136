/*
 * Holds one transaction record as a description, an amount, a creation time and a balance, all
 * kept as the Strings sent.
 */
package com.belderen.djscg.response.model;

/**
 * 交易记录
 */
public class RecordModel {

    private String txDesc;
    /**
     * txAmount : a number string
     */
    private String txAmount;
    /**
     * createTime : yyyy-MM-dd HH:mm:ss
     */
    private String createTime;
    private String balance;

    public String getTxDesc() {
        return txDesc;
    }

    public void setTxDesc(String txDesc) {
        this.txDesc = txDesc;
    }

    public String getTxAmount() {
        return txAmount;
    }

    public void setTxAmount(String txAmount) {
        this.txAmount = txAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Balance is a String here, unlike the double in BankCardQueryModel, so parse it before any
     * arithmetic; otherwise "+" joins the text, e.g. "10" + "5" gives "105".
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
