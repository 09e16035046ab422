/*
 * Points the shared interstitial logic of the parent class at the "AM BETA" ad unit through its
 * own static entry points.
 */
package com.taltavan.lovevideostatus.AdsCode;

import android.app.Activity;
import android.content.Context;

import com.taltavan.lovevideostatus.sdkData.AppPrefrence;

/**
 * AdMob interstitial of the feed's "AM BETA" unit, loaded and shown as AllInterstitialAdPriority0
 * does.
 */
public class AllInterstitialAdPriorityBeta extends AllInterstitialAdPriority0 {

    /**
     * A separate instance holds its own InterstitialAd and isLoaded flag, so this unit loads and
     * shows apart from the parent's.
     */
    private static final AllInterstitialAdPriorityBeta ads = new AllInterstitialAdPriorityBeta();

    @Override
    String adUnit(AppPrefrence appPrefrence) {
        return appPrefrence.getAM_BETA();
    }

    /**
     * These statics hide the parent's, so calls made through this class reach this instance and
     * its unit.
     */
    public static void LoadInterstitialAd(Context context, String status) {
        ads.load(context, status);
    }

    public static void ShowAdsOnCreate(Context context) {
        ads.showOnCreate(context);
    }

    public static void ChangeActivityWithAds(Activity context, Class call, String backstatus) {
        ads.changeActivity(context, call, backstatus);
    }
}
