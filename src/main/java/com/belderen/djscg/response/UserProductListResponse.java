/*
 * Holds a list of UserProductModel entries with two string totals, invTotalAmt and tackBackInt,
 * behind plain accessors.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.UserProductModel;

import java.util.List;

public class UserProductListResponse extends ResponseMsg {

    /**
     * 累计待收本金
     */
    private String invTotalAmt;

    private List<UserProductModel> list;

    /**
     * Kept as a string like invTotalAmt, so callers must parse it and handle null before any
     * arithmetic.
     */
    private String tackBackInt;

    public String getTackBackInt() {
        return tackBackInt;
    }

    public void setTackBackInt(String tackBackInt) {
        this.tackBackInt = tackBackInt;
    }

    public String getInvTotalAmt() {
        return invTotalAmt;
    }

    public void setInvTotalAmt(String invTotalAmt) {
        this.invTotalAmt = invTotalAmt;
    }

    public List<UserProductModel> getList() {
        return list;
    }

    public void setList(List<UserProductModel> list) {
        this.list = list;
    }

}
