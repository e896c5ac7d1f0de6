/*
 * Holds a message-list response whose data is a list of entries with id, title, remark, send time,
 * sort type and read state. Every value is a string, and there are no setters, so values arrive
 * only by deserialization.
 */
package com.nordaro.mlpt.module.record;

import java.io.Serializable;
import java.util.List;

public class MessageRecord extends CommonRecord {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so one entry can be put into a Bundle or Intent as it stands.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String remark;
        private String sendTime;
        private String sortType;
        /** "0" while unread. */
        private String readState;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getSortType() {
            return sortType;
        }

        public String getReadState() {
            return readState;
        }
    }
}
