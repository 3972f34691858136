package com.belderen.djscg.response.model;

/**
 * 分享内容, read field by field by ShareUtils. Not a server response.
 */
public class ShareModel {

    public String title;
    public String content;
    public String url;
    /**
     * "" = no image
     */
    public String imgUrl;

    public ShareModel(String title, String content, String url, String imgUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imgUrl = imgUrl;
    }
}
