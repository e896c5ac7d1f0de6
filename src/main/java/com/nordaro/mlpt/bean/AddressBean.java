/*
 * A data holder passed between screens as a Parcel through JsonParcelable, so every field, id and
 * isStar included, travels as JSON. Callers such as NearlyAddressUtils.toAddress fill it. id and
 * isStar have no setters, so they come only from JSON.
 */
package com.nordaro.mlpt.bean;

/** A picked address: text, detail, position, province and area codes. */
public class AddressBean extends JsonParcelable {
    /**
     * Android finds this CREATOR by name to rebuild the bean; JsonCreator parses the parcel's JSON
     * into an AddressBean.
     */
    public static final Creator<AddressBean> CREATOR = new JsonCreator<>(AddressBean.class);
    private String id;
    private String address;
    private String detailAddress;
    /**
     * Degrees, as copied from a place's LatLonPoint.
     */
    private double latitude;
    private double longitude;
    private String proviceId;
    private String area;
    private boolean isStar;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProviceId() {
        return proviceId;
    }

    public void setProviceId(String proviceId) {
        this.proviceId = proviceId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public boolean getIsStar() {
        return isStar;
    }

    @Override
    public String toString() {
        // Leaves out the id, the codes and isStar.
        return "AddressBean{" + address + " " + detailAddress + " " + latitude + "," + longitude + "}";
    }
}
