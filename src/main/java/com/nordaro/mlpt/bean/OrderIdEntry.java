/*
 * taskId comes only from deserialization; the caller can also set typeId afterwards.
 */
package com.nordaro.mlpt.bean;

/** The id of a released order and its type. */
public class OrderIdEntry {
    private String taskId;
    private int typeId;

    public String getTaskId() {
        return taskId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
