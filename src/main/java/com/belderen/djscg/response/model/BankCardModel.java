package com.belderen.djscg.response.model;

/**
 * 已绑定银行卡 (UserBankCardList); no member is read by the app.
 */
public class BankCardModel {
}
