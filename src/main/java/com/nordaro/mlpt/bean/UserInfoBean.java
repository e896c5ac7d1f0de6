/*
 * Read-only customer profile filled from outside. Balance (money) and credit (lxz) are strings, so
 * they need parsing before any comparison or sum.
 */
package com.nordaro.mlpt.bean;

/** The customer's profile: avatar, name, phone, credit (lxz), balance, and a red-packet flag with its text. */
public class UserInfoBean {
    private String headerImg;
    private String username;
    private String mobile;
    private String lxz;
    private String money;
    /**
     * An int, read together with flagInfo, which holds the text that goes with it; it reads as 0
     * when the reply leaves it out.
     */
    private int flag;
    private String flagInfo;

    public String getHeaderImg() {
        return headerImg;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLxz() {
        return lxz;
    }

    public String getMoney() {
        return money;
    }

    public int getFlag() {
        return flag;
    }

    public String getFlagInfo() {
        return flagInfo;
    }
}
