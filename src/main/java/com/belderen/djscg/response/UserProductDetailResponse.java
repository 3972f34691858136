/*
 * Holds a list of UserProductDetailModel entries together with a project name, an income figure as
 * a string and paging counters as ints.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.UserProductDetailModel;

import java.util.List;

public class UserProductDetailResponse extends ResponseMsg {

    private String inComeAmt;
    /**
     * Stays null until setList is called.
     */
    private List<UserProductDetailModel> list;
    private String projectName;
    /**
     * Both page counters are primitive ints, so they read 0 until set; nothing here checks that
     * curPage stays within countPage.
     */
    private int countPage;
    private int curPage;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getCountPage() {
        return countPage;
    }

    public void setCountPage(int countPage) {
        this.countPage = countPage;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getInComeAmt() {
        return inComeAmt;
    }

    public void setInComeAmt(String inComeAmt) {
        this.inComeAmt = inComeAmt;
    }

    public List<UserProductDetailModel> getList() {
        return list;
    }

    public void setList(List<UserProductDetailModel> list) {
        this.list = list;
    }


}
