package com.taltavan.lovevideostatus.AdsCode;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.taltavan.lovevideostatus.sdkData.AppPrefrence;

/**
 * AdMob interstitial of the feed's "AM INTERSTITIAL" unit. With ads off nothing is asked, nothing
 * shows, and ChangeActivityWithAds opens the screen at once.
 */
public class AllInterstitialAdPriority0 {

    public static InterstitialAd mInterstitialAd;
    public static boolean isLoaded = false;

    /**
     * status tells why a load is asked ("Fail": no ad is ready); it is only logged. An ad that has
     * loaded and not been shown yet is kept.
     */
    public static void LoadInterstitialAd(Context context, String status) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        if (!CommonAds.isAdsOn(context) || isLoaded) {
            return;
        }
        Log.d("AdsPriority0", "load " + appPrefrence.getAM_INTERTITIAL() + " after " + status);
        mInterstitialAd = new InterstitialAd(context.getApplicationContext());
        mInterstitialAd.setAdUnitId(appPrefrence.getAM_INTERTITIAL());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                isLoaded = false;
                Log.e("AdsPriority0", "failed to load: " + errorCode);
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void ShowAdsOnCreate(Context context) {
        if (CommonAds.isAdsOn(context) && isLoaded) {
            isLoaded = false;
            mInterstitialAd.show();
        }
    }

    /**
     * With a loaded ad, the screen opens when the ad is closed; otherwise at once.
     */
    public static void ChangeActivityWithAds(Activity context, Class call, String backstatus) {
        if (CommonAds.isAdsOn(context) && isLoaded) {
            isLoaded = false;
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    CommonAds.StartActivity(context, call, backstatus);
                }
            });
            mInterstitialAd.show();
        } else {
            CommonAds.StartActivity(context, call, backstatus);
        }
    }
}
