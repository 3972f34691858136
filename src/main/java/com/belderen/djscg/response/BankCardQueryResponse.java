/*
 * Reply that describes the bound bank card as one BankCardQueryModel in data, next to the common
 * result fields, and is Serializable.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.BankCardQueryModel;

import java.io.Serializable;

/**
 * 查询所绑定银行卡信息
 */
public class BankCardQueryResponse extends ResponseMsg implements Serializable {

    /**
     * data : {"bankicon":"/upload/2017061316032863b87ad0d9aa.png","cardno":"**** **** **** 6013","bank":"建设银行","validation":"1"}
     * code : 1
     */

    private BankCardQueryModel data;


    public BankCardQueryModel getData() {
        return data;
    }

    public void setData(BankCardQueryModel data) {
        this.data = data;
    }

}
