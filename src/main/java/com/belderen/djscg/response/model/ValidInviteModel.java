package com.belderen.djscg.response.model;

/**
 * 邀请的好友; no member is read by the app.
 */
public class ValidInviteModel {
}
