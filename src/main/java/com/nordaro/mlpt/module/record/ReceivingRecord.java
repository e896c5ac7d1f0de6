/*
 * Models a response made of a state string, a message and a list of DataBean entries, each
 * carrying one record with pickup and send addresses, contacts, amounts, flags and time strings.
 * DataBean is the only Serializable type here, so single entries can be written with Java
 * serialization while the outer record cannot. Every member is a plain field with a getter and
 * setter; nothing derives one value from another, so any consistency between related fields, such
 * as amount and payAmount, comes from whoever fills them.
 */
package com.nordaro.mlpt.module.record;

import java.io.Serializable;
import java.util.List;

public class ReceivingRecord {

    /**
     * Both stay null until set; this class checks neither value.
     */
    private String state;
    private String msg;

    /**
     * Null when never set, so callers must check before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable without a serialVersionUID, so the runtime derives one from the
     * class shape and adding or removing a field changes it. Serializing an instance also needs
     * each non-null Object field to hold a serializable value at runtime.
     */
    public static class DataBean implements Serializable{
        /**
         * Paging values sit on every entry; they read 0 when absent, as all int fields here do.
         */
        private int curPageNum;
        private int curPageSize;
        private String id;
        /**
         * Fields typed Object accept any value the filler supplies; readers must test the runtime
         * type before casting.
         */
        private Object createdId;
        private Object modifiedId;
        private Object isDeleted;
        /**
         * createdTime is untyped while createdTimeStr holds a string form; the class keeps no link
         * between the two.
         */
        private Object createdTime;
        private String createdTimeStr;
        private Object modifiedTime;
        private String remark;
        /**
         * Entry-level state, separate from the outer ReceivingRecord state.
         */
        private String state;
        private Object stateLabel;
        private Object updateVersion;
        /**
         * type and sendType are free strings; no set of allowed values is enforced here.
         */
        private String type;
        /**
         * Paired with wplxLabel and wpggLabel further down; the class never fills a label from its
         * code.
         */
        private String wplx;
        private String wpgg;
        private String sendType;
        private String appointmentTime;
        /**
         * Held as a String; a caller needing a number has to parse it and handle a malformed
         * value.
         */
        private String lineTimeLong;

        public String getLineTimeLong() {
            return lineTimeLong;
        }

        public void setLineTimeLong(String lineTimeLong) {
            this.lineTimeLong = lineTimeLong;
        }

        public String getPickupAddressTitle() {
            return pickupAddressTitle;
        }

        public void setPickupAddressTitle(String pickupAddressTitle) {
            this.pickupAddressTitle = pickupAddressTitle;
        }

        public String getSendAddressTitle() {
            return sendAddressTitle;
        }

        public void setSendAddressTitle(String sendAddressTitle) {
            this.sendAddressTitle = sendAddressTitle;
        }

        /**
         * Title, person and phone fields for pickup and send sit apart from the province, city,
         * county and detail fields declared later; filling one group leaves the other null.
         */
        private String pickupAddressTitle;
        private String sendAddressTitle;

        public String getRunAmount() {
            return runAmount;
        }

        public void setRunAmount(String runAmount) {
            this.runAmount = runAmount;
        }

        public String getOrderStepName() {
            return orderStepName;
        }

        public void setOrderStepName(String orderStepName) {
            this.orderStepName = orderStepName;
        }

        /**
         * 指定购买地址
         */
        private String setBuyAdd;

        /**
         * The field is called setBuyAdd, so its accessors read getSetBuyAdd and setSetBuyAdd;
         * renaming the field means renaming both.
         */
        public String getSetBuyAdd() {
            return setBuyAdd;
        }

        public void setSetBuyAdd(String setBuyAdd) {
            this.setBuyAdd = setBuyAdd;
        }

        /**
         * Held as a String, unlike the int amount and payAmount fields.
         */
        private String runAmount;

        public String getPickupAddressPerson() {
            return pickupAddressPerson;
        }

        public void setPickupAddressPerson(String pickupAddressPerson) {
            this.pickupAddressPerson = pickupAddressPerson;
        }

        /**
         * Contact fields are plain strings; no phone format check happens here.
         */
        public String getPickupAddressPhone() {
            return pickupAddressPhone;
        }

        public void setPickupAddressPhone(String pickupAddressPhone) {
            this.pickupAddressPhone = pickupAddressPhone;
        }

        public String getSendAddressPerson() {
            return sendAddressPerson;
        }

        public void setSendAddressPerson(String sendAddressPerson) {
            this.sendAddressPerson = sendAddressPerson;
        }

        public String getSendAddressPhone() {
            return sendAddressPhone;
        }

        public void setSendAddressPhone(String sendAddressPhone) {
            this.sendAddressPhone = sendAddressPhone;
        }

        private String pickupAddressPerson;
        private String pickupAddressPhone;
        private String sendAddressPerson;
        private String sendAddressPhone;

        public int getTakeTimeLast() {
            return takeTimeLast;
        }

        public void setTakeTimeLast(int takeTimeLast) {
            this.takeTimeLast = takeTimeLast;
        }

        /**
         * An int, unlike takeTime, which is untyped; the two are not kept in step.
         */
        private int takeTimeLast;


        public String getWplxLabel() {
            return wplxLabel;
        }

        public void setWplxLabel(String wplxLabel) {
            this.wplxLabel = wplxLabel;
        }

        public String getWpggLabel() {
            return wpggLabel;
        }

        public void setWpggLabel(String wpggLabel) {
            this.wpggLabel = wpggLabel;
        }

        private String wplxLabel;

        private String wpggLabel;

        /**
         * Spelled orderLable; its accessors follow that spelling.
         */
        private String orderLable;

        private String orderStepName;

        public String getOrderLable() {
            return orderLable;
        }

        public void setOrderLable(String orderLable) {
            this.orderLable = orderLable;
        }


        /**
         * needBack, needBox and insuredFlag are String flags, not booleans; compare them by
         * content rather than with ==, and allow for null.
         */
        private String needBack;
        private String needBackRemark;
        private String needBox;
        /**
         * dsObjAmount, cargoPrice, amount, payAmount, couponsAmount, insuredPrice and
         * insuredAmount are int, so they hold whole numbers only and read 0 when never set.
         */
        private int dsObjAmount;
        private String userType;
        private String userId;
        private String addTime;
        private int cargoPrice;

        public int getAmount() {
            return amount;
        }

        /**
         * No bound check; any int, including negatives, is kept.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        private int amount;
        private int payAmount;
        private String payUser;
        private Object payType;
        private String couponsId;
        private int couponsAmount;
        /**
         * The pickup address is split into province, city, county and detail strings; the send
         * address mirrors this layout from sendAddressProvince on.
         */
        private String pickupAddressProvince;
        private String pickupAddressCity;
        private String pickupAddressCounty;
        private String pickupAddressDetail;
        /**
         * Each address has its Jd and Wd twice: as double fields defaulting to 0.0 and as the
         * Jd2/Wd2 strings; nothing here converts one into the other, so a reader must choose which
         * pair was filled.
         */
        private double pickupAddressJd;
        private double pickupAddressWd;
        private String pickupAddressJd2;
        private String pickupAddressWd2;
        private Object runUserId;
        private Object takeTime;
        private Object takeObjTime;
        private Object takeObjImg;
        private String sendAddressProvince;
        private String sendAddressCity;
        private String sendAddressCounty;
        private String sendAddressDetail;
        private double sendAddressJd;
        private double sendAddressWd;
        private String sendAddressJd2;
        private String sendAddressWd2;
        /**
         * An int, so whole values only; this class fixes no unit.
         */
        private int distance;
        private String sendTime;
        private String insuredFlag;
        private int insuredPrice;
        private int insuredAmount;
        private Object payDetail;
        private String delFlag;

        /**
         * Per-entry copy of paging data; the outer ReceivingRecord has no paging fields of its
         * own.
         */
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

        /**
         * id is a String; entries sharing an id are neither merged nor checked here.
         */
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
         * Untyped like the other Object fields; no boolean view is offered.
         */
        public Object getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Untyped, while state is a String; the label is not derived from state.
         */
        public Object getStateLabel() {
            return stateLabel;
        }

        public void setStateLabel(Object stateLabel) {
            this.stateLabel = stateLabel;
        }

        public Object getUpdateVersion() {
            return updateVersion;
        }

        public void setUpdateVersion(Object updateVersion) {
            this.updateVersion = updateVersion;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getWplx() {
            return wplx;
        }

        public void setWplx(String wplx) {
            this.wplx = wplx;
        }

        public String getWpgg() {
            return wpgg;
        }

        public void setWpgg(String wpgg) {
            this.wpgg = wpgg;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        /**
         * Stored as given; no time format is checked.
         */
        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public String getNeedBack() {
            return needBack;
        }

        public void setNeedBack(String needBack) {
            this.needBack = needBack;
        }

        /**
         * Kept apart from needBack; a remark may be present whatever needBack holds.
         */
        public String getNeedBackRemark() {
            return needBackRemark;
        }

        public void setNeedBackRemark(String needBackRemark) {
            this.needBackRemark = needBackRemark;
        }

        public String getNeedBox() {
            return needBox;
        }

        public void setNeedBox(String needBox) {
            this.needBox = needBox;
        }

        public int getDsObjAmount() {
            return dsObjAmount;
        }

        public void setDsObjAmount(int dsObjAmount) {
            this.dsObjAmount = dsObjAmount;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getCargoPrice() {
            return cargoPrice;
        }

        /**
         * Stores the value as given; negative numbers are not rejected.
         */
        public void setCargoPrice(int cargoPrice) {
            this.cargoPrice = cargoPrice;
        }

        public String getPayUser() {
            return payUser;
        }

        public void setPayUser(String payUser) {
            this.payUser = payUser;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public String getCouponsId() {
            return couponsId;
        }

        public void setCouponsId(String couponsId) {
            this.couponsId = couponsId;
        }

        /**
         * couponsId and couponsAmount are set independently; an id without an amount reads 0.
         */
        public int getCouponsAmount() {
            return couponsAmount;
        }

        public void setCouponsAmount(int couponsAmount) {
            this.couponsAmount = couponsAmount;
        }

        public String getPickupAddressProvince() {
            return pickupAddressProvince;
        }

        public void setPickupAddressProvince(String pickupAddressProvince) {
            this.pickupAddressProvince = pickupAddressProvince;
        }

        public String getPickupAddressCity() {
            return pickupAddressCity;
        }

        public void setPickupAddressCity(String pickupAddressCity) {
            this.pickupAddressCity = pickupAddressCity;
        }

        public String getPickupAddressCounty() {
            return pickupAddressCounty;
        }

        public void setPickupAddressCounty(String pickupAddressCounty) {
            this.pickupAddressCounty = pickupAddressCounty;
        }

        public String getPickupAddressDetail() {
            return pickupAddressDetail;
        }

        public void setPickupAddressDetail(String pickupAddressDetail) {
            this.pickupAddressDetail = pickupAddressDetail;
        }

        /**
         * Returns 0.0 when the value was never set, which cannot be told apart from a real zero.
         */
        public double getPickupAddressJd() {
            return pickupAddressJd;
        }

        public void setPickupAddressJd(double pickupAddressJd) {
            this.pickupAddressJd = pickupAddressJd;
        }

        /**
         * Returns a boxed Double made from the primitive field, so the result is never null and
         * reads 0.0 when unset; the other Jd/Wd getters return primitive double.
         */
        public Double getPickupAddressWd() {
            return pickupAddressWd;
        }

        public void setPickupAddressWd(double pickupAddressWd) {
            this.pickupAddressWd = pickupAddressWd;
        }

        public String getPickupAddressJd2() {
            return pickupAddressJd2;
        }

        public void setPickupAddressJd2(String pickupAddressJd2) {
            this.pickupAddressJd2 = pickupAddressJd2;
        }

        public String getPickupAddressWd2() {
            return pickupAddressWd2;
        }

        public void setPickupAddressWd2(String pickupAddressWd2) {
            this.pickupAddressWd2 = pickupAddressWd2;
        }

        /**
         * Untyped, unlike the String userId; check its runtime type before use.
         */
        public Object getRunUserId() {
            return runUserId;
        }

        public void setRunUserId(Object runUserId) {
            this.runUserId = runUserId;
        }

        public Object getTakeTime() {
            return takeTime;
        }

        public void setTakeTime(Object takeTime) {
            this.takeTime = takeTime;
        }

        public Object getTakeObjTime() {
            return takeObjTime;
        }

        public void setTakeObjTime(Object takeObjTime) {
            this.takeObjTime = takeObjTime;
        }

        /**
         * Untyped like takeTime and takeObjTime; readers decide how to interpret it.
         */
        public Object getTakeObjImg() {
            return takeObjImg;
        }

        public void setTakeObjImg(Object takeObjImg) {
            this.takeObjImg = takeObjImg;
        }

        public String getSendAddressProvince() {
            return sendAddressProvince;
        }

        public void setSendAddressProvince(String sendAddressProvince) {
            this.sendAddressProvince = sendAddressProvince;
        }

        public String getSendAddressCity() {
            return sendAddressCity;
        }

        public void setSendAddressCity(String sendAddressCity) {
            this.sendAddressCity = sendAddressCity;
        }

        public String getSendAddressCounty() {
            return sendAddressCounty;
        }

        public void setSendAddressCounty(String sendAddressCounty) {
            this.sendAddressCounty = sendAddressCounty;
        }

        public String getSendAddressDetail() {
            return sendAddressDetail;
        }

        public void setSendAddressDetail(String sendAddressDetail) {
            this.sendAddressDetail = sendAddressDetail;
        }

        /**
         * Primitive double, unlike getPickupAddressWd, which boxes.
         */
        public double getSendAddressJd() {
            return sendAddressJd;
        }

        public void setSendAddressJd(double sendAddressJd) {
            this.sendAddressJd = sendAddressJd;
        }

        public double getSendAddressWd() {
            return sendAddressWd;
        }

        public void setSendAddressWd(double sendAddressWd) {
            this.sendAddressWd = sendAddressWd;
        }

        /**
         * String counterpart of sendAddressJd; it may be null even when the double is set.
         */
        public String getSendAddressJd2() {
            return sendAddressJd2;
        }

        public void setSendAddressJd2(String sendAddressJd2) {
            this.sendAddressJd2 = sendAddressJd2;
        }

        public String getSendAddressWd2() {
            return sendAddressWd2;
        }

        public void setSendAddressWd2(String sendAddressWd2) {
            this.sendAddressWd2 = sendAddressWd2;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        /**
         * Stored as a String; nothing here ties it to insuredPrice or insuredAmount.
         */
        public String getInsuredFlag() {
            return insuredFlag;
        }

        public void setInsuredFlag(String insuredFlag) {
            this.insuredFlag = insuredFlag;
        }

        public int getInsuredPrice() {
            return insuredPrice;
        }

        public void setInsuredPrice(int insuredPrice) {
            this.insuredPrice = insuredPrice;
        }

        public int getInsuredAmount() {
            return insuredAmount;
        }

        public void setInsuredAmount(int insuredAmount) {
            this.insuredAmount = insuredAmount;
        }

        public Object getPayDetail() {
            return payDetail;
        }

        public void setPayDetail(Object payDetail) {
            this.payDetail = payDetail;
        }

        /**
         * delFlag is a String separate from the untyped isDeleted; the class relates neither to
         * the other.
         */
        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }
    }
}
