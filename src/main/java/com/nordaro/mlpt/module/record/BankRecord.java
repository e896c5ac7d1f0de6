/*
 * Bank card reply: CommonRecord's state and msg plus the card's bank name, number and holder name.
 * Its DataBean is also the base of AccountRecord's CardBean, so a field added here appears there
 * too.
 */
package com.nordaro.mlpt.module.record;

public class BankRecord extends CommonRecord {
    /** null while the user has no bank card. */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bankName;
        private String bankCardNum;
        private String bankUserName;

        public String getBankName() {
            return bankName;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public String getBankUserName() {
            return bankUserName;
        }
    }
}
