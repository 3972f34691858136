/*
 * Reply to whether a bank card supports recharge: one boolean nested under data, read as
 * getData().isSupport().
 */
package com.belderen.djscg.response;

/**
 * 银行卡是否支持充值
 */
public class CheckBankCardSupportRechargeResponse extends ResponseMsg {

    /**
     * If data is null, getData().isSupport() throws; if support is never set it stays false.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * support : true 支持充值
         */
        private boolean support;

        public boolean isSupport() {
            return support;
        }

        public void setSupport(boolean support) {
            this.support = support;
        }
    }
}
