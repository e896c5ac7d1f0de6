/*
 * Holds the upload answer as one string in data, null when the response has none.
 */
package com.nordaro.mlpt.module.record;

/** data is the stored file's path relative to the image host. */
public class UploadRecord extends CommonRecord {
    private String data;

    public String getData() {
        return data;
    }
}
