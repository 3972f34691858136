/*
 * Small holder for one boolean flag, given in the constructor and changeable with setRedPack; it
 * does not extend ResponseMsg.
 */
package com.belderen.djscg.response;

/**
 * 是否红包可以领取
 */
public class IsRedPack {
    boolean isRedPack;

    public boolean isRedPack() {
        return isRedPack;
    }

    public void setRedPack(boolean redPack) {
        isRedPack = redPack;
    }

    public IsRedPack(boolean isRedPack){
        this.isRedPack=isRedPack;
    }
}
