/*
 * An order offered to riders, carried between screens as a Parcelable through JsonParcelable. Its
 * fields are read-only, so an instance is only ever filled from outside.
 */
package com.nordaro.mlpt.bean;

/** An order offered to the rider. */
public class QishouOrderEntry extends JsonParcelable {
    /**
     * Android looks up this public static CREATOR field by name when unparcelling. The class
     * literal tells JsonCreator which type to rebuild.
     */
    public static final Creator<QishouOrderEntry> CREATOR = new JsonCreator<>(QishouOrderEntry.class);
    private int typeId;
    private String type;
    private String fromAddress;
    private String toAddress;
    private String totalPrice;
    private String time;
    private String km;
    private String desc;
    private String goodsPrice;

    public int getTypeId() {
        return typeId;
    }

    public String getType() {
        return type;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTime() {
        return time;
    }

    public String getKm() {
        return km;
    }

    public String getDesc() {
        return desc;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    @Override
    public String toString() {
        // Prints only typeId and the two addresses, so prices, time and description stay out of
        // any text built from toString.
        return "QishouOrderEntry{typeId=" + typeId + ", from=" + fromAddress + ", to=" + toAddress + "}";
    }
}
