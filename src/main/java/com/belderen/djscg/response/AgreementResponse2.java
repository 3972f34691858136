package com.belderen.djscg.response;

/**
 * 协议目录 (extendApi/queryAgreementCatalog2), cached by AgreementUtil
 */
public class AgreementResponse2 extends ResponseMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Agreement page URLs. Public upper-case fields, read directly (no accessors).
     */
    public static class DataBean {

        public String AGREEMENT_REGISTER;
        public String TRIPLE_AGREEMENT;
        public String LICENS_AGREEMENT;
        public String AGREEMENT_RISK;
        public String AGREEMENT_TRANSFER;
        public String TRI_AGREEMENT;
        public String AGREEMENT_AUTO;
    }
}
