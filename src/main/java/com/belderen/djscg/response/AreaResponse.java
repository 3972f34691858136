/*
 * District/county list response: the shared result fields plus one AreaModel per entry, read
 * through getList().
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.AreaModel;

import java.util.List;

/**
 * 区/县列表
 */
public class AreaResponse extends ResponseMsg {

    private List<AreaModel> list;

    public List<AreaModel> getList() {
        return list;
    }

    public void setList(List<AreaModel> list) {
        this.list = list;
    }
}
