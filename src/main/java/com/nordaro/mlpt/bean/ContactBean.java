/*
 * Holds a mobile number and a user name: plain strings with getters and setters and no checks.
 */
package com.nordaro.mlpt.bean;

/** A contact picked from the phone book. */
public class ContactBean {
    private String mobile;
    private String userName;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
