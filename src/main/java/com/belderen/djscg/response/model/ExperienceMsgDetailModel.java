/*
 * The class is itself a response: it extends ResponseMsg and adds a list of trial-fund messages.
 * Each message is a MessageBean with an id, read flag, text, time, amount and number of days.
 */
package com.belderen.djscg.response.model;

import com.belderen.djscg.response.ResponseMsg;

import java.util.List;

/**
 * 体验金消息 (tasteGoldMessage); the response body itself.
 */
public class ExperienceMsgDetailModel extends ResponseMsg {

    /**
     * The list is null when never set and may also be empty, so callers must check for both before
     * indexing.
     */
    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    /**
     * Static nested, so list elements can be created without an outer instance.
     */
    public static class MessageBean {

        private int id;
        /**
         * readStatus : 1 已读 0 未读
         */
        private int readStatus;
        private String msg;
        private String createTime;
        private String amount;
        private int days;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns an int flag that starts at 0, which the field note reads as unread.
         */
        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * The amount stays text as sent, while days is an int that starts at 0.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }
}
