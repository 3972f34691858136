/*
 * One page of a product's debts: ProductBondModel entries read through getList(), plus curPage,
 * which stays 0 when never set.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.ProductBondModel;

import java.util.List;

/**
 * 标的债权列表, 分页
 */
public class ProductBondRespone extends ResponseMsg {

    /**
     * Holds just this page's entries; nothing here appends pages together.
     */
    private List<ProductBondModel> list;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    public List<ProductBondModel> getList() {
        return list;
    }

    public void setList(List<ProductBondModel> list) {
        this.list = list;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }
}
