/*
 * Holds one news item with an id, title, subtitle, display date and body, each a String behind a
 * plain getter and setter.
 */
package com.belderen.djscg.response.model;

/**
 * 资讯动态
 */
public class DynamicModel {

    private String id;
    private String title;
    private String subTitle;
    /**
     * showDate is kept as sent, and nothing here checks its format.
     */
    private String showDate;
    private String content;

    /**
     * The id is a String here, unlike the int ids of the message models.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
