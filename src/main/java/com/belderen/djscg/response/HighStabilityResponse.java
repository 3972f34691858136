package com.belderen.djscg.response;

/**
 * 稳健标 (HighStability)
 * No member is read by the app; only resultCode/resultMsg.
 */
public class HighStabilityResponse extends ResponseMsg {
}
