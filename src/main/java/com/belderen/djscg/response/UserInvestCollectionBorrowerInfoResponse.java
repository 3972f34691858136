package com.belderen.djscg.response;

/**
 * 集合标的借款人信息 (userInvest/collection/borrowerInfo)
 * No member is read by the app; only resultCode/resultMsg.
 */
public class UserInvestCollectionBorrowerInfoResponse extends ResponseMsg {
}
