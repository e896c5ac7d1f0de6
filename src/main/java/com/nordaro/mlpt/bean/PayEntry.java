/*
 * Fields come only from deserialization, as there are no setters.
 */
package com.nordaro.mlpt.bean;

import com.google.gson.annotations.SerializedName;

/** What a payment app needs: the Alipay order string, or the WeChat pay request fields. */
public class PayEntry {
    private String aliString;
    private String partnerId;
    private String prepayId;
    private String noncestr;
    private String timeStamp;
    /**
     * package is a Java keyword, so Gson maps the JSON key "package" to packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAliString() {
        return aliString;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        // Prints only prepayId and aliString.
        return "PayEntry{prepayId=" + prepayId + ", aliString=" + aliString + "}";
    }
}
