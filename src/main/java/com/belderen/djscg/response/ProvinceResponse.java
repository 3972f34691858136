/*
 * Province list response: the shared result fields plus one ProvinceModel per province, read
 * through getList().
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.ProvinceModel;

import java.util.List;

/**
 * 省列表
 */
public class ProvinceResponse extends ResponseMsg {

    private List<ProvinceModel> list;

    public List<ProvinceModel> getList() {
        return list;
    }

    public void setList(List<ProvinceModel> list) {
        this.list = list;
    }
}
