/*
 * Today's home tab numbers under data: time on duty, order count, income, unread message count and
 * a real-name flag.
 */
package com.nordaro.mlpt.module.record;

/** The home tab's numbers for today. */
public class HomeRecord extends CommonRecord {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Minutes on duty today. */
        private long timeLong;
        private int todayOrders;
        /**
         * Income is text, while orders and messages are ints, so only the counts can be used
         * directly in arithmetic.
         */
        private String todayMoney;
        private int myMsgNum;
        private String realNameFlag;

        public long getTimeLong() {
            return timeLong;
        }

        public int getTodayOrders() {
            return todayOrders;
        }

        public String getTodayMoney() {
            return todayMoney;
        }

        public int getMyMsgNum() {
            return myMsgNum;
        }

        public String getRealNameFlag() {
            return realNameFlag;
        }
    }
}
