/*
 * Holds one loan record for display: amount, term, project label, annual rate and borrower name,
 * all strings stored unchanged. Per the sample, projectNo carries the project name with its number
 * in parentheses, so callers that need the bare number must extract it themselves. loanMent
 * includes its unit, as in 2个月.
 */
package com.belderen.djscg.response.model;

/**
 * "loanAmt":"借款金额",
 "loanMent":"投资期限",
 "projectNo":"标的名称（标的编号）",
 "loanRate":"年化利率",
 "borrowerUsername":"借款人"
 */

public class CollectionloanRecordModel {

    /**
     * loanAmt : 0.00
     * loanMent : 2个月
     * projectNo : 臭烘烘的项目(U202212312)
     * loanRate : 0.10
     * borrowerUsername : ????
     */

    private String borrowerUsername;
    private String loanAmt;
    private String loanMent;
    /**
     * loanRate is text such as 0.10, and nothing here converts it.
     */
    private String loanRate;
    private String projectNo;

    public String getBorrowerUsername() {
        return borrowerUsername;
    }

    public void setBorrowerUsername(String borrowerUsername) {
        this.borrowerUsername = borrowerUsername;
    }

    public String getLoanAmt() {
        return loanAmt;
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    public String getLoanMent() {
        return loanMent;
    }

    public void setLoanMent(String loanMent) {
        this.loanMent = loanMent;
    }

    public String getLoanRate() {
        return loanRate;
    }

    public void setLoanRate(String loanRate) {
        this.loanRate = loanRate;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }
}
