/*
 * Reply that lists the user's winning-bid claims held in custody, each a UserProductDetailModel.
 * The list stays null until set, so check it before iterating.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.UserProductDetailModel;

import java.util.List;

/**
 * 获取存管的中标债权0104
 */

public class ExpireProjectRespose extends ResponseMsg {

    /**
     * acctNo : ljslajoiewuy83498icjdos
     * assignDate : 2016-12-1
     * projectNo : lhiuuwyiq74917131831
     * investAmt : 500.00
     * investRate : 6.80
     */

    private List<UserProductDetailModel> list;

    public List<UserProductDetailModel> getList() {
        return list;
    }

    public void setList(List<UserProductDetailModel> list) {
        this.list = list;
    }

}
