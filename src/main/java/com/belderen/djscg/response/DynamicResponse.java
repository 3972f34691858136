/*
 * One page of news and media reports: the DynamicModel entries under zxdtMtbdlist plus curPage.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.DynamicModel;

import java.util.List;

/**
 * 资讯动态/媒体报道, 分页
 */
public class DynamicResponse extends ResponseMsg {

    /**
     * zxdtMtbdlist : key spelled with a lower-case l
     */
    private List<DynamicModel> zxdtMtbdlist;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    /**
     * The getter name follows the field spelling exactly, so there is no getZxdtMtbdList method
     * with a capital L.
     */
    public List<DynamicModel> getZxdtMtbdlist() {
        return zxdtMtbdlist;
    }

    public void setZxdtMtbdlist(List<DynamicModel> zxdtMtbdlist) {
        this.zxdtMtbdlist = zxdtMtbdlist;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }
}
