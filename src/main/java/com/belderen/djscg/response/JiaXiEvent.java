/*
 * Event object carrying a rate-boost coupon choice. All five values are set at once in the
 * constructor, and each can later be read or overwritten through its getter and setter.
 */
package com.belderen.djscg.response;

/**
 * 选择/取消加息券的事件 (JiaXiAdapter -> InvestActivity), twin of RedPacEvent.
 */
public class JiaXiEvent {

    private boolean isSelected;
    private boolean selectNon;
    private boolean isChecked;
    private int position;
    private int i;

    /**
     * Argument order is three booleans, then two ints. Swapping same-typed arguments compiles
     * without error but gives them the wrong meaning.
     */
    public JiaXiEvent(boolean isSelected, boolean selectNon, boolean isChecked, int position, int i) {
        this.isSelected = isSelected;
        this.selectNon = selectNon;
        this.isChecked = isChecked;
        this.position = position;
        this.i = i;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes the isSelected field; the parameter is named selected, so no this. prefix is needed.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelectNon() {
        return selectNon;
    }

    public void setSelectNon(boolean selectNon) {
        this.selectNon = selectNon;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * 选中券的位置, -1 = 没有选中
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }
}
