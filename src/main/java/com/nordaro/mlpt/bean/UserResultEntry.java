/*
 * Generic reply wrapper in which T is the type of data. RequestObserver checks code against 200
 * before handing the whole wrapper on.
 */
package com.nordaro.mlpt.bean;

/** A reply of the customer API: {"code":200,"msg":"...","data":...}; code 200 means success. */
public class UserResultEntry<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // data is printed through its own toString.
        return "UserResultEntry{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
