/*
 * Holds a user's trial-fund summary: total earnings, one nested UserTasteGoldInfoBean with an
 * amount, project number, validity window and id, plus paging and uuid values. It extends
 * ResponseMsg, so an instance is also of that type and carries its members alongside these. The
 * accessors only store and return. userTasteGoldInfo stays null until set, so reads through it
 * need a null check.
 */
package com.belderen.djscg.response.model;

import com.belderen.djscg.response.ResponseMsg;

/**
 * 体验金
 */

public class ExperienceGoldModel extends ResponseMsg {

    /**
     * countPage : null
     * curPage : null
     * totalEarn : null
     * userTasteGoldInfo : {"amount":10,"projectNo":"T0000028","useDateEnd":"2018-01-12 00:00:00","useDateStart":"2018-01-11 00:00:00","userTasteId":0}
     * uuid : null
     */

    private Object countPage;
    /**
     * countPage, curPage and uuid are typed Object, so any value that arrives is kept as is, and
     * callers must check and cast it. The sample shows all three as null.
     */
    private Object curPage;
    private String totalEarn;
    private UserTasteGoldInfoBean userTasteGoldInfo;
    private Object uuid;

    public Object getCountPage() {
        return countPage;
    }

    public void setCountPage(Object countPage) {
        this.countPage = countPage;
    }

    public Object getCurPage() {
        return curPage;
    }

    public void setCurPage(Object curPage) {
        this.curPage = curPage;
    }

    public String getTotalEarn() {
        return totalEarn;
    }

    public void setTotalEarn(String totalEarn) {
        this.totalEarn = totalEarn;
    }

    public UserTasteGoldInfoBean getUserTasteGoldInfo() {
        return userTasteGoldInfo;
    }

    public void setUserTasteGoldInfo(UserTasteGoldInfoBean userTasteGoldInfo) {
        this.userTasteGoldInfo = userTasteGoldInfo;
    }

    public Object getUuid() {
        return uuid;
    }

    public void setUuid(Object uuid) {
        this.uuid = uuid;
    }

    /**
     * Holds one trial-fund grant. amount and both dates are strings, so the caller must parse them
     * to compare the window from useDateStart to useDateEnd. userTasteId is a primitive int that
     * reads 0 when unset, which is also the sample's value.
     */
    public static class UserTasteGoldInfoBean {
        /**
         * amount : 10.00
         * projectNo : T0000028
         * useDateEnd : 2018-01-12
         * useDateStart : 2018-01-11
         * userTasteId : 0
         */

        private int userTasteId;
        private String amount;
        private String useDateStart;

        public int getUserTasteId() {
            return userTasteId;
        }

        public void setUserTasteId(int userTasteId) {
            this.userTasteId = userTasteId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUseDateStart() {
            return useDateStart;
        }

        public void setUseDateStart(String useDateStart) {
            this.useDateStart = useDateStart;
        }

        public String getUseDateEnd() {
            return useDateEnd;
        }

        public void setUseDateEnd(String useDateEnd) {
            this.useDateEnd = useDateEnd;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        private String useDateEnd;
        private String projectNo;
    }
}
