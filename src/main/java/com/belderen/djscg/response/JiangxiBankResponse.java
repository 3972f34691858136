/*
 * Reply that describes the bound card through JiangxiBankModel's nested DataBean in data and is
 * Serializable like BankCardQueryResponse; data stays null until set.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.JiangxiBankModel;

import java.io.Serializable;

/**
 * 查询当前绑定的卡
 */
public class JiangxiBankResponse extends ResponseMsg implements Serializable {

    /**
     * data : {"bankicon":"/upload/2017061316032863b87ad0d9aa.png","cardno":"**** **** **** 6013","bank":"建设银行","validation":"1"}
     * code : 1
     */

    private JiangxiBankModel.DataBean data;


    public JiangxiBankModel.DataBean getData() {
        return data;
    }

    public void setData(JiangxiBankModel.DataBean data) {
        this.data = data;
    }

}
