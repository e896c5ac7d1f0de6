/*
 * Wraps an update check whose data holds one string, content; check that data is non-null before
 * reading content.
 */
package com.nordaro.mlpt.module.record;

public class UpDataRecord extends CommonRecord {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** The APK's URL. */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
