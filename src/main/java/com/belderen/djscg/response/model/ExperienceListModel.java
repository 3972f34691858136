/*
 * Holds one page of a user's trial-fund list: the page count, current page, uuid and a list of
 * UserTasteGoldListBean entries. It extends ResponseMsg, so it carries that type's members
 * alongside these. countPage is text while curPage is an int, so countPage must be parsed before
 * the two can be compared to tell whether more pages remain. userTasteGoldList is null when unset,
 * which is distinct from an empty list.
 */
package com.belderen.djscg.response.model;

import com.belderen.djscg.response.ResponseMsg;

import java.util.List;

public class ExperienceListModel extends ResponseMsg {

    /**
     * countPage : 14
     * userTasteGoldList : [{"amount":"0.00","interestDateEnd":null,"interestDateStart":null,"investRate":"0.12","expectedReturn":"0.00"}]
     * uuid : null
     * curPage : 1
     *  "source":"体验金来源"
     */

    private String countPage;
    /**
     * curPage is a primitive int, so an unset value reads 0, while the sample numbers pages from
     * 1.
     */
    private int curPage;
    private Object uuid;
    private List<UserTasteGoldListBean> userTasteGoldList;

    public String getCountPage() {
        return countPage;
    }

    public void setCountPage(String countPage) {
        this.countPage = countPage;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public Object getUuid() {
        return uuid;
    }

    public void setUuid(Object uuid) {
        this.uuid = uuid;
    }

    public List<UserTasteGoldListBean> getUserTasteGoldList() {
        return userTasteGoldList;
    }

    public void setUserTasteGoldList(List<UserTasteGoldListBean> userTasteGoldList) {
        this.userTasteGoldList = userTasteGoldList;
    }

    /**
     * Holds one trial-fund entry: amount, rate, expected return, interest window, status code with
     * its display name, type and source.
     */
    public static class UserTasteGoldListBean {
        /**
         * amount : 0.00
         * interestDateEnd : null
         * interestDateStart : null
         * investRate : 0.12
         * expectedReturn : 0.00
         * "source":"体验金来源"
         * "useStatusName":'使用状态0-未使用|1-冻结中|2-使用中|3-过期,4.未生效
         */

        private String expectedReturn;//收益
        /**
         * Both interest dates are typed Object, and the sample shows them as null. Any value is
         * kept as is, so callers must check for null and for its type before use.
         */
        private Object interestDateStart;//体验金开始
        private Object interestDateEnd;//体验金结束
        private String investRate;//利率
        private String amount;//数量
        /**
         * useStatus holds the code as text, and useStatusName holds a separately supplied label;
         * nothing here maps one to the other. The doc block also lists a fifth code, 4, for not
         * yet effective.
         */
        private String useStatus;//0-未使用|1-冻结中|2-使用中|3-过期
        private String tasteGoldType;//体验金类型
        private String source;//来源
        private String useStatusName;//使用状态名称

        public String getTasteGoldType() {
            return tasteGoldType;
        }

        public void setTasteGoldType(String tasteGoldType) {
            this.tasteGoldType = tasteGoldType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getInvestRate() {
            return investRate;
        }

        public void setInvestRate(String investRate) {
            this.investRate = investRate;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(String useStatus) {
            this.useStatus = useStatus;
        }

        public String getExpectedReturn() {
            return expectedReturn;
        }

        public void setExpectedReturn(String expectedReturn) {
            this.expectedReturn = expectedReturn;
        }

        public Object getInterestDateStart() {
            return interestDateStart;
        }

        public void setInterestDateStart(Object interestDateStart) {
            this.interestDateStart = interestDateStart;
        }

        public Object getInterestDateEnd() {
            return interestDateEnd;
        }

        public void setInterestDateEnd(Object interestDateEnd) {
            this.interestDateEnd = interestDateEnd;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getUseStatusName() {
            return useStatusName;
        }

        public void setUseStatusName(String useStatusName) {
            this.useStatusName = useStatusName;
        }
    }
}
