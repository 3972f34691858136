/*
 * Holds one discover-page picture as its image address and the link it points to, both plain
 * Strings with accessors.
 */
package com.belderen.djscg.response.model;

/**
 * 发现页图片
 */
public class LoadfindPicModel {

    private String picLink;
    private String picUrl;

    public String getPicLink() {
        return picLink;
    }

    public void setPicLink(String picLink) {
        this.picLink = picLink;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
