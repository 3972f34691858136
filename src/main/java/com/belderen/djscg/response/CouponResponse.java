package com.belderen.djscg.response;

/**
 * 可用/已用加息券 (AvailableCoupon, UsedCoupon)
 * No member is read by the app; only resultCode/resultMsg.
 */
public class CouponResponse extends ResponseMsg {
}
