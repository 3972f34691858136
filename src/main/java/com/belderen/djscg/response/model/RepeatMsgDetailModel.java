/*
 * Holds one reinvestment message as an id, a read flag, the text, a creation time and an
 * investment end date.
 */
package com.belderen.djscg.response.model;

/**
 * 复投消息
 */
public class RepeatMsgDetailModel {

    private int id;
    /**
     * readStatus : "1" 已读 "0" 未读 (a string here)
     */
    private String readStatus;
    private String msg;
    private String createTime;
    private String invOverDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the flag as a String, so compare with "1".equals(...) rather than == 1. An unset
     * value is null, not 0.
     */
    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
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
     * invOverDate is text as sent, so parse it before comparing it with the current date.
     */
    public String getInvOverDate() {
        return invOverDate;
    }

    public void setInvOverDate(String invOverDate) {
        this.invOverDate = invOverDate;
    }
}
