/*
 * Holds invite and commission data in public fields: a commissionAmt map of strings to strings,
 * page counters and period bounds kept as strings, and a list of RecommenderModel.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.RecommenderModel;

import java.util.List;
import java.util.Map;

public class ThanksGoldResponse extends ResponseMsg{

    public Map<String,String> commissionAmt;
    public String recommenderName;
    public String countPage;
    public String myInviteCode;
    public String curPage;
    public String lastPeriodStartDate;
    public String lastPeriodEndDate;
    public String currentPeriodStartDate;
    public String currentPeriodEndDate;
    public String recommenderCode;
    public List<RecommenderModel> inviteUser;

}
