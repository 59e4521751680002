/*
 * Serializable chapter entry that pairs a title with the page number passed to the viewer as the
 * numpage extra.
 */
package com.MileRia.CasioThuThuat.model;

import java.io.Serializable;

public class ReadItem implements Serializable {
    private int numPage;
    private String title;

    public ReadItem(int numPage, String title) {
        this.numPage = numPage;
        this.title = title;
    }

    public int getNumPage() {
        return numPage;
    }

    public String getTitle() {
        return title;
    }
}
