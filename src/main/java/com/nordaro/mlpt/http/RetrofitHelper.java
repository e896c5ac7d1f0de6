/*
 * Lazily builds and shares a single Retrofit with the base URL from Constants, Gson conversion and
 * RxJava2 call adapters, so services built from it can return RxJava types. The first getInstance
 * call builds the OkHttp client and Retrofit, and later calls reuse them.
 */
package com.nordaro.mlpt.http;

import com.nordaro.mlpt.config.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The one Retrofit instance, on Constants.API_BASE_URL_FINAL, with Gson replies returned as RxJava2 types. */
public class RetrofitHelper {
    private static RetrofitHelper sInstance;
    private final Retrofit retrofit;

    private RetrofitHelper() {
        // A connection may take up to 15 s and each read up to 30 s before the call fails.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.API_BASE_URL_FINAL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized so that two threads calling it first at the same time cannot each build a
     * client.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitHelper();
        }
        return sInstance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
