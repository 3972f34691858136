package com.belderen.djscg.response;

import com.belderen.djscg.response.model.RepayInfoModel;

import java.util.List;

/**
 * 回款计划 (userInvest/repayInfo): one entry per repayment period of one investment.
 * Read by ui/account/PaymentHistoryActivity.
 */
public class RepayInfoResponse extends ResponseMsg {

    private List<RepayInfoModel> data;

    public List<RepayInfoModel> getData() {
        return data;
    }

    public void setData(List<RepayInfoModel> data) {
        this.data = data;
    }
}
