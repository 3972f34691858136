package com.belderen.djscg.response.model;

import java.io.Serializable;

/**
 * 存管银行页面: the app posts paramReq as a form to redirectUrl in a WebView.
 * JiangxiBankResponse holds the nested DataBean directly.
 */
public class JiangxiBankModel implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * type : 1 = continue in the bank page, other = done (no page)
         */
        private int type;
        private String redirectUrl;
        private ParamReqBean paramReq;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public ParamReqBean getParamReq() {
            return paramReq;
        }

        public void setParamReq(ParamReqBean paramReq) {
            this.paramReq = paramReq;
        }

        /**
         * retUrl : page the bank returns to when done (the WebView closes there)
         * forgotPwdUrl : page for a forgotten trade password
         * Declared here, not in ParamReqBean, so that they are not posted as form fields.
         */
        public static class ReturnUrlBean implements Serializable {

            private String retUrl;
            private String forgotPwdUrl;

            public String getRetUrl() {
                return retUrl;
            }

            public void setRetUrl(String retUrl) {
                this.retUrl = retUrl;
            }

            public String getForgotPwdUrl() {
                return forgotPwdUrl;
            }

            public void setForgotPwdUrl(String forgotPwdUrl) {
                this.forgotPwdUrl = forgotPwdUrl;
            }
        }

        /**
         * 银行页面的表单: Utils.webViewIntent posts getDeclaredFields()[i] name = getDeclaredMethods()[i]
         * value, pairing the two arrays by index. ART lists both by name, HotSpot lists methods in no
         * fixed order, so keep exactly one String field and its getter here (no setter, no static
         * field): the pairing then holds on both.
         * seqNo : 交易流水号, by which the bank page finds the pending request
         */
        public static class ParamReqBean extends ReturnUrlBean {

            private String seqNo;

            public String getSeqNo() {
                return seqNo;
            }
        }
    }
}
