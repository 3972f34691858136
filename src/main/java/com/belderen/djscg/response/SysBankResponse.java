/*
 * Wraps a list of SysBankModel under list, which the getter returns exactly as it was set.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.SysBankModel;

import java.util.List;

public class SysBankResponse extends ResponseMsg {

    private List<SysBankModel> list;

    public List<SysBankModel> getList() {
        return list;
    }

    public void setList(List<SysBankModel> list) {
        this.list = list;
    }
}
