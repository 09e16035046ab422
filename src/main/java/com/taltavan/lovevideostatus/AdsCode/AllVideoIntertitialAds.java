package com.taltavan.lovevideostatus.AdsCode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.taltavan.lovevideostatus.R;
import com.taltavan.lovevideostatus.sdkData.VideoAd;

/**
 * In-house video ads of AllAdsKeyPlace.videoAds, shown full screen in turn (AllAdsKeyPlace.videoAdsPos):
 * the clip, the app's logo, name and description, an install button, and a close control that
 * shows after the ad's skip time. closeFlag is false while an ad is open and true once it closed.
 */
public class AllVideoIntertitialAds {

    /**
     * Fetches the logo of the next ad ahead, so it shows at once.
     */
    public static void LoadVideoInterstitialAd(Context context) {
        if (hasVideoAds(context)) {
            Glide.with(context.getApplicationContext()).load(nextVideoAd().getAppLogo()).preload();
        }
    }

    public static void ShowVideoAdsOnCreate(Context context) {
        showVideoAd(context, null);
    }

    /**
     * With an ad to show, the screen opens when the ad is closed; otherwise at once.
     */
    public static void ChangeActivityWithAds(Activity context, Class call, String backstatus) {
        if (!showVideoAd(context, () -> CommonAds.StartActivity(context, call))) {
            CommonAds.StartActivity(context, call);
        }
    }

    private static boolean hasVideoAds(Context context) {
        return CommonAds.isAdsOn(context) && AllAdsKeyPlace.videoAds != null && AllAdsKeyPlace.videoAds.size() != 0;
    }

    private static VideoAd nextVideoAd() {
        return AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos % AllAdsKeyPlace.videoAds.size());
    }

    private static boolean showVideoAd(Context context, Runnable onClose) {
        if (!hasVideoAds(context)) {
            return false;
        }
        VideoAd videoAd = nextVideoAd();
        AllAdsKeyPlace.videoAdsPos = (AllAdsKeyPlace.videoAdsPos + 1) % AllAdsKeyPlace.videoAds.size();
        AllAdsKeyPlace.closeFlag = false;

        Dialog dialog = new Dialog(context, R.style.VideoAdTheme);
        dialog.setContentView(R.layout.ads_video_dialog);
        dialog.setCancelable(false);
        VideoView videoView = dialog.findViewById(R.id.videoAdView);
        TextView close = dialog.findViewById(R.id.videoAdClose);
        Glide.with(context).load(videoAd.getAppLogo()).into((ImageView) dialog.findViewById(R.id.videoAdLogo));
        ((TextView) dialog.findViewById(R.id.videoAdName)).setText(videoAd.getAppName());
        ((TextView) dialog.findViewById(R.id.videoAdDescription)).setText(videoAd.getAppDescription());
        dialog.findViewById(R.id.videoAdInstall).setOnClickListener(v -> {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoAd.getAppDownloadLink())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            videoView.stopPlayback();
            AllAdsKeyPlace.closeFlag = true;
            if (onClose != null) {
                onClose.run();
            }
        });

        // A clip that can't be played leaves the ad's texts up, without the system's error box.
        videoView.setOnErrorListener((mp, what, extra) -> true);
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.setVideoURI(Uri.parse(videoAd.getVideoUrl()));
        videoView.start();

        int skipTime = 0;
        try {
            skipTime = Integer.parseInt(videoAd.getVideoSkipTime().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(() -> {
            close.setVisibility(View.VISIBLE);
            dialog.setCancelable(true);
        }, skipTime * 1000L);
        dialog.show();
        return true;
    }
}
