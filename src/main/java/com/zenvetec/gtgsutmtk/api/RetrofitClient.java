/*
 * Builds a Retrofit for the server at BASE_URL, with Gson for the JSON bodies. A new instance is
 * built on every call, so a changed BASE_URL takes effect at once.
 */
package com.zenvetec.gtgsutmtk.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /** The server's address: the system property server.url, else the stand-in's default port here. */
    public static String BASE_URL = System.getProperty("server.url", "http://127.0.0.1:8080/");

    public static Retrofit getRetrofit() {
        // The callback executor posts callbacks to the main looper, so response handling runs on
        // the UI thread only when that looper runs.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
