/*
 * Invite-code validity reply. Unlike most responses here, data is a bare boolean rather than a
 * nested object, and it stays false until set.
 */
package com.belderen.djscg.response;

/**
 * 邀请码是否有效
 */
public class CheckCodeResponse extends ResponseMsg {

    /**
     * data : true 邀请码有效
     */
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
