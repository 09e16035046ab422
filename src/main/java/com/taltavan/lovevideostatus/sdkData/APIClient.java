package com.taltavan.lovevideostatus.sdkData;

import com.taltavan.lovevideostatus.Util.Common;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /**
     * A new Retrofit on each call, based on Common.feedUrl().
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(Common.feedUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
