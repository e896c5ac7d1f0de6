/*
 * Response holder with public state, msg and untyped data fields, and no accessors.
 */
package com.nordaro.mlpt.module.record;

public class RegisRecord {
    public String state;
    public String msg;
    public Object data;
}
