/*
 * Retrofit interface with one GET of BG_Casio.php, relative to the base URL, whose JSON body is
 * parsed into a list of AdItem.
 */
package com.MileRia.CasioThuThuat.api;

import com.MileRia.CasioThuThuat.model.AdItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface BackgroundApi {
    @GET("BG_Casio.php")
    Call<List<AdItem>> fetchBackgrounds();
}
