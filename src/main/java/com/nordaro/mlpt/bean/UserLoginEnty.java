/*
 * Password login request with getters only, so its three fields are filled from outside rather
 * than by code here.
 */
package com.nordaro.mlpt.bean;

/** A password login to send to the server. */
public class UserLoginEnty {
    private String userNumber;
    private String deviceId;
    private String passWord;

    public String getUserNumber() {
        return userNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPassWord() {
        return passWord;
    }
}
