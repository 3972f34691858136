package com.belderen.djscg.response;

/**
 * 集合标的借款记录 (collection/loanRecord)
 * No member is read by the app; only resultCode/resultMsg.
 */
public class CollectionloanRecordResponse extends ResponseMsg {
}
