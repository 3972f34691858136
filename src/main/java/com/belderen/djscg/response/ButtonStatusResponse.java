/*
 * Tells the account page which of its entries may be used. data holds twelve boolean flags, key1
 * and key3 through key13, each with a plain getter and setter and no link to the others.
 */
package com.belderen.djscg.response;

/**
 * 账户页各入口按钮是否可用
 */
public class ButtonStatusResponse extends ResponseMsg {

    /**
     * When data itself is null, every getData().isKeyN() call throws, so callers must check it
     * before reading any flag.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One flag per entry of the account page: true = the entry may be used.
     * key2 is not read by the app.
     */
    public static class DataBean {

        /**
         * Primitive booleans start as false, so a flag never set here reads as false, which means
         * its entry is not usable. There is no key2 field, so a key2 value has no place to be
         * stored in this object.
         */
        private boolean key1;
        private boolean key3;
        private boolean key4;
        private boolean key5;
        private boolean key6;
        private boolean key7;
        private boolean key8;
        private boolean key9;
        private boolean key10;
        private boolean key11;
        private boolean key12;
        private boolean key13;

        /**
         * Getters use the is- prefix that bean rules give boolean fields and return the stored
         * flag as is; setters overwrite it.
         */
        public boolean isKey1() {
            return key1;
        }

        public void setKey1(boolean key1) {
            this.key1 = key1;
        }

        public boolean isKey3() {
            return key3;
        }

        public void setKey3(boolean key3) {
            this.key3 = key3;
        }

        public boolean isKey4() {
            return key4;
        }

        public void setKey4(boolean key4) {
            this.key4 = key4;
        }

        public boolean isKey5() {
            return key5;
        }

        public void setKey5(boolean key5) {
            this.key5 = key5;
        }

        public boolean isKey6() {
            return key6;
        }

        public void setKey6(boolean key6) {
            this.key6 = key6;
        }

        public boolean isKey7() {
            return key7;
        }

        public void setKey7(boolean key7) {
            this.key7 = key7;
        }

        public boolean isKey8() {
            return key8;
        }

        public void setKey8(boolean key8) {
            this.key8 = key8;
        }

        public boolean isKey9() {
            return key9;
        }

        public void setKey9(boolean key9) {
            this.key9 = key9;
        }

        public boolean isKey10() {
            return key10;
        }

        public void setKey10(boolean key10) {
            this.key10 = key10;
        }

        public boolean isKey11() {
            return key11;
        }

        public void setKey11(boolean key11) {
            this.key11 = key11;
        }

        public boolean isKey12() {
            return key12;
        }

        public void setKey12(boolean key12) {
            this.key12 = key12;
        }

        public boolean isKey13() {
            return key13;
        }

        public void setKey13(boolean key13) {
            this.key13 = key13;
        }
    }
}
