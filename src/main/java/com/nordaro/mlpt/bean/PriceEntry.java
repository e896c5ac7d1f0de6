/*
 * Travels between screens as JSON through JsonParcelable. Both amounts are kept as the strings
 * received; there are no setters, so they come from deserialization.
 */
package com.nordaro.mlpt.bean;

/** A price quote: total price and the start price it includes. */
public class PriceEntry extends JsonParcelable {
    public static final Creator<PriceEntry> CREATOR = new JsonCreator<>(PriceEntry.class);
    private String price;
    private String startPrice;

    public String getPrice() {
        return price;
    }

    public String getStartPrice() {
        return startPrice;
    }

    @Override
    public String toString() {
        return "PriceEntry{price=" + price + ", startPrice=" + startPrice + "}";
    }
}
