package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK, which no registry
 * here serves. It only logs the app id; the stand-in SDK never fills an ad.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialized for " + applicationCode);
    }
}
