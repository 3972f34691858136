/*
 * Carries the filters for the investment list as two lists of key/value pairs, one for date ranges
 * and one for investment states. In each pair, key is the text to show and value is what goes back
 * as a query parameter.
 */
package com.belderen.djscg.response.model;

import java.util.List;

/**
 * 我的投资筛选条件; both lists must hold at least one entry.
 */
public class QueryConditionsModel {

    /**
     * Both lists are null until set, and the at-least-one rule is not checked in this class.
     */
    private List<DateStatusBean> dateStatus;
    private List<InvStatusBean> invStatus;

    public List<DateStatusBean> getDateStatus() {
        return dateStatus;
    }

    public void setDateStatus(List<DateStatusBean> dateStatus) {
        this.dateStatus = dateStatus;
    }

    public List<InvStatusBean> getInvStatus() {
        return invStatus;
    }

    public void setInvStatus(List<InvStatusBean> invStatus) {
        this.invStatus = invStatus;
    }

    /**
     * DateStatusBean and InvStatusBean have the same shape but are separate types, so a list of
     * one cannot be assigned to a field of the other.
     */
    public static class DateStatusBean {

        /**
         * key : 显示文字
         */
        private String key;
        /**
         * value : 查询参数
         */
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * A query sends this value, not key; key is only for display.
         */
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class InvStatusBean {

        /**
         * key : 显示文字
         */
        private String key;
        /**
         * value : 查询参数
         */
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
