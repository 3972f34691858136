/*
 * Carries one project-detail response as plain data with no logic of its own: every getter returns
 * exactly what its matching setter last stored, and nothing is computed, parsed or checked. The
 * outer object holds three nested beans for product detail, investment detail and project sale
 * info. It also holds a flat copy of the product-detail fields, and the flat copy and
 * productDetail are separate storage that never sync. Amounts and rates are mostly kept as
 * strings, while the sale-progress values in ProjectInfoBean are primitives that read as 0 until
 * set.
 */
package com.belderen.djscg.response.model;

import java.io.Serializable;
import java.util.List;

/**
 * 项目详情
 */
public class ProjectDetailModel implements Serializable {

    /**
     * Nested product data, null until setProductDetail runs. Its fields mirror the flat fields
     * below but live in a different object, so calling productDetail.setLoanAmt("100") leaves the
     * outer getLoanAmt() at whatever it held before, or null if it was never set.
     */
    private ProductDetailBean productDetail;
    /**
     * Null until setInvestDetail runs, so a chained read such as getInvestDetail().getDueDate()
     * needs a null check first.
     */
    private InvestDetailBean investDetail;
    /**
     * Sale-progress bean. Like the other two nested beans it stays null until its setter runs.
     */
    private ProjectInfoBean projectInfo;
    /**
     * Top-level risk text, held apart from productDetail.riskWarn. The two can carry different
     * values.
     */
    private String riskWarn;

    /**
     * Flat fields that repeat ProductDetailBean's names one for one. They change only through the
     * outer setters, so whatever fills productDetail does not fill these.
     */
    private String productName;
    private String contractNum;
    private String investRate;
    private String loanAmt;
    private String loanDate;
    private String loanMent;
    private String overdueGuarantee;
    private String projectName;
    private String relatedExpenses;
    private String repaymentWay;
    /**
     * The element type is ProductDetailBean.AuditInfoListBean, not the same-named class declared
     * at the end of this file. The two are distinct types, and a list of one cannot be assigned to
     * a field of the other. This field and productDetail.auditInfoList may point at the same list
     * or at different lists, depending on what the two setters were given.
     */
    private List<ProductDetailBean.AuditInfoListBean> auditInfoList;
    public String getRiskWarn() {
        return riskWarn;
    }

    public void setRiskWarn(String riskWarn) {
        this.riskWarn = riskWarn;
    }
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getInvestRate() {
        return investRate;
    }

    public void setInvestRate(String investRate) {
        this.investRate = investRate;
    }

    public String getLoanAmt() {
        return loanAmt;
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
    }

    public String getLoanMent() {
        return loanMent;
    }

    public void setLoanMent(String loanMent) {
        this.loanMent = loanMent;
    }

    public String getOverdueGuarantee() {
        return overdueGuarantee;
    }

    public void setOverdueGuarantee(String overdueGuarantee) {
        this.overdueGuarantee = overdueGuarantee;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRelatedExpenses() {
        return relatedExpenses;
    }

    public void setRelatedExpenses(String relatedExpenses) {
        this.relatedExpenses = relatedExpenses;
    }

    public String getRepaymentWay() {
        return repaymentWay;
    }

    public void setRepaymentWay(String repaymentWay) {
        this.repaymentWay = repaymentWay;
    }

    public List<ProductDetailBean.AuditInfoListBean> getAuditInfoList() {
        return auditInfoList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list made through other
     * references show up in getAuditInfoList(). The List interface is not Serializable, so Java
     * serialization of this object succeeds only if the runtime list (for example an ArrayList)
     * and every element in it are serializable.
     */
    public void setAuditInfoList(List<ProductDetailBean.AuditInfoListBean> auditInfoList) {
        this.auditInfoList = auditInfoList;
    }

    public InvestDetailBean getInvestDetail() {
        return investDetail;
    }

    public void setInvestDetail(InvestDetailBean investDetail) {
        this.investDetail = investDetail;
    }

    public ProductDetailBean getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(ProductDetailBean productDetail) {
        this.productDetail = productDetail;
    }

    public ProjectInfoBean getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(ProjectInfoBean projectInfo) {
        this.projectInfo = projectInfo;
    }

    /**
     * Product-detail bean with the same field set as the outer model's flat fields. It implements
     * Serializable so the outer object can be written by Java serialization with this bean
     * attached.
     */
    public static class ProductDetailBean implements Serializable {
        private String riskWarn;

        private String productName;
        private String contractNum;
        private String investRate;
        private String loanAmt;
        private String loanDate;
        private String loanMent;
        private String overdueGuarantee;
        private String projectName;
        private String relatedExpenses;
        private String repaymentWay;
        private List<AuditInfoListBean> auditInfoList;

        public String getRiskWarn() {
            return riskWarn;
        }

        public void setRiskWarn(String riskWarn) {
            this.riskWarn = riskWarn;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getContractNum() {
            return contractNum;
        }

        public void setContractNum(String contractNum) {
            this.contractNum = contractNum;
        }

        public String getInvestRate() {
            return investRate;
        }

        public void setInvestRate(String investRate) {
            this.investRate = investRate;
        }

        public String getLoanAmt() {
            return loanAmt;
        }

        public void setLoanAmt(String loanAmt) {
            this.loanAmt = loanAmt;
        }

        public String getLoanDate() {
            return loanDate;
        }

        public void setLoanDate(String loanDate) {
            this.loanDate = loanDate;
        }

        public String getLoanMent() {
            return loanMent;
        }

        public void setLoanMent(String loanMent) {
            this.loanMent = loanMent;
        }

        public String getOverdueGuarantee() {
            return overdueGuarantee;
        }

        public void setOverdueGuarantee(String overdueGuarantee) {
            this.overdueGuarantee = overdueGuarantee;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRelatedExpenses() {
            return relatedExpenses;
        }

        public void setRelatedExpenses(String relatedExpenses) {
            this.relatedExpenses = relatedExpenses;
        }

        public String getRepaymentWay() {
            return repaymentWay;
        }

        public void setRepaymentWay(String repaymentWay) {
            this.repaymentWay = repaymentWay;
        }

        public List<AuditInfoListBean> getAuditInfoList() {
            return auditInfoList;
        }

        public void setAuditInfoList(List<AuditInfoListBean> auditInfoList) {
            this.auditInfoList = auditInfoList;
        }

        /**
         * A key and flag pair. The key is free text, and the flag reads false when it was never
         * set. It implements Serializable, which the auditInfoList fields need for serialization
         * to go through.
         */
        public static class AuditInfoListBean implements Serializable {
            private String key;
            private boolean val;

            public boolean isVal() {
                return val;
            }

            public void setVal(boolean val) {
                this.val = val;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }

    /**
     * Investment-detail text fields, each a String stored verbatim. An unset field reads null.
     */
    public static class InvestDetailBean implements Serializable {
        private String appDesc;
        private String costdes;
        private String dueDate;
        private String existSystem;
        private String investTarget;
        private String profitShare;
        private String safeguardLevel;

        public String getAppDesc() {
            return appDesc;
        }

        public void setAppDesc(String appDesc) {
            this.appDesc = appDesc;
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
     * Project sale data that mixes strings with primitives. The primitive fields (timestamp,
     * amounts, progress, status, seconds, type) read as 0 when never set, so a real 0 cannot be
     * told apart from a missing value here.
     */
    public static class ProjectInfoBean implements Serializable {
        /**
         * investEndTime is text and investEndTimestamp is a separate long. Neither is derived from
         * the other here, so both must be set for them to agree.
         */
        private String investEndTime;
        private long investEndTimestamp;//距离结束时间戳
        private String projectName;
        private String projectNo;
        private String showInvestRate;
        private String totalAmt;

        /**
         * float keeps about seven significant digits, so 12345678.9f reads back as 1.2345679E7.
         * surplusAmt below has the same limit.
         */
        private float accumulativeInvAmount;//累计投资标的份数
        private String investPeopleCount;//投资人数
        private double investPercent;//投资进度百分比
        private String investRate;
        private String loanMent;
        private String maxInvTotalAmount;//最高累计投资标的份数
        private String minInvAmount;
        /**
         * Status code with no named values defined here. Its default of 0 is also what an unset
         * instance holds.
         */
        private int status;

        private float surplusAmt; // 剩余可投金额

        /**
         * Independent of investEndTimestamp. Nothing here recomputes one from the other or counts
         * either one down.
         */
        private long remainingSeconds;//定时器时常
        private String productId;

        /**
         * Int type code with no named values here. It reads 0 until set.
         */
        private int projectInvestType;

        private String investTime;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public long getInvestEndTimestamp() {
            return investEndTimestamp;
        }

        public void setInvestEndTimestamp(long investEndTimestamp) {
            this.investEndTimestamp = investEndTimestamp;
        }

        /**
         * Overload taking a double, which stores the value unchanged. Java picks this setter for
         * double arguments and the float overload below for float arguments.
         */
        public void setInvestPercent(double investPercent) {
            this.investPercent = investPercent;
        }

        public String getInvestTime() {
            return investTime;
        }

        public void setInvestTime(String investTime) {
            this.investTime = investTime;
        }

        public long getRemainingSeconds() {
            return remainingSeconds;
        }

        public void setRemainingSeconds(long remainingSeconds) {
            this.remainingSeconds = remainingSeconds;
        }

        public String getMaxInvTotalAmount() {
            return maxInvTotalAmount;
        }

        public void setMaxInvTotalAmount(String maxInvTotalAmount) {
            this.maxInvTotalAmount = maxInvTotalAmount;
        }

        public float getAccumulativeInvAmount() {
            return accumulativeInvAmount;
        }

        public void setAccumulativeInvAmount(float accumulativeInvAmount) {
            this.accumulativeInvAmount = accumulativeInvAmount;
        }

        public String getInvestEndTime() {
            return investEndTime;
        }

        public void setInvestEndTime(String investEndTime) {
            this.investEndTime = investEndTime;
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

        /**
         * Float overload. The value is widened to double on store, so 0.1f is kept as
         * 0.10000000149011612, not 0.1, while passing the double 0.1 selects the other overload
         * and keeps it as 0.1.
         */
        public void setInvestPercent(float investPercent) {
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

        public String getProjectNo() {
            return projectNo;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public String getShowInvestRate() {
            return showInvestRate;
        }

        public void setShowInvestRate(String showInvestRate) {
            this.showInvestRate = showInvestRate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public float getSurplusAmt() {
            return surplusAmt;
        }

        public void setSurplusAmt(float surplusAmt) {
            this.surplusAmt = surplusAmt;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public int getProjectInvestType() {
            return projectInvestType;
        }

        public void setProjectInvestType(int projectInvestType) {
            this.projectInvestType = projectInvestType;
        }
    }

    /**
     * A separate class with the same key and flag shape as ProductDetailBean.AuditInfoListBean. It
     * does not implement Serializable and is not the element type of either auditInfoList field,
     * so its instances cannot be added to those lists.
     */
    public static class AuditInfoListBean {
        private String key;
        private boolean val;

        public boolean isVal() {
            return val;
        }

        public void setVal(boolean val) {
            this.val = val;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
