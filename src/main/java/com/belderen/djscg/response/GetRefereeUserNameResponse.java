/*
 * Reply to looking up the referrer for an invite code: the shared result fields plus data holding
 * one name string.
 */
package com.belderen.djscg.response;

/**
 * 根据邀请码查询推荐人
 */
public class GetRefereeUserNameResponse extends ResponseMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Read as getData().getName(); a null data makes that call throw.
     */
    public static class DataBean {

        /**
         * name : 推荐人姓名
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
