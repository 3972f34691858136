/*
 * One page of lendable products: curPage sits at the top level, and the InvestListModel entries
 * sit one level down inside data.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.InvestListModel;

import java.util.List;

/**
 * 出借列表 (散标/集合), 分页; curPage beside data
 */
public class InvestListResponse extends ResponseMsg {

    private DataBean data;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /**
     * Only wraps the list, so callers read getData().getList(). The page number is not here but in
     * the outer curPage.
     */
    public static class DataBean {

        private List<InvestListModel> list;

        public List<InvestListModel> getList() {
            return list;
        }

        public void setList(List<InvestListModel> list) {
            this.list = list;
        }
    }
}
