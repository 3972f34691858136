package com.belderen.djscg.response;

/**
 * 交易记录 (TrasactionList)
 * No member is read by the app; only resultCode/resultMsg.
 */
public class TransactionResponse extends ResponseMsg {
}
