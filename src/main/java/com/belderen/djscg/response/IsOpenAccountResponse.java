/*
 * Reply that carries account-opening details as one IsOpenAccountModel in data, next to the common
 * result code and message; data stays null until set.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.IsOpenAccountModel;

/**
 * 是否开台账户
 */

public class IsOpenAccountResponse extends ResponseMsg {

    /**
     * data : {"bankicon":"/upload/2017061316032863b87ad0d9aa.png","cardno":"**** **** **** 6013","bank":"建设银行","validation":"1"}
     * code : 1
     */

    private IsOpenAccountModel data;


    public IsOpenAccountModel getData() {
        return data;
    }

    public void setData(IsOpenAccountModel data) {
        this.data = data;
    }
}
