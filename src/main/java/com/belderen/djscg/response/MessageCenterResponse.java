/*
 * Holds a message count and a message URL behind plain accessors.
 */
package com.belderen.djscg.response;

public class MessageCenterResponse extends ResponseMsg {
    /**
     * An int, so it reads 0 rather than null when never set.
     */
    private int messageNum;
    private String messageUrl;

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }
}
