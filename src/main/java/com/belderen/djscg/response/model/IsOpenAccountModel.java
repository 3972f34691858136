/*
 * Holds a set of yes/no account flags, each a primitive boolean that is false until set. The
 * evaluating, open-account and transaction-password flags each have two accessor pairs, such as
 * isEvaluating()/setEvaluating and isIsEvaluating()/setIsEvaluating, that read and write the same
 * field. A value set through either name is therefore seen through both.
 */
package com.belderen.djscg.response.model;

public class IsOpenAccountModel {
    private boolean isAuthModify;
    private boolean isEvaluating;
    private boolean isOpenAccount;
    private boolean isSetTranPSD;
    private boolean isAutoTender;

    public boolean isEvaluating() {
        return isEvaluating;
    }

    public void setEvaluating(boolean evaluating) {
        isEvaluating = evaluating;
    }

    public boolean isOpenAccount() {
        return isOpenAccount;
    }

    public void setOpenAccount(boolean openAccount) {
        isOpenAccount = openAccount;
    }

    public boolean isSetTranPSD() {
        return isSetTranPSD;
    }

    public void setSetTranPSD(boolean setTranPSD) {
        isSetTranPSD = setTranPSD;
    }

    public boolean isAuthModify() {
        return isAuthModify;
    }

    public void setAuthModify(boolean authModify) {
        isAuthModify = authModify;
    }

    /**
     * Reads the same field as isEvaluating(), so the two getters always return the same value.
     */
    public boolean isIsEvaluating() {
        return this.isEvaluating;
    }

    /**
     * Writes the same field as setEvaluating, so whichever of the two setters runs last decides
     * the value.
     */
    public void setIsEvaluating(boolean isEvaluating) {
        this.isEvaluating = isEvaluating;
    }

    public boolean isIsOpenAccount() {
        return this.isOpenAccount;
    }

    public void setIsOpenAccount(boolean isOpenAccount) {
        this.isOpenAccount = isOpenAccount;
    }

    public boolean isIsSetTranPSD() {
        return this.isSetTranPSD;
    }

    public void setIsSetTranPSD(boolean isSetTranPSD) {
        this.isSetTranPSD = isSetTranPSD;
    }

    public boolean isAutoTender() {
        return isAutoTender;
    }

    public void setAutoTender(boolean autoTender) {
        isAutoTender = autoTender;
    }

    public boolean isBondTransfer() {
        return isBondTransfer;
    }

    public void setBondTransfer(boolean bondTransfer) {
        isBondTransfer = bondTransfer;
    }

    public boolean isEntrust() {
        return isEntrust;
    }

    public void setEntrust(boolean entrust) {
        isEntrust = entrust;
    }

    /**
     * Declared after the methods that use them, which Java allows for instance fields; like the
     * others they start as false.
     */
    private boolean isBondTransfer;
    private boolean isEntrust;
}
