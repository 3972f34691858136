/*
 * Reply that lists the home screen products as HomeProductModel entries; null until the list is
 * set.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.HomeProductModel;

import java.util.List;

public class HomeProductResponse extends ResponseMsg {
    private List<HomeProductModel> list;


    public List<HomeProductModel> getList() {
        return list;
    }

    public void setList(List<HomeProductModel> list) {
        this.list = list;
    }

}
