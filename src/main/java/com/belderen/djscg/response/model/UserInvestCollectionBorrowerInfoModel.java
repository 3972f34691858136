/*
 * Holds one invested-item record as eight string fields with plain getters and setters. No value
 * is parsed, checked or derived from another.
 */
package com.belderen.djscg.response.model;

public class UserInvestCollectionBorrowerInfoModel {
    /**
     * The identifier is kept as a String and is null until setId runs.
     */
    private String id;
    private String productId;
    private String interestStartDate;
    /**
     * The amount and yearly rate are kept as text exactly as given. Any arithmetic must parse them
     * first and handle null when they are unset.
     */
    private String invAmount;
    private String yearRate;
    /**
     * bdStatus and invStatus are two separate status strings, and neither setter touches the
     * other.
     */
    private String bdStatus;
    private String projectType; //标的类型
    private String invStatus;

    public String getInvStatus() {
        return invStatus;
    }

    public void setInvStatus(String invStatus) {
        this.invStatus = invStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public String getYearRate() {
        return yearRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }

    public String getBdStatus() {
        return bdStatus;
    }

    public void setBdStatus(String bdStatus) {
        this.bdStatus = bdStatus;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }
}
