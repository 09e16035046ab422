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
 * shows, and ChangeActivityWithAds opens the screen at once. AllInterstitialAdPriorityBeta does the
 * same for another unit, with an ad of its own.
 */
public class AllInterstitialAdPriority0 {

    private static final AllInterstitialAdPriority0 ads = new AllInterstitialAdPriority0();

    InterstitialAd mInterstitialAd;
    boolean isLoaded = false;

    String adUnit(AppPrefrence appPrefrence) {
        return appPrefrence.getAM_INTERTITIAL();
    }

    public static void LoadInterstitialAd(Context context, String status) {
        ads.load(context, status);
    }

    public static void ShowAdsOnCreate(Context context) {
        ads.showOnCreate(context);
    }

    public static void ChangeActivityWithAds(Activity context, Class call, String backstatus) {
        ads.changeActivity(context, call, backstatus);
    }

    /**
     * status tells why a load is asked ("Fail": no ad is ready); it is only logged. An ad that has
     * loaded and not been shown yet is kept.
     */
    void load(Context context, String status) {
        if (!CommonAds.isAdsOn(context) || isLoaded) {
            return;
        }
        String unit = adUnit(new AppPrefrence(context));
        Log.d("AdsInterstitial", "load " + unit + " after " + status);
        mInterstitialAd = new InterstitialAd(context.getApplicationContext());
        mInterstitialAd.setAdUnitId(unit);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                isLoaded = false;
                Log.e("AdsInterstitial", unit + " failed to load: " + errorCode);
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void showOnCreate(Context context) {
        if (CommonAds.isAdsOn(context) && isLoaded) {
            isLoaded = false;
            mInterstitialAd.show();
        }
    }

    /**
     * With a loaded ad, the screen opens when the ad is closed; otherwise at once.
     */
    void changeActivity(Activity context, Class call, String backstatus) {
        if (CommonAds.isAdsOn(context) && isLoaded) {
            isLoaded = false;
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    CommonAds.StartActivity(context, call);
                }
            });
            mInterstitialAd.show();
        } else {
            CommonAds.StartActivity(context, call);
        }
    }
}
