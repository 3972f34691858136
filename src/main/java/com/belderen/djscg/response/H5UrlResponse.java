/*
 * Reply that carries the addresses of the app's web pages, agreements and help screens, all
 * grouped in one nested DataBean returned by getData.
 */
package com.belderen.djscg.response;

/**
 * 获得H5链接地址3406
 */

public class H5UrlResponse extends ResponseMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder with public fields and no accessors. Callers read a field directly, e.g.
     * getData().HelpCenterURL, and a field the reply leaves out stays null.
     */
    public static class DataBean {

        public String RegisterUserAgreementURL;
        public String AuthorizationAgreement;
        public String ServiceAgreement;
        public String InformationDisclosureURL;
        public String AboutDJSURL;
        public String DJEncyclopediaURL;
        public String ActivityCenterURL;
        public String HotActivityURL;
        public String ThanksAbitURL;
        public String DailyTweetsDetailURL;
        public String SafeAgreementURL;
        public String HurveyURL;
        public String RiskAgreementURL;
        public String AutoInvestAgreementURL;
        public String LoanRedemptionAgreementURL;
        public String HelpCenterURL;
        public String SupportBankListURL;
        public String OtherPayURL;
        public String TeamUrl;
        public String NewGuildURL;
        public String ThreePartiesAgreement;
        public String JXThreePartiesAgreement;
        public String NonStorageAccountUserCenterURL;
        public String MultiSafeURL;

    }
}
