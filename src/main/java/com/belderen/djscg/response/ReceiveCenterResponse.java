/*
 * One page of the coupon center: ReceiveCenterModel entries plus curPage.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.ReceiveCenterModel;

import java.util.List;

/**
 * 领券中心, 分页
 */
public class ReceiveCenterResponse extends ResponseMsg {

    /**
     * The key is vouchers, not list or data as in the sibling paged responses, so the getter is
     * getVouchers().
     */
    private List<ReceiveCenterModel> vouchers;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    public List<ReceiveCenterModel> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<ReceiveCenterModel> vouchers) {
        this.vouchers = vouchers;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }
}
