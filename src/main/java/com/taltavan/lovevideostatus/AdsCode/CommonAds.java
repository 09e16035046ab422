package com.taltavan.lovevideostatus.AdsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltavan.lovevideostatus.R;
import com.taltavan.lovevideostatus.SDK.CrossPlatformDatum;
import com.taltavan.lovevideostatus.Util.Common;
import com.taltavan.lovevideostatus.sdkData.AppPrefrence;

/**
 * Native and banner spots. With ads on, each spot shows the next in-house ad of Common.sdkAdData
 * (logo, name, short description; a tap opens its store page); AllAdsKeyPlace.NativeAddLoaded
 * counts the ads shown. With ads off or no such ad, the spot is hidden and stays empty.
 */
public class CommonAds {

    public static void NativeAdd(Activity activity, RelativeLayout adsContainer, RelativeLayout rlBanner) {
        showSdkAd(activity, adsContainer, rlBanner, R.layout.ads_native);
    }

    public static void NativeBannerAds(Activity activity, RelativeLayout adsContainer, RelativeLayout bannerLayout) {
        showSdkAd(activity, adsContainer, bannerLayout, R.layout.ads_banner);
    }

    public static void BannerAds(Activity activity, RelativeLayout bannerContainer) {
        showSdkAd(activity, bannerContainer, bannerContainer, R.layout.ads_banner);
    }

    /**
     * Ads are on only when the feed's AdsShowFlag, stored by the splash, is exactly "true".
     */
    static boolean isAdsOn(Context context) {
        return new AppPrefrence(context).getAds_On_Off().equals("true");
    }

    static void StartActivity(Activity context, Class call) {
        context.startActivity(new Intent(context, call));
    }

    private static void showSdkAd(Activity activity, RelativeLayout adsContainer, RelativeLayout spot, int layout) {
        if (!isAdsOn(activity) || Common.sdkAdData == null || Common.sdkAdData.size() == 0) {
            spot.setVisibility(View.GONE);
            return;
        }
        CrossPlatformDatum ad = Common.sdkAdData.get(AllAdsKeyPlace.NativeAddLoaded++ % Common.sdkAdData.size());
        View view = LayoutInflater.from(activity).inflate(layout, adsContainer, false);
        Glide.with(activity).load(ad.getLogo()).into((ImageView) view.findViewById(R.id.ivAdLogo));
        ((TextView) view.findViewById(R.id.tvAdName)).setText(ad.getAppName());
        ((TextView) view.findViewById(R.id.tvAdDescription)).setText(ad.getShortDiscription());
        view.setOnClickListener(v -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + ad.getPackageName())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        adsContainer.addView(view);
        spot.setVisibility(View.VISIBLE);
    }
}
