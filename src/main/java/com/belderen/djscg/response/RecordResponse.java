/*
 * One page of transaction records: RecordModel entries read through getData(), plus curPage.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.RecordModel;

import java.util.List;

/**
 * 交易记录, 分页
 */
public class RecordResponse extends ResponseMsg {

    /**
     * Typed directly as List<RecordModel>, with no wrapper; curPage stays 0 when never set.
     */
    private List<RecordModel> data;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    public List<RecordModel> getData() {
        return data;
    }

    public void setData(List<RecordModel> data) {
        this.data = data;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }
}
