/*
 * One page of recharge and withdrawal records: a list of CzTxModel read through getList(), plus
 * curPage, an int that stays 0 when never set.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.CzTxModel;

import java.util.List;

/**
 * 充值提现记录, 分页
 */
public class CzTxResponse extends ResponseMsg {

    private List<CzTxModel> list;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    public List<CzTxModel> getList() {
        return list;
    }

    public void setList(List<CzTxModel> list) {
        this.list = list;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }
}
