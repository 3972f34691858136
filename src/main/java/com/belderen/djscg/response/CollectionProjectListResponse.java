/*
 * One page of the user's collection-project investments: a list of CollectionProjectListModel plus
 * the page number curPage.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.CollectionProjectListModel;

import java.util.List;

/**
 * 我的投资 - 集合标的列表, 分页
 */
public class CollectionProjectListResponse extends ResponseMsg {

    /**
     * Keyed data, not list as in several sibling responses, so the getter is getData().
     */
    private List<CollectionProjectListModel> data;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    public List<CollectionProjectListModel> getData() {
        return data;
    }

    public void setData(List<CollectionProjectListModel> data) {
        this.data = data;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }
}
