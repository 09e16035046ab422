package com.google.android.gms.ads;

/**
 * Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK: the callbacks
 * that an interstitial reports; each one does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
