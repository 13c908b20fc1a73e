/*
 * Builds a Retrofit instance from a base URL set on the nested Builder. It is backed by an OkHttp
 * client with equal connect, read and write timeouts, RxJava 2 call adapters and Gson conversion.
 */
package com.normelia.leelib.mvp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求配置
 */
public class ClientModule {
    /**
     * Seconds, applied to each of the three timeouts.
     */
    private static final int TIME_OUT = 20;
    private final Retrofit mRetrofit;

    private ClientModule(Builder builder) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a null base URL and one whose path does not end in a slash, so build
        // fails without a proper baseUrl call.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public static class Builder {
        private String baseUrl;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public ClientModule build() {
            return new ClientModule(this);
        }
    }
}
