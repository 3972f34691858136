package com.belderen.djscg.response;

/**
 * 在线充值 (RechargeServer)
 * No member is read by the app; only resultCode/resultMsg.
 */
public class RechargeOnlineResponse extends ResponseMsg {
}
