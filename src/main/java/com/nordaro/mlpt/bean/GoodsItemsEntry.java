/*
 * Filled by deserialization, apart from seleced, which the screen sets to mark the chosen category
 * so the adapter shows the other image.
 */
package com.nordaro.mlpt.bean;

/** A goods category of an order type: its images unselected (path1) and selected (path2). */
public class GoodsItemsEntry {
    private int id;
    private String title;
    private String path1;
    private String path2;
    private boolean seleced;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPath1() {
        return path1;
    }

    public String getPath2() {
        return path2;
    }

    public boolean isSeleced() {
        return seleced;
    }

    public void setSeleced(boolean seleced) {
        this.seleced = seleced;
    }

    @Override
    public String toString() {
        // Prints only id and title.
        return "GoodsItemsEntry{id=" + id + ", title=" + title + "}";
    }
}
