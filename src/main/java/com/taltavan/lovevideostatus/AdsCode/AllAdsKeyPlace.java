/*
 * Routes every interstitial load and show call through one test on the shared static videoAds
 * list. A non-null empty list sends the call to AllInterstitialAdPriority0, or to
 * AllInterstitialAdPriorityBeta for the Beta variants. Any other value, including null, sends it
 * to AllVideoIntertitialAds. The other public static fields hold ad counters, flags and
 * identifiers shared across the whole process. videoAds starts empty, so video ads are chosen only
 * after entries are added to it.
 */
package com.taltavan.lovevideostatus.AdsCode;

import android.app.Activity;
import android.content.Context;

import com.taltavan.lovevideostatus.sdkData.VideoAd;

import java.util.ArrayList;

public class AllAdsKeyPlace {
    /**
     * These statics keep their values for the life of the process, and the only one this class
     * changes is closeFlag.
     */
    public static int AdsCounter = 0;
    public static String TestDeviceID = "9E8E5867F6C448B4A4DBCF0BED346EED";
    public static ArrayList<VideoAd> videoAds = new ArrayList<>();
    public static int NativeAddLoaded = 0;
    public static int NativeAddLoaded1 = 0;
    public static int NativeAddLoaded2 = 0;
    public static boolean closeFlag;
    public static String TestDeviceFB = "";
    /**
     * Position into videoAds; this class never reads it.
     */
    public static int videoAdsPos = 0;

    /**
     * Only a non-null empty list takes the priority-0 path, which is given the literal "Fail"; a
     * null list fails the first test and goes to the video branch.
     */
    public static void LoadInterstitialAds(Context context) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriority0.LoadInterstitialAd(context, "Fail");
        } else {
            AllVideoIntertitialAds.LoadVideoInterstitialAd(context);
        }
    }

    /**
     * Same routing as LoadInterstitialAds, but the non-video branch uses the Beta class.
     */
    public static void LoadInterstitialBetaAds(Context context) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriorityBeta.LoadInterstitialAd(context, "Fail");
        } else {
            AllVideoIntertitialAds.LoadVideoInterstitialAd(context);
        }
    }


    public static void ShowInterstitialAdsOnCreate(Context context) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriority0.ShowAdsOnCreate(context);
        } else {
            AllVideoIntertitialAds.ShowVideoAdsOnCreate(context);
        }
    }

    public static void ShowInterstitialBetaAdsOnCreate(Context context) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriorityBeta.ShowAdsOnCreate(context);
        } else {
            AllVideoIntertitialAds.ShowVideoAdsOnCreate(context);
        }
    }

    /**
     * The target activity class and backstatus pass unchanged to whichever class shows the ad and
     * then switches activity.
     */
    public static void ShowInterstitialAds(Activity context, Class call, String backstatus) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriority0.ChangeActivityWithAds(context, call, backstatus);
        } else {
            AllVideoIntertitialAds.ChangeActivityWithAds(context, call, backstatus);
        }
    }

    public static void ShowInterstitialBetaAds(Activity context, Class call, String backstatus) {
        if (videoAds != null && videoAds.size() == 0) {
            AllInterstitialAdPriorityBeta.ChangeActivityWithAds(context, call, backstatus);
        } else {
            AllVideoIntertitialAds.ChangeActivityWithAds(context, call, backstatus);
        }
    }

    /**
     * Unlike the other show methods, this does nothing when videoAds is null or empty; otherwise
     * it clears closeFlag before showing.
     */
    public static void ShowVideoInterstitialAdsOnCreate(Context context) {
        if (videoAds != null && videoAds.size() != 0) {
            closeFlag = false;
            AllVideoIntertitialAds.ShowVideoAdsOnCreate(context);
        }
    }

}
