package com.belderen.djscg.response;

/**
 * 投资人列表 (InvestUserCountMsg)
 * No member is read by the app; only resultCode/resultMsg.
 */
public class ProductUsersResponse extends ResponseMsg {
}
