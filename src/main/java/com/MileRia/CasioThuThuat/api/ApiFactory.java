/*
 * Creates the BackgroundApi service for a fixed base URL, building a new Retrofit instance on
 * every call.
 */
package com.MileRia.CasioThuThuat.api;

public class ApiFactory {
    private static String baseUrl = "http://server.example/A_Data/ServerQuangCao/TK3/";

    public static BackgroundApi createService() {
        return ApiClient.createRetrofit(baseUrl).create(BackgroundApi.class);
    }

}
