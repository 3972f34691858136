/*
 * Carries a mobile number, bank card number and bank code as three strings, with accessors that
 * keep the upper-case field names, so bean properties come out as MOBILE, BANK_CARD_NUM and
 * BANK_CODE.
 */
package com.belderen.djscg.response.model;

public class VerifiedCardModel {

    private String MOBILE;
    private String BANK_CARD_NUM;
    private String BANK_CODE;

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getBANK_CARD_NUM() {
        return BANK_CARD_NUM;
    }

    public void setBANK_CARD_NUM(String BANK_CARD_NUM) {
        this.BANK_CARD_NUM = BANK_CARD_NUM;
    }

    public String getBANK_CODE() {
        return BANK_CODE;
    }

    public void setBANK_CODE(String BANK_CODE) {
        this.BANK_CODE = BANK_CODE;
    }
}
