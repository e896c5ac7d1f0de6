/*
 * Holds a login response: a state string, a msg string and a nested DataBean carrying the user's
 * profile and account values. RegisterPresenter.login reads getState() to pick a branch. "SUCCESS"
 * sends the whole record to the view's LoginSuccess; anything else sends getMsg() to LoginFail.
 * Every property is a private field with a plain getter and setter that store or return the value
 * as given, with no checks or copies. Fields that are never set keep Java defaults: null for
 * references, 0 or false for primitives.
 */
package com.nordaro.mlpt.module.record;

public class LoginRecord {

    /**
     * Stays null when never set, and getData() then returns null, so chaining getData().getId() on
     * such a record throws NullPointerException.
     */
    private DataBean data;
    /**
     * Compared with equals against "SUCCESS", so the match is exact: "SUCCESS" takes the success
     * branch, while "success" or "FAIL" sends msg to LoginFail.
     */
    private String state;
    /**
     * Used only on the fail path: when state is not "SUCCESS", this text is what LoginFail
     * receives.
     */
    private String msg;

    /**
     * Returns the same DataBean instance that was stored, so changes made through it are seen by
     * every holder of this record.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No default is substituted, so an unset state reads as null.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A static nested class, so a DataBean can be created and used without any LoginRecord
     * instance. Its own state field is separate from the outer one, and the presenter branches
     * only on LoginRecord.state.
     */
    public static class DataBean {

        /**
         * curPageNum and curPageSize are primitive ints, so a bean where they were never set
         * reports 0 for both rather than null.
         */
        private int curPageNum;
        private int curPageSize;
        private String id;
        /**
         * Fields typed Object accept any value, so a reader has to check or cast: (String)
         * getCreatedId() throws ClassCastException when a number was stored. When unset they read
         * as null.
         */
        private Object createdId;
        private Object modifiedId;
        /**
         * A primitive boolean that defaults to false; its accessors are named isIsDeleted and
         * setIsDeleted because the is prefix is added to the whole field name.
         */
        private boolean isDeleted;
        /**
         * createdTime (Object) and createdTimeStr (String) are stored independently; setting one
         * never updates the other, so the two can disagree.
         */
        private Object createdTime;
        private String createdTimeStr;
        private Object modifiedTime;
        private Object remark;
        /**
         * stateLabel below is an Object and is not derived from this string; each is set on its
         * own.
         */
        private String state;
        private Object stateLabel;
        /**
         * An int that starts at 0; setUpdateVersion replaces it outright, with no increment or
         * comparison.
         */
        private int updateVersion;
        private String type;
        private String userCode;
        private Object wxSessionKey;
        private Object permissionsMap;
        /**
         * RegisterPresenter.login sends the jpushId it reads from SPUtil; this field holds only
         * the value that comes back in the response, and this class writes nothing back to SPUtil.
         */
        private String jpushId;
        private Object name;
        private String nickname;
        private String userPwd;
        private String telephoneNumber;
        private Object telephone2;
        private Object gender;
        private String iconUrl;
        private Object openId;
        private Object unionId;
        private Object merchantFlag;
        private Object promoteFlag;
        /**
         * registerReferences is a String while registerReferencesAll is an Object; they are
         * separate fields, and neither is computed from the other.
         */
        private String registerReferences;
        private Object registerReferencesAll;
        private String hasBox;
        private String addTime;
        private Object idNumber;
        /**
         * A String rather than a boolean, so its values have to be compared as text by whoever
         * reads it.
         */
        private String realNameFlag;
        private Object realNameAddTAime;
        private Object realNameAuditTime;
        private Object realNameAuditMsg;
        private Object work;
        private Object userImg;
        private Object cardImgHand;
        private Object cardImgZm;
        private Object cardImgFm;
        private Object bankName;
        private Object bankCardNum;
        private String lastLoginTime;
        private String liveProvince;
        private String liveCity;
        private String liveCounty;
        private Object liveArea;
        private Object liveDetail;
        /**
         * totleAmount is a double and keeps fractions such as 12.5, while depositAmount and the
         * three totle counters after it are ints that hold whole numbers only.
         */
        private double totleAmount;
        private int depositAmount;
        /**
         * Like every int here, these read as 0 when unset, so a real 0 cannot be told apart from a
         * missing value.
         */
        private int totleIntegral;
        private int totleMidian;
        private int totleXinyong;

        public int getCurPageNum() {
            return curPageNum;
        }

        public void setCurPageNum(int curPageNum) {
            this.curPageNum = curPageNum;
        }

        public int getCurPageSize() {
            return curPageSize;
        }

        public void setCurPageSize(int curPageSize) {
            this.curPageSize = curPageSize;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getCreatedId() {
            return createdId;
        }

        public void setCreatedId(Object createdId) {
            this.createdId = createdId;
        }

        public Object getModifiedId() {
            return modifiedId;
        }

        public void setModifiedId(Object modifiedId) {
            this.modifiedId = modifiedId;
        }

        /**
         * Returns the raw primitive, which has no null state, so a missing value and an explicit
         * false look the same.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        /**
         * Returns the stored reference without copying; its runtime type is whatever was last set.
         */
        public Object getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Object createdTime) {
            this.createdTime = createdTime;
        }

        public String getCreatedTimeStr() {
            return createdTimeStr;
        }

        public void setCreatedTimeStr(String createdTimeStr) {
            this.createdTimeStr = createdTimeStr;
        }

        public Object getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(Object modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        /**
         * Returns the bean's own state, not the outer LoginRecord.state.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Object getStateLabel() {
            return stateLabel;
        }

        public void setStateLabel(Object stateLabel) {
            this.stateLabel = stateLabel;
        }

        public int getUpdateVersion() {
            return updateVersion;
        }

        public void setUpdateVersion(int updateVersion) {
            this.updateVersion = updateVersion;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public Object getWxSessionKey() {
            return wxSessionKey;
        }

        public void setWxSessionKey(Object wxSessionKey) {
            this.wxSessionKey = wxSessionKey;
        }

        public Object getPermissionsMap() {
            return permissionsMap;
        }

        public void setPermissionsMap(Object permissionsMap) {
            this.permissionsMap = permissionsMap;
        }

        /**
         * A plain read of the stored field; it does not consult SPUtil.
         */
        public String getJpushId() {
            return jpushId;
        }

        public void setJpushId(String jpushId) {
            this.jpushId = jpushId;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserPwd() {
            return userPwd;
        }

        public void setUserPwd(String userPwd) {
            this.userPwd = userPwd;
        }

        public String getTelephoneNumber() {
            return telephoneNumber;
        }

        public void setTelephoneNumber(String telephoneNumber) {
            this.telephoneNumber = telephoneNumber;
        }

        public Object getTelephone2() {
            return telephone2;
        }

        public void setTelephone2(Object telephone2) {
            this.telephone2 = telephone2;
        }

        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public Object getOpenId() {
            return openId;
        }

        public void setOpenId(Object openId) {
            this.openId = openId;
        }

        public Object getUnionId() {
            return unionId;
        }

        public void setUnionId(Object unionId) {
            this.unionId = unionId;
        }

        public Object getMerchantFlag() {
            return merchantFlag;
        }

        public void setMerchantFlag(Object merchantFlag) {
            this.merchantFlag = merchantFlag;
        }

        public Object getPromoteFlag() {
            return promoteFlag;
        }

        public void setPromoteFlag(Object promoteFlag) {
            this.promoteFlag = promoteFlag;
        }

        public String getRegisterReferences() {
            return registerReferences;
        }

        public void setRegisterReferences(String registerReferences) {
            this.registerReferences = registerReferences;
        }

        public Object getRegisterReferencesAll() {
            return registerReferencesAll;
        }

        public void setRegisterReferencesAll(Object registerReferencesAll) {
            this.registerReferencesAll = registerReferencesAll;
        }

        public String getHasBox() {
            return hasBox;
        }

        public void setHasBox(String hasBox) {
            this.hasBox = hasBox;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public Object getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(Object idNumber) {
            this.idNumber = idNumber;
        }

        public String getRealNameFlag() {
            return realNameFlag;
        }

        public void setRealNameFlag(String realNameFlag) {
            this.realNameFlag = realNameFlag;
        }

        public Object getRealNameAddTAime() {
            return realNameAddTAime;
        }

        public void setRealNameAddTAime(Object realNameAddTAime) {
            this.realNameAddTAime = realNameAddTAime;
        }

        public Object getRealNameAuditTime() {
            return realNameAuditTime;
        }

        public void setRealNameAuditTime(Object realNameAuditTime) {
            this.realNameAuditTime = realNameAuditTime;
        }

        public Object getRealNameAuditMsg() {
            return realNameAuditMsg;
        }

        public void setRealNameAuditMsg(Object realNameAuditMsg) {
            this.realNameAuditMsg = realNameAuditMsg;
        }

        public Object getWork() {
            return work;
        }

        public void setWork(Object work) {
            this.work = work;
        }

        public Object getUserImg() {
            return userImg;
        }

        public void setUserImg(Object userImg) {
            this.userImg = userImg;
        }

        public Object getCardImgHand() {
            return cardImgHand;
        }

        public void setCardImgHand(Object cardImgHand) {
            this.cardImgHand = cardImgHand;
        }

        public Object getCardImgZm() {
            return cardImgZm;
        }

        public void setCardImgZm(Object cardImgZm) {
            this.cardImgZm = cardImgZm;
        }

        public Object getCardImgFm() {
            return cardImgFm;
        }

        public void setCardImgFm(Object cardImgFm) {
            this.cardImgFm = cardImgFm;
        }

        public Object getBankName() {
            return bankName;
        }

        public void setBankName(Object bankName) {
            this.bankName = bankName;
        }

        public Object getBankCardNum() {
            return bankCardNum;
        }

        public void setBankCardNum(Object bankCardNum) {
            this.bankCardNum = bankCardNum;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getLiveProvince() {
            return liveProvince;
        }

        public void setLiveProvince(String liveProvince) {
            this.liveProvince = liveProvince;
        }

        public String getLiveCity() {
            return liveCity;
        }

        public void setLiveCity(String liveCity) {
            this.liveCity = liveCity;
        }

        public String getLiveCounty() {
            return liveCounty;
        }

        public void setLiveCounty(String liveCounty) {
            this.liveCounty = liveCounty;
        }

        public Object getLiveArea() {
            return liveArea;
        }

        public void setLiveArea(Object liveArea) {
            this.liveArea = liveArea;
        }

        public Object getLiveDetail() {
            return liveDetail;
        }

        public void setLiveDetail(Object liveDetail) {
            this.liveDetail = liveDetail;
        }

        /**
         * Returns the stored double without rounding, so formatting for display is left to the
         * caller.
         */
        public double getTotleAmount() {
            return totleAmount;
        }

        public void setTotleAmount(double totleAmount) {
            this.totleAmount = totleAmount;
        }

        /**
         * Like the getters after it, returns 0 when the value was never set.
         */
        public int getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(int depositAmount) {
            this.depositAmount = depositAmount;
        }

        public int getTotleIntegral() {
            return totleIntegral;
        }

        public void setTotleIntegral(int totleIntegral) {
            this.totleIntegral = totleIntegral;
        }

        public int getTotleMidian() {
            return totleMidian;
        }

        public void setTotleMidian(int totleMidian) {
            this.totleMidian = totleMidian;
        }

        public int getTotleXinyong() {
            return totleXinyong;
        }

        /**
         * Replaces the value outright; none of the setters here check ranges, so a negative number
         * is stored as given.
         */
        public void setTotleXinyong(int totleXinyong) {
            this.totleXinyong = totleXinyong;
        }
    }
}
