/*
 * Lazily builds one shared holder whose apiService is created once from the app's Retrofit.
 * getInstance is synchronized, so two first calls at the same moment still create only one
 * instance.
 */
package com.nordaro.mlpt.retrofit;

import com.nordaro.mlpt.http.RetrofitHelper;

/** The customer API, on the app's one Retrofit (Constants.API_BASE_URL_FINAL, Gson, RxJava2). */
public class RetrofitUtils {
    private static RetrofitUtils instance;
    public final ApiService apiService = RetrofitHelper.getInstance().getRetrofit().create(ApiService.class);

    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }
}
