package com.belderen.djscg.response;

/**
 * 投资 (old InvestProject)
 * No member is read by the app; only resultCode/resultMsg.
 */
public class InvestResponse extends ResponseMsg {
}
