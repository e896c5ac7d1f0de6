/*
 * Carries a single string payload, mlptMsgData, through a getter and setter.
 */
package com.nordaro.mlpt.module.record;

public class PushMessageRecord {

    String mlptMsgData;

    public String getMlptMsgData() {
        return mlptMsgData;
    }

    public void setMlptMsgData(String mlptMsgData) {
        this.mlptMsgData = mlptMsgData;
    }
}
