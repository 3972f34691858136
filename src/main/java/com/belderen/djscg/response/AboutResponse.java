/*
 * Response for the about-us, platform news and media report lists: the shared resultCode/resultMsg
 * plus a list of AboutDetailModel entries.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.AboutDetailModel;

import java.util.List;

/**
 * 关于我们 / 平台资讯 / 媒体报道列表
 */
public class AboutResponse extends ResponseMsg {

    private List<AboutDetailModel> list;

    public List<AboutDetailModel> getList() {
        return list;
    }

    public void setList(List<AboutDetailModel> list) {
        this.list = list;
    }
}
