/*
 * Holds a user's profile: invite codes and role, referee name, identity and contact details, and
 * login and completion data. Two nested beans hold escrow account details and an evaluation
 * result. Every member is a plain field with a getter and setter and no logic, so values come back
 * exactly as stored and unset references stay null.
 */
package com.belderen.djscg.response;

public class UserBasicResponse extends ResponseMsg {

    /**
     * The capitalized InviteCode is a separate field from myInviteCode. getInviteCode and
     * setInviteCode read and write this one, so the two codes never change together.
     */
    private String InviteCode;
    /**
     * A primitive int, so an unset role reads 0; no range of roles is enforced here.
     */
    private int inviteRole;
    private String refereeName;
    /**
     * countPage, curPage and uuid are typed Object, so callers must check the runtime type before
     * casting, and may get null.
     */
    private Object countPage;
    private Object curPage;
    private EscrowAccountInfoBean escrowAccountInfo;
    private String identityNo;
    /**
     * A primitive int that reads 0 when never set; no bounds are checked.
     */
    private int infoFinishGrade;
    private String lastLoginTime;
    private String mobileMask;
    private String myInviteCode;
    private String nickname;
    private String passWord;
    private String realName;
    private Object uuid;
    /**
     * The nested type is named evaluatingResultBean, with a lowercase first letter, and must be
     * written that way wherever it is used.
     */
    private evaluatingResultBean evaluatingResult;
    private String newAccount;


    /**
     * Returns the nested bean itself, so changes made through it alter this response's state.
     */
    public evaluatingResultBean getEvaluatingResult() {
        return evaluatingResult;
    }

    public void setEvaluatingResult(evaluatingResultBean evaluatingResult) {
        this.evaluatingResult = evaluatingResult;
    }

    /**
     * newAccount is a string, not a boolean, so callers compare its text rather than test it.
     */
    public String getNewAccount() {
            return newAccount;
    }

    public void setNewAccount(String newAccount) {
            this.newAccount = newAccount;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    public void setInviteCode(String InviteCode) {
        this.InviteCode = InviteCode;
    }

    public int getInviteRole() {
        return inviteRole;
    }

    public void setInviteRole(int inviteRole) {
        this.inviteRole = inviteRole;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }

    public Object getCountPage() {
        return countPage;
    }

    public void setCountPage(Object countPage) {
        this.countPage = countPage;
    }

    public Object getCurPage() {
        return curPage;
    }

    public void setCurPage(Object curPage) {
        this.curPage = curPage;
    }

    public EscrowAccountInfoBean getEscrowAccountInfo() {
        return escrowAccountInfo;
    }

    public void setEscrowAccountInfo(EscrowAccountInfoBean escrowAccountInfo) {
        this.escrowAccountInfo = escrowAccountInfo;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public int getInfoFinishGrade() {
        return infoFinishGrade;
    }

    public void setInfoFinishGrade(int infoFinishGrade) {
        this.infoFinishGrade = infoFinishGrade;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getMobileMask() {
        return mobileMask;
    }

    public void setMobileMask(String mobileMask) {
        this.mobileMask = mobileMask;
    }

    public String getMyInviteCode() {
        return myInviteCode;
    }

    public void setMyInviteCode(String myInviteCode) {
        this.myInviteCode = myInviteCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public Object getUuid() {
        return uuid;
    }

    public void setUuid(Object uuid) {
        this.uuid = uuid;
    }

    /**
     * A static nested class, so it can be created without a UserBasicResponse instance and
     * attached later through setEscrowAccountInfo.
     */
    public static class EscrowAccountInfoBean {

        private String accountId;
        private String bankCard;
        /**
         * bankCode and bankName are typed Object while the other details are strings, so callers
         * must check the runtime type before casting them.
         */
        private Object bankCode;
        private Object bankName;
        private String idNo;
        private String idType;
        private String mobile;
        private String name;
        private String transPassword;
        /**
         * A primitive boolean that reads false when never set. Its accessors are
         * isDirectRechargeOnline and setDirectRechargeOnline, and the setter drops the is prefix.
         */
        private boolean isDirectRechargeOnline;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public Object getBankCode() {
            return bankCode;
        }

        public void setBankCode(Object bankCode) {
            this.bankCode = bankCode;
        }

        public Object getBankName() {
            return bankName;
        }

        public void setBankName(Object bankName) {
            this.bankName = bankName;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getIdType() {
            return idType;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTransPassword() {
            return transPassword;
        }

        public void setTransPassword(String transPassword) {
            this.transPassword = transPassword;
        }

        public boolean isDirectRechargeOnline() {
            return isDirectRechargeOnline;
        }

        public void setDirectRechargeOnline(boolean directRechargeOnline) {
            isDirectRechargeOnline = directRechargeOnline;
        }
    }

    /**
     * Static like EscrowAccountInfoBean, and holds an evaluation code and name as strings.
     */
    public static class evaluatingResultBean{
        private String evaluatingCode;
        private String evaluatingName;

        public String getEvaluatingCode() {
            return evaluatingCode;
        }

        public void setEvaluatingCode(String evaluatingCode) {
            this.evaluatingCode = evaluatingCode;
        }

        public String getEvaluatingName() {
            return evaluatingName;
        }

        public void setEvaluatingName(String evaluatingName) {
            this.evaluatingName = evaluatingName;
        }
    }
}
