/*
 * Wraps the live state of a taken order: photo step, overtime flag, seconds left, phone, state
 * text, address and its coordinates. All are strings, so timeLast, wd and jd must be parsed before
 * any arithmetic.
 */
package com.nordaro.mlpt.module.record;

/** Where a taken order stands, and where the rider goes next. */
public class OrderStateRecord extends CommonRecord {
    /**
     * Null when the response has no data object, so callers check it before reading the bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** "0" before the photo of this state is taken, "1" after. */
        private String step;
        /** "true" once the time is up. */
        private String overTime;
        /** Seconds left. */
        private String timeLast;
        private String telephone;
        /** "待取货" or "送货中". */
        private String state;
        private String address;
        /** Latitude and longitude of the address. */
        private String wd;
        private String jd;

        public String getStep() {
            return step;
        }

        public String getOverTime() {
            return overTime;
        }

        public String getTimeLast() {
            return timeLast;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getState() {
            return state;
        }

        public String getAddress() {
            return address;
        }

        public String getWd() {
            return wd;
        }

        public String getJd() {
            return jd;
        }
    }
}
