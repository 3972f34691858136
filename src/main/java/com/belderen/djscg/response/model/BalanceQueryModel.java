/*
 * Holds one available-balance amount as a BigDecimal, stored and returned by a plain accessor pair
 * with no checks.
 */
package com.belderen.djscg.response.model;

import java.math.BigDecimal;

/**
 * 余额查询
 */
public class BalanceQueryModel {
    private BigDecimal availBal; //可用余额

    public BigDecimal getAvailBal() {
        return availBal;
    }

    public void setAvailBal(BigDecimal availBal) {
        this.availBal = availBal;
    }
}
