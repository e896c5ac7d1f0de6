/*
 * Holds one area entry and orders entries by first letter, then by pinyin string. The constructor
 * only stores its five strings; pyName and firstLetter come from setAreaName, which must run
 * before sorting because compareTo reads both.
 */
package com.nordaro.mlpt.module.record;

import android.text.TextUtils;

import com.nordaro.mlpt.widget.PinYinUtil;

public class ProvinceBean implements Comparable<ProvinceBean> {
    private String area_code;//区域代码
    private String area_name;//区域名称
    private String p_area_code;//父级区域代码
    private String firstPy;//第一个字母
    private String c_id;

    private String pyName; //拼音

    public String getPyName() {
        return pyName;
    }

    public void setPyName(String pyName) {
        this.pyName = pyName;
    }

    public char getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(char firstLetter) {
        this.firstLetter = firstLetter;
    }

    /**
     * Zero char until setAreaName runs.
     */
    private char firstLetter;          //第一个字母转成大写后的值

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    /**
     * Stores the name only; pyName and firstLetter stay as they were.
     */
    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getP_area_code() {
        return p_area_code;
    }

    public void setP_area_code(String p_area_code) {
        this.p_area_code = p_area_code;
    }

    public String getFirstPy() {
        return firstPy;
    }

    public void setFirstPy(String firstPy) {
        this.firstPy = firstPy;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public ProvinceBean(String area_code, String area_name, String p_area_code, String firstPy, String c_id) {
        this.area_code = area_code;
        this.area_name = area_name;
        this.p_area_code = p_area_code;
        this.firstPy = firstPy;
        this.c_id = c_id;
    }

    /**
     * 设置名称，并计算拼音和首字母
     *
     * @param name
     */
    public void setAreaName(String name) {
        this.area_name = name;
        // Spaces are removed first, so an all-space name lands in the '#' case; a null name throws
        // here.
        String nameWithoutSpaces = name.replace(" ", "");
        if (TextUtils.isEmpty(nameWithoutSpaces)) {
            //异常情况
            pyName = "#";
            firstLetter = '#';
            return;
        }
        String first = nameWithoutSpaces.substring(0, 1).toUpperCase();
        // Latin names skip conversion: "beijing" gives pyName "BEIJING" and firstLetter 'B';
        // digits fall through to the converter.
        if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(first)) {
            pyName=nameWithoutSpaces.toUpperCase();
            firstLetter = first.charAt(0);
            return;
        }
        String pinyin = PinYinUtil.getInstance().covertHanziToPinyinUpCase(nameWithoutSpaces);
        if (TextUtils.isEmpty(pinyin)) {
            //异常情况
            this.pyName = "#";
            this.firstLetter = '#';
            return;
        }
        this.pyName = pinyin;
        char firstChar = pinyin.charAt(0);
        // A converted result starting outside A–Z, such as a digit, is grouped under '#'.
        if (firstChar >= 'A' && firstChar <= 'Z') {
            //首字母为英文字母
            firstLetter = firstChar;
        } else {
            //首字母为其他字符
            firstLetter = '#';
        }
    }
    @Override
    public int compareTo(ProvinceBean another) {
        try {
            // A '#' entry reports less than any other side without comparing it.
            if ("#".equals(firstPy) || firstLetter == '#') {
                return -1;
            } else if (firstLetter == another.firstLetter) {
                return pyName.compareTo(another.pyName);
            } else {
                // Orders by letter distance: 'C' against 'A' gives 2, placing this entry after.
                return firstLetter - another.firstLetter;
            }
        } catch (Exception e) {
            // An exception, such as a null argument or a null pyName when letters match, yields
            // -1.
            return -1;
        }


    }
}
