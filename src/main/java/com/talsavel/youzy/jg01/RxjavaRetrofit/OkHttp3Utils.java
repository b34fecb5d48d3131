/*
 * Lazily builds one OkHttpClient with 10-second connect, read and write timeouts, and returns that
 * same instance to every caller.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttp3Utils {

    private static OkHttpClient mOkHttpClient;

    /**
     * Synchronized so that two threads calling at once cannot both see null and build separate
     * clients.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }
}
