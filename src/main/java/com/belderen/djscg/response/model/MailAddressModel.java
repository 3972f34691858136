package com.belderen.djscg.response.model;

/**
 * 邮寄地址; no member is read by the app.
 */
public class MailAddressModel {
}
