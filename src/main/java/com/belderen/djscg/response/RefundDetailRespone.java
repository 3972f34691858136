package com.belderen.djscg.response;

/**
 * 退款详情 (refund/detail)
 * No member is read by the app; only resultCode/resultMsg.
 */
public class RefundDetailRespone extends ResponseMsg {
}
