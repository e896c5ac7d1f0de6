/*
 * Mutable order draft that a screen fills in step by step and passes along as a Parcelable through
 * JsonParcelable. Every field has a getter and a setter except orderTotalMoney, which can be set
 * but not read back through this class. Coordinates, distance and all money values are strings, so
 * callers parse them before any arithmetic, and a blank or malformed value is not caught here.
 * Sender and receiver fields come in parallel pairs (fromLat/toLat,
 * fromAddressName/toAddressName), and a setter on one side never touches the other.
 */
package com.nordaro.mlpt.bean;

/** An order being filled in: type, goods, both addresses with contacts and positions, time, prices. */
public class TaskOrderBean extends JsonParcelable {
    /**
     * Android finds this public static field by name when rebuilding the bean from a Parcel.
     * JsonCreator is given the class so that the rebuilt object has this type.
     */
    public static final Creator<TaskOrderBean> CREATOR = new JsonCreator<>(TaskOrderBean.class);
    /**
     * Held as a string, unlike typeId and goodsId, and null until setTaskId is called.
     */
    private String taskId;
    /**
     * typeId and goodsId are primitives, so an unset value reads as 0 rather than null, and a
     * caller cannot tell "not chosen" from an id of 0.
     */
    private int typeId;
    private int goodsId;
    /**
     * Distance kept as text; nothing here checks that it is a number.
     */
    private String km;
    private String fromAddress;
    private String fromAddressDetail;
    private String fromAddressName;
    private String fromAddressMobile;
    /**
     * Latitude and longitude are strings, so each value is carried as given and is never rounded
     * or validated here.
     */
    private String fromLat;
    private String fromLng;
    private String proviceId;
    private String areaId;
    private String toAddress;
    private String toAddressDetail;
    private String toAddressName;
    private String toAddressMobile;
    private String toLat;
    private String toLng;
    private String time;
    private String goodsPrice;
    private String desc;
    private String tip;
    /**
     * An int, so it reads as 0 until setServe is called.
     */
    private int serve;
    private String serviceCost;
    private String duration;
    /**
     * Has a setter but no getter, so code holding a TaskOrderBean cannot read this value back
     * through an accessor.
     */
    private String orderTotalMoney;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getFromAddressDetail() {
        return fromAddressDetail;
    }

    public void setFromAddressDetail(String fromAddressDetail) {
        this.fromAddressDetail = fromAddressDetail;
    }

    public String getFromAddressName() {
        return fromAddressName;
    }

    public void setFromAddressName(String fromAddressName) {
        this.fromAddressName = fromAddressName;
    }

    public String getFromAddressMobile() {
        return fromAddressMobile;
    }

    public void setFromAddressMobile(String fromAddressMobile) {
        this.fromAddressMobile = fromAddressMobile;
    }

    public String getFromLat() {
        return fromLat;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public String getFromLng() {
        return fromLng;
    }

    public void setFromLng(String fromLng) {
        this.fromLng = fromLng;
    }

    public String getProviceId() {
        return proviceId;
    }

    public void setProviceId(String proviceId) {
        this.proviceId = proviceId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getToAddressDetail() {
        return toAddressDetail;
    }

    public void setToAddressDetail(String toAddressDetail) {
        this.toAddressDetail = toAddressDetail;
    }

    public String getToAddressName() {
        return toAddressName;
    }

    public void setToAddressName(String toAddressName) {
        this.toAddressName = toAddressName;
    }

    public String getToAddressMobile() {
        return toAddressMobile;
    }

    public void setToAddressMobile(String toAddressMobile) {
        this.toAddressMobile = toAddressMobile;
    }

    public String getToLat() {
        return toLat;
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public String getToLng() {
        return toLng;
    }

    public void setToLng(String toLng) {
        this.toLng = toLng;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getServe() {
        return serve;
    }

    public void setServe(int serve) {
        this.serve = serve;
    }

    public String getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(String serviceCost) {
        this.serviceCost = serviceCost;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setOrderTotalMoney(String orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    @Override
    public String toString() {
        // Prints only the type, both addresses and km, and leaves out names, phone numbers,
        // coordinates and prices.
        return "TaskOrderBean{typeId=" + typeId + ", from=" + fromAddress + ", to=" + toAddress + ", km=" + km + "}";
    }
}
