/*
 * Same shape as RegisRecord: public state, msg and an untyped data field.
 */
package com.nordaro.mlpt.module.record;

public class SmsRecord {

    public String state;
    public String msg;
    public Object data;
}
