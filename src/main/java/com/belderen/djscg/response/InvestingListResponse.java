/*
 * One page of held investments: InvestingModel entries read through getList(), plus curPage, which
 * stays 0 if never set.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.InvestingModel;

import java.util.List;

/**
 * 复投设置 - 持有中的投资, 分页
 */
public class InvestingListResponse extends ResponseMsg {

    /**
     * Keyed list here, while several sibling paged responses use data.
     */
    private List<InvestingModel> list;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    public List<InvestingModel> getList() {
        return list;
    }

    public void setList(List<InvestingModel> list) {
        this.list = list;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }
}
