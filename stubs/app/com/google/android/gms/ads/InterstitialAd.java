package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

/**
 * Stand-in for com.google.android.gms.ads.InterstitialAd of the Google Mobile Ads SDK. It never
 * fills an ad: every load reports ERROR_CODE_NO_FILL to the listener on the main thread, so there
 * is never an ad to show.
 */
public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(context.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void show() {
        Log.w("InterstitialAd", "show() called with no ad loaded for " + adUnitId);
    }
}
