/*
 * One page of lending records: the InvestRecordModel entries under data plus the page number
 * curPage.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.InvestRecordModel;

import java.util.List;

/**
 * 出借记录, 分页
 */
public class InvestRecordResponse extends ResponseMsg {

    /**
     * Typed List<InvestRecordModel> directly, so getData() returns the entries with no wrapper
     * object.
     */
    private List<InvestRecordModel> data;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    public List<InvestRecordModel> getData() {
        return data;
    }

    public void setData(List<InvestRecordModel> data) {
        this.data = data;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }
}
