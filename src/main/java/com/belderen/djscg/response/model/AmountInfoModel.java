/*
 * Groups account money figures in the nested DataBean, because the outer class has no fields of
 * its own and only DataBean carries data. Both classes are Serializable, so Java serialization can
 * write an instance whole. Each amount is a BigDecimal, which keeps decimal values exact where a
 * double would round them.
 */
package com.belderen.djscg.response.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 账户资金信息
 * AmountInfoResponse holds the nested DataBean directly.
 */
public class AmountInfoModel implements Serializable {

    /**
     * Static nested, so it can be created without an outer instance. Every field stays null until
     * set, so check for null before any arithmetic such as totalIncome.add(...).
     */
    public static class DataBean implements Serializable {

        private BigDecimal totalIncome;
        /**
         * banlance : 可用余额 (key spelled banlance)
         */
        private BigDecimal banlance;
        private BigDecimal totalAmount;
        private BigDecimal waitBackPrincipal;
        private BigDecimal waitBackInterest;
        private BigDecimal freezeAmount;

        public BigDecimal getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(BigDecimal totalIncome) {
            this.totalIncome = totalIncome;
        }

        /**
         * The getter and setter keep the banlance spelling of the field, so code that matches
         * names must use that spelling too.
         */
        public BigDecimal getBanlance() {
            return banlance;
        }

        public void setBanlance(BigDecimal banlance) {
            this.banlance = banlance;
        }

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

        public BigDecimal getWaitBackPrincipal() {
            return waitBackPrincipal;
        }

        public void setWaitBackPrincipal(BigDecimal waitBackPrincipal) {
            this.waitBackPrincipal = waitBackPrincipal;
        }

        public BigDecimal getWaitBackInterest() {
            return waitBackInterest;
        }

        public void setWaitBackInterest(BigDecimal waitBackInterest) {
            this.waitBackInterest = waitBackInterest;
        }

        public BigDecimal getFreezeAmount() {
            return freezeAmount;
        }

        public void setFreezeAmount(BigDecimal freezeAmount) {
            this.freezeAmount = freezeAmount;
        }
    }
}
