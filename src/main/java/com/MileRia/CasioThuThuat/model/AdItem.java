/*
 * Gson model for one entry of the fetched list; adId is read from the JSON key idquangcao.
 */
package com.MileRia.CasioThuThuat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdItem {
    @Expose
    @SerializedName("idquangcao")
    private String adId;

    public String getAdId() {
        return adId;
    }
}
