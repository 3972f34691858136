/*
 * Holds one bond-style loan record: identifiers, status, amounts, terms and repayment details as
 * strings, plus borrower details such as age, income, occupation, city and bank card. Each private
 * field has a getter and setter that store and return the value unchanged. No parsing, range check
 * or link is applied between related fields such as totalBondAmt and remainBondAmt. The class is
 * Serializable, so every non-transient field, including the personal ones, goes into its
 * serialized form.
 */
package com.belderen.djscg.response.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a member changes it, and previously serialized instances can then no longer be read
 * back.
 */
public class ProductBondModel implements Serializable {
    /**
     * A primitive long, so it reads 0 until setId runs.
     */
    private long id;
    private String applicationNo;//标的编号这个标的的债券编号
    private String bondStatus;//债券状态
    /**
     * Held as text; any numeric use means parsing it first and handling null or non-numeric
     * values.
     */
    private String investRate;//债券限制投资利率;
    private String loanTerm;//债券规定还款期数
    private String ownBondName;//债券名称
    private String projectNo;//项目编号
    /**
     * remainBondAmt and totalBondAmt are independent strings, and nothing checks that the
     * remaining amount stays within the total. Code that derives a funded share must parse both,
     * for example total 10000 and remaining 2500 giving 7500 raised, and must guard against a zero
     * or null total.
     */
    private String remainBondAmt;//债券剩余可投资金额（还能投多少）
    private String repayType;//债券还款方式
    /**
     * Not kept in step with loanTerm or repaymentPeriod; each term field holds whatever was last
     * set.
     */
    private String residualTerm;//债券剩余期数
    private String totalBondAmt;//债券可投资总金额(这个债权预计总共是能筹集多少钱)
    /**
     * A long rather than a boolean, so nothing here limits it to two values, and it reads 0 until
     * set.
     */
    private long enable;//此条记录是否可用
    /**
     * Stored and returned exactly as given, with no formatting, so any masking for display is up
     * to the caller.
     */
    private String idCard;//身份证号
    private String recordId;//债券id
    private String gender;//性别
    private String age;//年龄
    private String incomeMonth;//月收入
    private String occupation;//职业
    private String workUnit;//工作单位
    private String city;//所在城市
    private String industry;//所在行业
    /**
     * Like idCard, returned in full by its getter, with no change to the stored text.
     */
    private String cardNumber;//银行卡号
    private String tradeName;//所在银行
    private String partner;//合作方
    /**
     * Held as a string with no date parsing, so its format is whatever the producer supplied.
     */
    private String loanSignDate;//起息日
    private String repaymentStatus;// 还款状态
    /**
     * repaymentPeriod and loanTerm are separate fields; setting one leaves the other as it was.
     */
    private String repaymentPeriod;//债券规定还款期数
    private String numberPeriod;//还款期限






    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getApplicationNo() {
        return applicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }

    public String getBondStatus() {
        return bondStatus;
    }

    public void setBondStatus(String bondStatus) {
        this.bondStatus = bondStatus;
    }

    public String getInvestRate() {
        return investRate;
    }

    public void setInvestRate(String investRate) {
        this.investRate = investRate;
    }

    public String getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(String loanTerm) {
        this.loanTerm = loanTerm;
    }

    public String getOwnBondName() {
        return ownBondName;
    }

    public void setOwnBondName(String ownBondName) {
        this.ownBondName = ownBondName;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getRemainBondAmt() {
        return remainBondAmt;
    }

    public void setRemainBondAmt(String remainBondAmt) {
        this.remainBondAmt = remainBondAmt;
    }

    public String getRepayType() {
        return repayType;
    }

    public void setRepayType(String repayType) {
        this.repayType = repayType;
    }

    public String getResidualTerm() {
        return residualTerm;
    }

    public void setResidualTerm(String residualTerm) {
        this.residualTerm = residualTerm;
    }

    public String getTotalBondAmt() {
        return totalBondAmt;
    }

    public void setTotalBondAmt(String totalBondAmt) {
        this.totalBondAmt = totalBondAmt;
    }

    public long getEnable() {
        return enable;
    }

    /**
     * Accepts any long, including negatives, and stores it unchanged.
     */
    public void setEnable(long enable) {
        this.enable = enable;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIncomeMonth() {
        return incomeMonth;
    }

    public void setIncomeMonth(String incomeMonth) {
        this.incomeMonth = incomeMonth;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getLoanSignDate() {
        return loanSignDate;
    }

    public void setLoanSignDate(String loanSignDate) {
        this.loanSignDate = loanSignDate;
    }

    public String getRepaymentStatus() {
        return repaymentStatus;
    }

    public void setRepaymentStatus(String repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }

    public String getRepaymentPeriod() {
        return repaymentPeriod;
    }

    public void setRepaymentPeriod(String repaymentPeriod) {
        this.repaymentPeriod = repaymentPeriod;
    }

    public String getNumberPeriod() {
        return numberPeriod;
    }

    public void setNumberPeriod(String numberPeriod) {
        this.numberPeriod = numberPeriod;
    }
}
