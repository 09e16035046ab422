package com.taltavan.lovevideostatus.SDK;

import com.taltavan.lovevideostatus.Util.Common;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /**
     * A new Retrofit on each call, based on Common.feedUrl(), the one address of the three feeds.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(Common.feedUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
