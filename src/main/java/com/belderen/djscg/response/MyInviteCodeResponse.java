/*
 * The user's own invite code and referrer name, both strings nested under data.
 */
package com.belderen.djscg.response;

/**
 * 我的邀请码和推荐人
 */
public class MyInviteCodeResponse extends ResponseMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Read as getData().getMyInviteCode() and getData().getRefereeName(). Either string stays null
     * when not set, and a null data makes both calls throw.
     */
    public static class DataBean {

        private String myInviteCode;
        private String refereeName;

        public String getMyInviteCode() {
            return myInviteCode;
        }

        public void setMyInviteCode(String myInviteCode) {
            this.myInviteCode = myInviteCode;
        }

        public String getRefereeName() {
            return refereeName;
        }

        public void setRefereeName(String refereeName) {
            this.refereeName = refereeName;
        }
    }
}
