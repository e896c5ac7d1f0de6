/*
 * Holds a response whose data wraps a list of entries, each with an add time, a remark and an int
 * num. Only getters exist, so data or list stays null when the response leaves it out.
 */
package com.nordaro.mlpt.module.record;

import java.util.List;

public class MiRecord extends CommonRecord {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String addTime;
            private String remark;
            private int num;

            public String getAddTime() {
                return addTime;
            }

            public String getRemark() {
                return remark;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
