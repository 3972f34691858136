package com.belderen.djscg.response.model;

/**
 * 充值提现记录; no member is read by the app.
 */
public class CzTxModel {
}
