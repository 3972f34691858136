/*
 * Wraps a list of SupportBankListModel under data through a plain getter and setter; it is null
 * until set.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.SupportBankListModel;

import java.util.List;

public class SupportBankListRsponse extends ResponseMsg {
    private List<SupportBankListModel> data;

    public List<SupportBankListModel> getData() {
        return data;
    }

    public void setData(List<SupportBankListModel> data) {
        this.data = data;
    }
}
