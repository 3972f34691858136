/*
 * Reply that lists the user's bound bank cards, plus a verified card kept on its own and an
 * identity type string.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.BankCardModel;
import com.belderen.djscg.response.model.VerifiedCardModel;

import java.util.List;

/**
 * 绑定银行卡列表返回对象1122
 */

public class BankCardBoundListResponse extends ResponseMsg {

    /**
     * identityType : 1
     */

    private String identityType;
    /**
     * Bound cards; null until set, so check before iterating.
     */
    private List<BankCardModel> list;
    /**
     * A separate field; this class does not say whether the card also appears in list.
     */
    private VerifiedCardModel verifiedCard;

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public List<BankCardModel> getList() {
        return list;
    }

    public void setList(List<BankCardModel> list) {
        this.list = list;
    }

    public VerifiedCardModel getVerifiedCard() {
        return verifiedCard;
    }

    public void setVerifiedCard(VerifiedCardModel verifiedCard) {
        this.verifiedCard = verifiedCard;
    }

}
