/*
 * Mutable request body for a third-party sign-in: a caller fills deviceId, openId, the profile
 * fields and type through the setters before sending the object. Every field starts null, and
 * nothing here checks that openId or type is set.
 */
package com.nordaro.mlpt.bean;

/** A WeChat or QQ sign-in to send to the server. */
public class ThirdLoginRequestEnty {
    private String deviceId;
    private String openId;
    private String nickName;
    private String icon;
    private String gender;
    /**
     * Free text, so which values are accepted is not checked by this class.
     */
    private String type;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
