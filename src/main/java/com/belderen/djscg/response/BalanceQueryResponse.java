/*
 * Reply for the balance query. It adds one data object to the common result code and message.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.BalanceQueryModel;

/**
 * 余额查询0113
 */
public class BalanceQueryResponse extends ResponseMsg {

    private BalanceQueryModel data;


    public BalanceQueryModel getData() {
        return data;
    }

    public void setData(BalanceQueryModel data) {
        this.data = data;
    }
}
