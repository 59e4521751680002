/*
 * Builds a Retrofit instance on an OkHttp client that allows 10-second connect, read and write
 * timeouts, retries failed connections and speaks only HTTP/1.1. Each call builds a new client and
 * replaces the static retrofit field.
 */
package com.MileRia.CasioThuThuat.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit createRetrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.MILLISECONDS).readTimeout(10000, TimeUnit.MILLISECONDS).writeTimeout(10000, TimeUnit.MILLISECONDS).retryOnConnectionFailure(true).protocols(Arrays.asList(Protocol.HTTP_1_1)).build();
        // Lenient Gson still parses slightly malformed JSON from the server.
        Gson gson = new GsonBuilder().setLenient().create();
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build();
        return retrofit;
    }

}
