/*
 * Reply that carries one expected income figure, kept as a String rather than a number, next to
 * the common result fields.
 */
package com.belderen.djscg.response;

public class ExpectedIncomeResponse extends ResponseMsg {

    /**
     * expectedIncome : 10
     */

    private String expectedIncome;

    public String getExpectedIncome() {
        return expectedIncome;
    }

    public void setExpectedIncome(String expectedIncome) {
        this.expectedIncome = expectedIncome;
    }
}
