/*
 * One page of the user's single-loan investments: UserInvestInfoModel entries under data plus
 * curPage.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.UserInvestInfoModel;

import java.util.List;

/**
 * 我的投资 - 散标列表, 分页
 */
public class UserInvestInfoResponse extends ResponseMsg {

    /**
     * Keyed data and typed as a plain list, so getData() returns the entries with no wrapper
     * object.
     */
    private List<UserInvestInfoModel> data;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    public List<UserInvestInfoModel> getData() {
        return data;
    }

    public void setData(List<UserInvestInfoModel> data) {
        this.data = data;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }
}
