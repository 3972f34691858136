/*
 * Reply to an invite code check. It carries the name linked to that code in inviteName, which is
 * null until set.
 */
package com.belderen.djscg.response;

/**
 * 校验举荐码0102
 */

public class InviteCodeResponse extends ResponseMsg {

    /**
     * inviteName : 9819
     */
    private String inviteName;

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }
}
