/*
 * Read-only holder of a QQ sign-in reply: openid, access_token and expires_in are filled from
 * outside and only read through getters.
 */
package com.nordaro.mlpt.bean;

/** The reply of a QQ sign-in. */
public class QQLoginResultEntry {
    private String openid;
    private String access_token;
    private long expires_in;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
