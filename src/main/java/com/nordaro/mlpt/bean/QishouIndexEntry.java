/*
 * Read-only rider home summary: every field has only a getter, so the object is filled from
 * outside and never changed here. Amounts such as income, price1 and price2 are strings, while
 * open and status are ints.
 */
package com.nordaro.mlpt.bean;

/** The rider home summary: today's income and orders, profile and referral images, work state. */
public class QishouIndexEntry {
    /**
     * Kept as text, so a caller must parse it before adding or comparing amounts.
     */
    private String income;
    private String todayDone;
    private String headerImg;
    private String imgUrl1;
    private String imgUrl2;
    private String price1;
    private String price2;
    private int open;
    private int status;

    public String getIncome() {
        return income;
    }

    public String getTodayDone() {
        return todayDone;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public int getOpen() {
        return open;
    }

    public int getStatus() {
        return status;
    }
}
