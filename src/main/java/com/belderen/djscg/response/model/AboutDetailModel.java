/*
 * Holds one notice or news entry as a title, a link, body text and a creation time, each a String
 * with a plain getter and setter.
 */
package com.belderen.djscg.response.model;

/**
 * 公告/资讯条目
 */
public class AboutDetailModel {

    private String title;
    private String url;
    private String content;
    /**
     * createTime : yyyy-MM-dd HH:mm:ss
     */
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the time as unparsed text, so a caller that needs a date must parse it with the
     * pattern noted on the field.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
