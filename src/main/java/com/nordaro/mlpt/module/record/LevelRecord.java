/*
 * Leaderboard reply: the list keeps the order it arrives in, and this class never sorts it. Each
 * entry gives name, count, icon URL and rider id, all as strings.
 */
package com.nordaro.mlpt.module.record;

import java.util.List;

/** A leaderboard, best first. */
public class LevelRecord extends CommonRecord {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /** null when the rider has nothing counted yet. */
        private String totalNum;
        private String iconUrl;
        private String runUserId;

        public String getName() {
            return name;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getRunUserId() {
            return runUserId;
        }
    }
}
