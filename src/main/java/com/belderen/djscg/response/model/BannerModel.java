/*
 * Holds one home-page carousel slide: its picture and title, plus an event type and the parameter
 * or link that type calls for.
 */
package com.belderen.djscg.response.model;

/**
 * 首页轮播图
 */
public class BannerModel {

    /**
     * eventType : 0X01 产品 0X02 链接 0X03 无
     */
    private String eventType;
    /**
     * Read this together with eventType, because the type decides how the value is meant.
     */
    private String eventParam;
    private String linkUrl;
    private String picTitle;
    private String picUrl;

    /**
     * Returns the type as a String, so a comparison must match the sent text exactly with equals,
     * not as a number.
     */
    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventParam() {
        return eventParam;
    }

    public void setEventParam(String eventParam) {
        this.eventParam = eventParam;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPicTitle() {
        return picTitle;
    }

    public void setPicTitle(String picTitle) {
        this.picTitle = picTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
