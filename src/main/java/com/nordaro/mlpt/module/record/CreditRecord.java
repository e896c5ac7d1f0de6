/*
 * Credit history reply: CommonRecord's state and msg plus a list of entries, each with remark,
 * time, direction type and amount num.
 */
package com.nordaro.mlpt.module.record;

import java.util.List;

public class CreditRecord extends CommonRecord {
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
            private String remark;
            private String addTime;
            /** "reduce" for points taken off. */
            private String type;
            /**
             * Kept as text, so a caller parses it before summing entries.
             */
            private String num;

            public String getRemark() {
                return remark;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getType() {
                return type;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
