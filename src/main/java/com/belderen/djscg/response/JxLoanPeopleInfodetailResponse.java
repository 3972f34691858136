/*
 * Borrower detail response. data holds one borrower's profile, mostly text fields such as name,
 * sex, ID number, industry, domicile, marital status, income, loan aim and repayment source. It
 * also has four numeric fields: age and loanDay as int, prinAmt and amountOverride as double. Each
 * getter returns its field as stored and each setter overwrites it, with no checks or conversion.
 */
package com.belderen.djscg.response;

/**
 * 借款人信息
 */
public class JxLoanPeopleInfodetailResponse extends ResponseMsg {

    /**
     * Every detail is read through getData(), so a null data makes each getData().getX() call
     * throw.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * String fields stay null when not set, while the int and double fields start at 0 and 0.0, so
     * a missing number cannot be told apart from a real zero.
     */
    public static class DataBean {

        private String borrowerName;
        private String sex;
        private String idNum;
        private int age;
        private String industry;
        private String domicile;
        private String maritalStatus;
        private String income;
        /**
         * As a double, the principal prints through string concatenation as Java's double text,
         * e.g. 5000 shows as "5000.0", so display code has to format it itself.
         */
        private double prinAmt;
        private String loanAim;
        private String borrowerTheme;
        private String paymentSource;
        private int loanDay;
        private String assure;
        /**
         * amountOverride is a double like prinAmt and prints the same way: 20000 becomes
         * "20000.0".
         */
        private double amountOverride;
        /**
         * Plain text as far as this class goes; nothing here parses it.
         */
        private String creditReport;

        public String getBorrowerName() {
            return borrowerName;
        }

        public void setBorrowerName(String borrowerName) {
            this.borrowerName = borrowerName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getDomicile() {
            return domicile;
        }

        public void setDomicile(String domicile) {
            this.domicile = domicile;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public double getPrinAmt() {
            return prinAmt;
        }

        public void setPrinAmt(double prinAmt) {
            this.prinAmt = prinAmt;
        }

        public String getLoanAim() {
            return loanAim;
        }

        public void setLoanAim(String loanAim) {
            this.loanAim = loanAim;
        }

        public String getBorrowerTheme() {
            return borrowerTheme;
        }

        public void setBorrowerTheme(String borrowerTheme) {
            this.borrowerTheme = borrowerTheme;
        }

        public String getPaymentSource() {
            return paymentSource;
        }

        public void setPaymentSource(String paymentSource) {
            this.paymentSource = paymentSource;
        }

        public int getLoanDay() {
            return loanDay;
        }

        public void setLoanDay(int loanDay) {
            this.loanDay = loanDay;
        }

        public String getAssure() {
            return assure;
        }

        public void setAssure(String assure) {
            this.assure = assure;
        }

        public double getAmountOverride() {
            return amountOverride;
        }

        public void setAmountOverride(double amountOverride) {
            this.amountOverride = amountOverride;
        }

        public String getCreditReport() {
            return creditReport;
        }

        public void setCreditReport(String creditReport) {
            this.creditReport = creditReport;
        }
    }
}
