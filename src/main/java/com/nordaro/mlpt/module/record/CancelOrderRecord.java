/*
 * Cancel reply that carries a message for the user alongside the key; the outer state and msg come
 * from CommonRecord.
 */
package com.nordaro.mlpt.module.record;

public class CancelOrderRecord extends CommonRecord {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Confirms the cancel in the second step. */
        private String cancelKey;
        /**
         * Separate from CommonRecord's msg, since this one sits inside data.
         */
        private String msg;

        public String getCancelKey() {
            return cancelKey;
        }

        public String getMsg() {
            return msg;
        }
    }
}
