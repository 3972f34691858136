/*
 * One page of lending details within a collection project: UserInvestcollectioninverstListModel
 * entries read through getData(), plus curPage.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.UserInvestcollectioninverstListModel;

import java.util.List;

/**
 * 集合标的出借明细, 分页
 */
public class UserInvestcollectioninverstListResponse extends ResponseMsg {

    /**
     * Only this page's entries are held; curPage stays 0 when never set, as it is an int.
     */
    private List<UserInvestcollectioninverstListModel> data;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    public List<UserInvestcollectioninverstListModel> getData() {
        return data;
    }

    public void setData(List<UserInvestcollectioninverstListModel> data) {
        this.data = data;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }
}
