/*
 * Server reply that carries account amount details in data, typed as AmountInfoModel's nested
 * DataBean, next to the common result fields.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.AmountInfoModel;

import java.io.Serializable;

/**
 * 账户信息返回体
 */

public class AmountInfoResponse extends ResponseMsg implements Serializable {
    private AmountInfoModel.DataBean data;

    public AmountInfoModel.DataBean getData() {
        return data;
    }

    public void setData(AmountInfoModel.DataBean data) {
        this.data = data;
    }
}
