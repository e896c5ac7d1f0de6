/*
 * Home tab reply nesting three lists under data: banners with id, name, image URL and remark,
 * pop-up images as id and config value pairs, and news items holding only their text. All fields
 * are read-only. Any list the reply leaves out stays null, so callers check each one before
 * iterating.
 */
package com.nordaro.mlpt.module.record;

import java.util.List;

/** What the home tab loads once: banners, pop-up images and news. */
public class HomeFirstRecord extends CommonRecord {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannersBean> banners;
        private List<PopImgsBean> popImgs;
        private List<NewMsgsBean> newMsgs;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<PopImgsBean> getPopImgs() {
            return popImgs;
        }

        public List<NewMsgsBean> getNewMsgs() {
            return newMsgs;
        }

        public static class BannersBean {
            private String id;
            private String name;
            private String imgUrl;
            private String remark;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getRemark() {
                return remark;
            }
        }

        public static class PopImgsBean {
            private String id;
            /**
             * The pop-up's value as a plain string; this type has no separate image field.
             */
            private String configValue;

            public String getId() {
                return id;
            }

            public String getConfigValue() {
                return configValue;
            }
        }

        public static class NewMsgsBean {
            /**
             * A news item is only its content string, with no id or time.
             */
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
