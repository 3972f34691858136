package com.belderen.djscg.response;

/**
 * 协议PDF (protocol/*)
 * data : 协议地址（DJSUtil.Questxieyiurl / QuestSfxieyiurl / QuestZzxieyiurl 打开它）
 */
public class ZzProtocolPdfResponse extends ResponseMsg {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
