/*
 * Reply with the detail of a bid that is still being collected, held as one
 * CollectionInvestDetailModel in data.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.CollectionInvestDetailModel;

/**
 * 回收中标详情
 */

public class CollectionInvestDetailResponse extends ResponseMsg {


    /**
     * flag : 1
     * data : {"monthInterestRate":"4.00","monthProfit":"0.00","collectedAmt":"0.00","projectCycle":"3","allMonthTotal":"400.00","bidEndDate":"2017-04-05","monthTotal":"0.00","investAmt":"1000","expectedProfit":"400.00","monthPrincipal":"1000.00","reimbursedTerm":"0/3","allMonthPrincipal":"3000.00","allMonthProfit":"0.00"}
     * msg : 操作成功
     * code : 1
     */

    private CollectionInvestDetailModel data;

    /**
     * Null until set, so check it before reading the detail fields.
     */
    public CollectionInvestDetailModel getData() {
        return data;
    }

    public void setData(CollectionInvestDetailModel data) {
        this.data = data;
    }
}
