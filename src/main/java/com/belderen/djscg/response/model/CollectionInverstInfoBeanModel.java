/*
 * Carries one investment record as strings: its id, earned interest, start date, amount, status,
 * sub-project id and type, plus a record package id. The accessors only store and return values.
 * None of them parse, validate or default anything, so a field that was never set reads as null.
 */
package com.belderen.djscg.response.model;

public class CollectionInverstInfoBeanModel {
    private  String id; //投资记录id
    private String interest; //已算投资收益
    private String interestStartDate; // 投资时间
    private String invAmount;// 投资金额
    private String invStatus; //投资记录状态
     private String   productId;//子项目
    private String projectType;//子项目类型

    public String getRecordPackageId() {
        return recordPackageId;
    }

    public void setRecordPackageId(String recordPackageId) {
        this.recordPackageId = recordPackageId;
    }

    private String recordPackageId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProjectType() {
        // Project type is kept as text here. CollectionInvestDetailModel.ProjectInfoBean and
        // HomePageListModel hold the same-named field as an int, so callers comparing codes across
        // these models must convert between the two forms.
        return projectType;//1.个人信用,2.房产抵押,3.车产抵押,4.债权项目'项目类型',
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getInterestStartDate() {
        return interestStartDate;
    }

    public void setInterestStartDate(String interestStartDate) {
        this.interestStartDate = interestStartDate;
    }

    public String getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(String invAmount) {
        this.invAmount = invAmount;
    }

    public String getInvStatus() {
        return invStatus;
    }

    public void setInvStatus(String invStatus) {
        this.invStatus = invStatus;
    }
}
