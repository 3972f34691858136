/*
 * City list response: the shared result fields plus one CityModel per city, read through
 * getList().
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.CityModel;

import java.util.List;

/**
 * 市列表
 */
public class CityResponse extends ResponseMsg {

    private List<CityModel> list;

    public List<CityModel> getList() {
        return list;
    }

    public void setList(List<CityModel> list) {
        this.list = list;
    }
}
