/*
 * The whole answer is one string in data; a null data matches neither named value.
 */
package com.nordaro.mlpt.module.record;

/** data is "needRealName", "needHealthyPop", or anything else when the rider is on duty. */
public class StartListenOrderRecord extends CommonRecord {
    private String data;

    public String getData() {
        return data;
    }
}
