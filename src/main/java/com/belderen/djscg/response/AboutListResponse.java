package com.belderen.djscg.response;

/**
 * 资讯动态/媒体报道 (ZxdtMtbdMsg)
 * No member is read by the app; only resultCode/resultMsg.
 */
public class AboutListResponse extends ResponseMsg {
}
