/*
 * Holds three selection flags, a numeric value and two ints. The constructor sets all of them
 * except readPackValue, which starts at 0.0 and changes only through setReadPackValue.
 */
package com.belderen.djscg.response;

/**
 * Does not extend ResponseMsg and has no no-argument constructor, so every instance needs all five
 * constructor arguments.
 */
public class RedPacEvent {

    private boolean isSelected;
    private boolean selectNon;
    private boolean isChecked;
    private double readPackValue;
    private int p;

    private int i;

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public RedPacEvent(boolean isSelected, boolean selectNon, boolean isChecked, int p, int i) {
        this.isSelected = isSelected;
        this.selectNon = selectNon;
        this.isChecked = isChecked;
        this.p = p;
        this.i = i;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isSelectNon() {
        return selectNon;
    }

    public void setSelectNon(boolean selectNon) {
        this.selectNon = selectNon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * setSelected and setChecked write the fields isSelected and isChecked; the setter names drop
     * the is prefix.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public double getReadPackValue() {
        return readPackValue;
    }

    public void setReadPackValue(double readPackValue) {
        this.readPackValue = readPackValue;
    }


}
