/*
 * Groups the detail of one investment product into two nested beans. InvestDetailBean holds
 * descriptive text blocks whose sample values are HTML paragraphs, and ProjectInfoBean holds the
 * project's figures and codes. The outer object only references the two beans, and either may be
 * null until its setter is called, so chained reads such as getInvestDetail().getAppDesc() need a
 * null check first. Every accessor stores or returns its value unchanged.
 */
package com.belderen.djscg.response.model;

/**
 * 拆分数据模型
 */

public class CollectionInvestDetailModel {
    /**
     * investDetail : {"appDesc":"<p>测试<\/p>","commonQuestion":"<p>常见问题<\/p>","costdes":"<p>费用说明<\/p>","dueDate":"4","existSystem":1,"investTarget":"<p>开开开开开<\/p>","profitShare":"<p>盈利分成<\/p>","safeguardLevel":"<p>保障级别等级<\/p>"}
     * projectInfo : {"accumulativeInvAmount":"0.00","interestRate":"0.00","investPeopleCount":"0","investPercent":0,"investRate":"0.08","loanMent":"上限10000元","maxInvAmount":"0.00","maxInvTotalAmount":"0.00","minInvAmount":"0.00","productId":"63","projectName":"投资债权项目名称0","projectNo":"T9783","projectType":4,"showSurplusAmt":"0.00","status":3,"surplusAmt":"0.00","totalAmt":"0.00"}
     */

    private InvestDetailBean investDetail;
    /**
     * projectInfo and investDetail are independent: setting one neither fills in nor checks the
     * other.
     */
    private ProjectInfoBean projectInfo;

    public InvestDetailBean getInvestDetail() {
        return investDetail;
    }

    public void setInvestDetail(InvestDetailBean investDetail) {
        this.investDetail = investDetail;
    }

    public ProjectInfoBean getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(ProjectInfoBean projectInfo) {
        this.projectInfo = projectInfo;
    }

    /**
     * Holds the text blocks for a product detail page. In the sample most values are HTML
     * fragments with paragraph markup, so a caller that shows them as plain text will display the
     * tags unless it renders HTML.
     */
    public static class InvestDetailBean {
        /**
         * appDesc : <p>测试</p>
         * commonQuestion : <p>常见问题</p>
         * costdes : <p>费用说明</p>
         * dueDate : 4
         * existSystem : 1
         * investTarget : <p>开开开开开</p>
         * profitShare : <p>盈利分成</p>
         * safeguardLevel : <p>保障级别等级</p>
         */

        private String appDesc;//投资详情
        private String commonQuestion;//常见问题
        private String costdes;//费用说明
        /**
         * dueDate is text even though the sample holds a bare number, so callers must parse it
         * themselves before comparing or computing with it.
         */
        private String dueDate;//回款日期
        /**
         * The sample shows existSystem as an unquoted number, but the field is text, so
         * comparisons against the codes in the trailing note should use the string form, such as
         * "1".
         */
        private String existSystem; //1存在_2不存在 '抵押物是否存在系统内',
        private String investTarget;//投资标的
        private String profitShare;//盈利分成
        private String safeguardLevel;//保障级别等级

        public String getAppDesc() {
            return appDesc;
        }

        public void setAppDesc(String appDesc) {
            this.appDesc = appDesc;
        }

        public String getCommonQuestion() {
            return commonQuestion;
        }

        public void setCommonQuestion(String commonQuestion) {
            this.commonQuestion = commonQuestion;
        }

        public String getCostdes() {
            return costdes;
        }

        public void setCostdes(String costdes) {
            this.costdes = costdes;
        }

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public String getExistSystem() {
            return existSystem;
        }

        public void setExistSystem(String existSystem) {
            this.existSystem = existSystem;
        }

        public String getInvestTarget() {
            return investTarget;
        }

        public void setInvestTarget(String investTarget) {
            this.investTarget = investTarget;
        }

        public String getProfitShare() {
            return profitShare;
        }

        public void setProfitShare(String profitShare) {
            this.profitShare = profitShare;
        }

        public String getSafeguardLevel() {
            return safeguardLevel;
        }

        public void setSafeguardLevel(String safeguardLevel) {
            this.safeguardLevel = safeguardLevel;
        }
    }

    /**
     * Holds the numbers and codes of one project. Amounts and rates are strings in the sample's
     * two-decimal form, for example totalAmt 0.00 and investRate 0.08, so any arithmetic needs
     * them parsed into a numeric type first. Only investPercent, projectType and status are
     * numeric.
     */
    public static class ProjectInfoBean {
        /**
         * accumulativeInvAmount : 0.00
         * interestRate : 0.00
         * investPeopleCount : 0
         * investPercent : 0
         * investRate : 0.08
         * loanMent : 上限10000元
         * maxInvAmount : 0.00
         * maxInvTotalAmount : 0.00
         * minInvAmount : 0.00
         * productId : 63
         * projectName : 投资债权项目名称0
         * projectNo : T9783
         * projectType : 4
         * showSurplusAmt : 0.00
         * status : 3
         * surplusAmt : 0.00
         * totalAmt : 0.00
         */

        private String accumulativeInvAmount;//已投资金额
        private String interestRate;// 用户联合标的利率
        private String investPeopleCount;//投资人数
        /**
         * investPercent is the only double here. As a primitive it reads 0.0 when never set, so an
         * unset value cannot be told apart from a real zero.
         */
        private double investPercent;// 利率
        private String investRate;//投资进度比例
        /**
         * loanMent holds free text that includes a unit, as in the sample 上限10000元, so it is for
         * display and not for numeric parsing.
         */
        private String loanMent;//投资期限
        /**
         * The three limit fields are independent strings. Nothing here checks that minInvAmount is
         * at most maxInvAmount, or that maxInvAmount is at most maxInvTotalAmount, so any such
         * check belongs to the caller.
         */
        private String maxInvAmount;//单笔最大投资金额
        private String maxInvTotalAmount;//单个标最大投资金额
        private String minInvAmount;//单笔最小投资金额
        private String productId;//编号
        private String projectName;//项目名称
        private String projectNo;//项目编号
        /**
         * projectType is an int code here, sample 4, while CollectionInverstInfoBeanModel keeps
         * its projectType as a String.
         */
        private int projectType;//1.个人信用,2.房产抵押,3.车产抵押,4.债权项目'项目类型',
        private String showSurplusAmt;//已融金额
        /**
         * status is a primitive int, so an unset status reads 0. That is not one of the codes
         * listed in the trailing note, so 0 can be used to detect a missing value.
         */
        private int status;//状态2.锁定中,4.投标中,5.已售罄,6.进行中,7.结束中,8已结束'项目状态'
        /**
         * surplusAmt sits beside showSurplusAmt: both the plain value and a separately supplied
         * display string are kept, and neither is computed from the other here.
         */
        private String surplusAmt;
        private String totalAmt;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(String interestRate) {
            this.interestRate = interestRate;
        }

        public String getMaxInvAmount() {
            return maxInvAmount;
        }

        public void setMaxInvAmount(String maxInvAmount) {
            this.maxInvAmount = maxInvAmount;
        }

        public String getMaxInvTotalAmount() {
            return maxInvTotalAmount;
        }

        public void setMaxInvTotalAmount(String maxInvTotalAmount) {
            this.maxInvTotalAmount = maxInvTotalAmount;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public String getShowSurplusAmt() {
            return showSurplusAmt;
        }

        public void setShowSurplusAmt(String showSurplusAmt) {
            this.showSurplusAmt = showSurplusAmt;
        }

        public String getAccumulativeInvAmount() {
            return accumulativeInvAmount;
        }

        public void setAccumulativeInvAmount(String accumulativeInvAmount) {
            this.accumulativeInvAmount = accumulativeInvAmount;
        }

        public String getInvestPeopleCount() {
            return investPeopleCount;
        }

        public void setInvestPeopleCount(String investPeopleCount) {
            this.investPeopleCount = investPeopleCount;
        }

        public double getInvestPercent() {
            return investPercent;
        }

        public void setInvestPercent(double investPercent) {
            this.investPercent = investPercent;
        }

        public String getInvestRate() {
            return investRate;
        }

        public void setInvestRate(String investRate) {
            this.investRate = investRate;
        }

        public String getLoanMent() {
            return loanMent;
        }

        public void setLoanMent(String loanMent) {
            this.loanMent = loanMent;
        }

        public String getMinInvAmount() {
            return minInvAmount;
        }

        public void setMinInvAmount(String minInvAmount) {
            this.minInvAmount = minInvAmount;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getProjectType() {
            return projectType;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSurplusAmt() {
            return surplusAmt;
        }

        public void setSurplusAmt(String surplusAmt) {
            this.surplusAmt = surplusAmt;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }
    }
}
