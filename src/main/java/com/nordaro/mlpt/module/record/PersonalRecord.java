/*
 * Carries the rider's profile and today's and all-time figures in one Serializable bean, so the
 * whole profile can be passed between screens in a Bundle. Counts, distances and amounts are all
 * kept as text.
 */
package com.nordaro.mlpt.module.record;

import java.io.Serializable;

/** The personal centre: the rider, and today's and all-time numbers (distances in metres). */
public class PersonalRecord extends CommonRecord {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Every value here, money and counts included, is a String, and a field the response omits
         * stays null.
         */
        private String userName;
        private String idNo;
        private String userIcon;
        private String totalAmount;
        private String totalXinyong;
        private String level;
        private String totalMidian;
        /** "已签约" once the rider has signed. */
        private String realName;
        /**
         * These six fields pair a count, a distance and an amount for each period; convert them
         * before adding or comparing.
         */
        private String totayNum;
        private String totayDistence;
        private String totayAmount;
        private String allNum;
        private String allDistence;
        private String allAmount;

        public String getUserName() {
            return userName;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalXinyong() {
            return totalXinyong;
        }

        public String getLevel() {
            return level;
        }

        public String getTotalMidian() {
            return totalMidian;
        }

        public String getRealName() {
            return realName;
        }

        public String getTotayNum() {
            return totayNum;
        }

        public String getTotayDistence() {
            return totayDistence;
        }

        public String getTotayAmount() {
            return totayAmount;
        }

        public String getAllNum() {
            return allNum;
        }

        public String getAllDistence() {
            return allDistence;
        }

        public String getAllAmount() {
            return allAmount;
        }
    }
}
