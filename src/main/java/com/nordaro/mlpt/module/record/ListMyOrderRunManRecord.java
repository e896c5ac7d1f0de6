/*
 * Reply listing the rider's finished orders under data. Each entry holds id, type, end time,
 * amount, distance and duration, all as strings, so a caller parses distance or useTime before any
 * sum, for example when totalling kilometres across the list.
 */
package com.nordaro.mlpt.module.record;

import java.util.List;

/** The rider's finished orders. */
public class ListMyOrderRunManRecord extends CommonRecord {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String endTime;
        private String type;
        private String id;
        private String amount;
        /** Kilometres. */
        private String distance;
        /** Minutes. */
        private String useTime;

        public String getEndTime() {
            return endTime;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getDistance() {
            return distance;
        }

        public String getUseTime() {
            return useTime;
        }
    }
}
