/*
 * Account reply: on top of CommonRecord's state and msg it carries the deposit, the total, the
 * bank card if there is one, and the money movements. Each movement keeps its amount and time as
 * strings and marks its direction through amountType. All fields are read-only here.
 */
package com.nordaro.mlpt.module.record;

import java.util.List;

public class AccountRecord extends CommonRecord {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, unlike totalAmount, which is text, so only this value can be used in arithmetic
         * without parsing.
         */
        private int depositAmount;
        private String totalAmount;
        /** null while the user has no bank card. */
        private CardBean card;
        private List<ListBean> list;

        public int getDepositAmount() {
            return depositAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public CardBean getCard() {
            return card;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Adds nothing and reuses BankRecord.DataBean's bank name, card number and holder name, so
         * a card here has the same shape as in the bank reply.
         */
        public static class CardBean extends BankRecord.DataBean {
        }

        public static class ListBean {
            private String remark;
            private String addTime;
            /** "reduce" for money going out. */
            private String amountType;
            private String amount;

            public String getRemark() {
                return remark;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getAmountType() {
                return amountType;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
