package com.belderen.djscg.response;

/**
 * 保存邀请码; only resultCode/resultMsg are read.
 */
public class SaveInviteCodeResponse extends ResponseMsg {
}
