/*
 * Plain event object carrying a MessageType plus an optional nick name or bound phone number;
 * fields the sender does not set read as null.
 */
package com.belderen.djscg.utils;

public class MessageEvent {

    public enum MessageType {NICK_NAME, PHONE_BOUND, ACCOUNT_NO_LOGIN, ACCOUNT_LOGIN, ACCOUNT_REFRESH, FINANCE, AUTOFINANCE,
        SWITCH_ACCOUNT, FOUND, HOME, ME, STATUSCHANGE}
    /**
     * Null until setmCurrentType is called.
     */
    private MessageType mCurrentType;
    private String nickName;

    private String phoneBound;

    public MessageType getmCurrentType() {
        return mCurrentType;
    }

    public void setmCurrentType(MessageType currentType) {
        this.mCurrentType = currentType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String mNickName) {
        this.nickName = mNickName;
    }

    public String getPhoneBound() {
        return phoneBound;
    }

    public void setPhoneBound(String phoneBound) {
        this.phoneBound = phoneBound;
    }

}
