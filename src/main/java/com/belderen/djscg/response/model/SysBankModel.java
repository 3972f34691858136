package com.belderen.djscg.response.model;

/**
 * 银行; no member is read by the app.
 */
public class SysBankModel {
}
