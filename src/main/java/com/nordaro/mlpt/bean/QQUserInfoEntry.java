/*
 * Holds a QQ profile. Only gender has a setter, so it is the one field that code can change after
 * the object is filled.
 */
package com.nordaro.mlpt.bean;

/** A QQ user's profile. */
public class QQUserInfoEntry {
    private String gender;
    private String nickname;
    private String figureurl_qq_1;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }
}
