/*
 * Holds one red-packet message as plain fields with accessors: id, read flag, text, creation time,
 * amount and type.
 */
package com.belderen.djscg.response.model;

/**
 * 红包消息
 */
public class RedpacketMsgDetailModel {

    private int id;
    /**
     * readStatus : 1 已读 0 未读
     */
    private int readStatus;
    private String msg;
    private String createTime;
    private String amount;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns an int flag that starts at 0, so a message whose flag was never set reads as unread.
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * type is free text with no values defined here, so compare it with equals against the exact
     * string expected.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
