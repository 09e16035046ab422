package com.taltavan.lovevideostatus.Tiktok;

import com.taltavan.lovevideostatus.Util.Common;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class API_Client_Video {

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
