/*
 * Base of the record replies here: subclasses add their own data field and inherit these two.
 */
package com.nordaro.mlpt.module.record;

/** A server reply: state is "SUCCESS" when the call worked, msg says why when it did not. */
public class CommonRecord {
    private String state;
    private String msg;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
