/*
 * Reply for a bank branch search; list holds the matching branches and stays null until set.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.BankBranchModel;

import java.util.List;

/**
 * 搜索支行0568
 */

public class BankBranchRespose extends ResponseMsg {

    private List<BankBranchModel> list;


    public List<BankBranchModel> getList() {
        return list;
    }

    public void setList(List<BankBranchModel> list) {
        this.list = list;
    }

}
