/*
 * Holds the caller's own invite code, the recommender's code and name, an invite flag and mailing
 * addresses. It also holds two lists of ValidInviteModel, split between validInviteUser and
 * invalidInviteUser. All values pass through plain accessors with no logic.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.MailAddressModel;
import com.belderen.djscg.response.model.ValidInviteModel;

import java.util.ArrayList;
import java.util.List;

public class RecommenderResponse extends ResponseMsg {

    private String myInviteCode;
    private List<MailAddressModel> mailingAddress;
    /**
     * Typed as ArrayList rather than List, so setValidInviteUser accepts only an ArrayList at
     * compile time, unlike setInvalidInviteUser.
     */
    private ArrayList<ValidInviteModel> validInviteUser;
    private String recommenderCode;
    private boolean inviteFlag;
    /**
     * Uses the same ValidInviteModel type as validInviteUser, so only the field an entry sits in
     * tells the two groups apart.
     */
    private List<ValidInviteModel> invalidInviteUser;
    private String recommenderName;

    public String getRecommenderName() {
        return recommenderName;
    }

    public void setRecommenderName(String recommenderName) {
        this.recommenderName = recommenderName;
    }

    public String getRecommenderCode() {
        return recommenderCode;
    }

    public void setRecommenderCode(String recommenderCode) {
        this.recommenderCode = recommenderCode;
    }

    /**
     * inviteFlag is a primitive boolean, so it reads false when never set.
     */
    public boolean getInviteFlag() {
        return inviteFlag;
    }

    public void setInviteFlag(boolean inviteFlag) {
        this.inviteFlag = inviteFlag;
    }

    public String getMyInviteCode() {
        return myInviteCode;
    }

    public void setMyInviteCode(String myInviteCode) {
        this.myInviteCode = myInviteCode;
    }

    public ArrayList<ValidInviteModel> getValidInviteUser() {
        return validInviteUser;
    }

    public void setValidInviteUser(ArrayList<ValidInviteModel> validInviteUser) {
        this.validInviteUser = validInviteUser;
    }

    public List<ValidInviteModel> getInvalidInviteUser() {
        return invalidInviteUser;
    }

    public void setInvalidInviteUser(List<ValidInviteModel> invalidInviteUser) {
        this.invalidInviteUser = invalidInviteUser;
    }

    public List<MailAddressModel> getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(List<MailAddressModel> mailingAddress) {
        this.mailingAddress = mailingAddress;
    }
}
