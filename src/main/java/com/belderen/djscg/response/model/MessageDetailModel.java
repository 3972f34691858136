package com.belderen.djscg.response.model;

/**
 * 消息; no member is read by the app.
 */
public class MessageDetailModel {
}
