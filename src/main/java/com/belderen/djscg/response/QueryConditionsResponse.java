/*
 * Wraps one QueryConditionsModel under data, which stays null until setData is called.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.QueryConditionsModel;

public class QueryConditionsResponse extends ResponseMsg {

    private QueryConditionsModel data;

    public QueryConditionsModel getData() {
        return data;
    }


    public void setData(QueryConditionsModel data) {
        this.data = data;
    }
}
