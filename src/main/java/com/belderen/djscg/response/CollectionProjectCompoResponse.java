/*
 * Paged list of the debts that make up a collection project. Each DataBean describes one debt, and
 * the page position comes in curPage and countPage beside the list.
 */
package com.belderen.djscg.response;

import java.util.List;

/**
 * 集合标的组成 (债权列表), 分页
 */
public class CollectionProjectCompoResponse extends ResponseMsg {

    private List<DataBean> data;
    /**
     * countPage is the only page-count field among the paged responses here; the others carry
     * curPage alone.
     */
    private int countPage;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCountPage() {
        return countPage;
    }

    public void setCountPage(int countPage) {
        this.countPage = countPage;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /**
     * One debt: borrower name, loan amount, rate, status and project number, all held as String.
     * Any sum, comparison or number formatting has to parse them first, e.g. "1000.00" through new
     * BigDecimal.
     */
    public static class DataBean {

        private String borrowerName;
        private String loanAmt;
        private String loanRate;
        private String loanStatus;
        private String projectNo;

        public String getBorrowerName() {
            return borrowerName;
        }

        public void setBorrowerName(String borrowerName) {
            this.borrowerName = borrowerName;
        }

        public String getLoanAmt() {
            return loanAmt;
        }

        public void setLoanAmt(String loanAmt) {
            this.loanAmt = loanAmt;
        }

        public String getLoanRate() {
            return loanRate;
        }

        public void setLoanRate(String loanRate) {
            this.loanRate = loanRate;
        }

        public String getLoanStatus() {
            return loanStatus;
        }

        public void setLoanStatus(String loanStatus) {
            this.loanStatus = loanStatus;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }
    }
}
