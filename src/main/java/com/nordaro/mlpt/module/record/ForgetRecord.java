package com.nordaro.mlpt.module.record;

/**
 * A response holder with public fields that are read directly. The data field stays untyped.
 */
public class ForgetRecord {
    public String msg; //操作说明

    public String state;// SUCCESS成功 FAIL失败

    public Object data;// {}对象 []数组集合

}
