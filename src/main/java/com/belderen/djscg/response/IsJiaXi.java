/*
 * Small holder for one boolean flag, set in the constructor and changeable later with setJiaXi.
 */
package com.belderen.djscg.response;

/**
 * 是否加息
 */

public class IsJiaXi {
    private boolean isJiaXi ;

    public IsJiaXi(boolean isJiaXi) {
        this.isJiaXi = isJiaXi;
    }

    public boolean isJiaXi() {
        return isJiaXi;
    }

    public void setJiaXi(boolean jiaXi) {
        isJiaXi = jiaXi;
    }
}
