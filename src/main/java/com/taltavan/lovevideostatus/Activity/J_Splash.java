/*
 * Shows the splash layout, starts three independent Retrofit calls and, after the SDK-data call
 * ends, opens the next screen after a delay. The SDK-data call rebuilds the shared lists in
 * Common, replaces the video ad list in AllAdsKeyPlace and writes ad network keys and the ads flag
 * into AppPrefrence, then calls callHome whether it succeeded, threw or failed. The mainAd call
 * refills the Const lists and the video call appends to Constants.videolist; nothing waits for
 * either, so the next screen can open before they answer. callHome picks ActivitySkip when
 * Common.crossPlatformData has entries, otherwise J_Main_Menu, and the handler delay is cancelled
 * in onDestroy.
 */
package com.taltavan.lovevideostatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.taltavan.lovevideostatus.AdsCode.AllAdsKeyPlace;
import com.taltavan.lovevideostatus.R;
import com.taltavan.lovevideostatus.SDK.APIClient;
import com.taltavan.lovevideostatus.SDK.APIInterface;
import com.taltavan.lovevideostatus.SDK.ActivitySkip;
import com.taltavan.lovevideostatus.SDK.AppPrefs;
import com.taltavan.lovevideostatus.SDK.Const;
import com.taltavan.lovevideostatus.SDK.MainAd;
import com.taltavan.lovevideostatus.Tiktok.API_Client_Video;
import com.taltavan.lovevideostatus.Tiktok.API_Interface_Video;
import com.taltavan.lovevideostatus.Tiktok.Main_Video;
import com.taltavan.lovevideostatus.Tiktok.Video;
import com.taltavan.lovevideostatus.Util.Common;
import com.taltavan.lovevideostatus.Util.Constants;
import com.taltavan.lovevideostatus.SDK.AccountwiseApp;
import com.taltavan.lovevideostatus.SDK.AllHotlink;
import com.taltavan.lovevideostatus.sdkData.AppPrefrence;
import com.taltavan.lovevideostatus.SDK.CrossPlatformDatum;
import com.taltavan.lovevideostatus.sdkData.JsonData;
import com.taltavan.lovevideostatus.sdkData.SdkMainModel;
import com.taltavan.lovevideostatus.sdkData.VideoAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class J_Splash extends AppCompatActivity {

    /**
     * Filled from the SDK-data response and shuffled in place there before copying.
     */
    List<CrossPlatformDatum> crossPlatformDatumList;
    List<AllHotlink> hotlinkArrayList;
    List<AccountwiseApp> accountwiseAppArrayList;
    AppPrefrence appPrefrence;

    /**
     * Raw video ad entries from the SDK-data response, copied one by one into
     * AllAdsKeyPlace.videoAds.
     */
    List<VideoAd> videoAdsArrayList = new ArrayList<>();
    /**
     * Lists from the mainAd response, kept apart from the SDK-data lists above because the two
     * callbacks can run in either order.
     */
    List<CrossPlatformDatum> crossPlatformDatumList1 = new ArrayList<>();
    List<AllHotlink> hotlinkArrayList1 = new ArrayList<>();
    List<AccountwiseApp> accountwiseAppArrayList1 = new ArrayList<>();
    List<Video> videolist = new ArrayList<>();

    /**
     * Kept in a field only to hold the enqueued request; nothing here cancels it.
     */
    Call<MainAd> mainAdCall;

    Call<Main_Video> mainCall;

    int pos;

    AppPrefs prefs;

    /**
     * Held as a field so onDestroy can remove the delayed hand-over posted by callHome.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_act);
        appPrefrence = new AppPrefrence(this);

        // Enqueued first; its callback is what ends the splash, while the two calls below only
        // fill shared lists.
        getSDkData();

        // Reset before the video call is enqueued, so that callback's addAll always has a fresh,
        // non-null list to append to.
        Constants.videolist = new ArrayList<>();
        pos = 0;
        prefs = new AppPrefs(this);

        //mainAd Api Call
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        mainAdCall = apiInterface.doGetListResources();
        mainAdCall.enqueue(new Callback<MainAd>() {
            @Override
            public void onResponse(Call<MainAd> call, Response<MainAd> response) {
                try {

                    // A null body throws here, inside the try, before the Const lists are reset,
                    // so on that path they keep whatever an earlier run stored.
                    accountwiseAppArrayList1 = response.body().getAccountwiseApp();
                    hotlinkArrayList1 = response.body().getAllHotlink();
                    crossPlatformDatumList1 = response.body().getCrossPlatformData();

                    Const.accountwiseAppArrayList = null;
                    Const.hotlinkArrayList = null;
                    Const.crossPlatformDatumList = null;

                    // Fresh lists each time, so a second run never appends to the previous run's
                    // entries.
                    Const.accountwiseAppArrayList = new ArrayList<>();
                    Const.hotlinkArrayList = new ArrayList<>();
                    Const.crossPlatformDatumList = new ArrayList<>();

                    // Each source list becomes CrossPlatformDatum entries carrying only name, logo
                    // and package; a null list leaves its Const list empty.
                    if (hotlinkArrayList1 != null) {
                        for (int i = 0; i < hotlinkArrayList1.size(); i++) {
                            CrossPlatformDatum model = new CrossPlatformDatum();
                            model.setAppName(hotlinkArrayList1.get(i).getAppName());
                            model.setLogo(hotlinkArrayList1.get(i).getLogo());
                            model.setPackageName(hotlinkArrayList1.get(i).getPackageName());
                            Const.hotlinkArrayList.add(model);
                        }
                    }

                    if (crossPlatformDatumList1 != null) {
                        for (int i = 0; i < crossPlatformDatumList1.size(); i++) {
                            CrossPlatformDatum model = new CrossPlatformDatum();
                            model.setAppName(crossPlatformDatumList1.get(i).getAppName());
                            model.setLogo(crossPlatformDatumList1.get(i).getLogo());
                            model.setPackageName(crossPlatformDatumList1.get(i).getPackageName());
                            Const.crossPlatformDatumList.add(model);
                        }
                    }
                    if (accountwiseAppArrayList1 != null) {
                        for (int i = 0; i < accountwiseAppArrayList1.size(); i++) {
                            CrossPlatformDatum model = new CrossPlatformDatum();
                            model.setAppName(accountwiseAppArrayList1.get(i).getAppName());
                            model.setLogo(accountwiseAppArrayList1.get(i).getLogo());
                            model.setPackageName(accountwiseAppArrayList1.get(i).getPackageName());
                            Const.accountwiseAppArrayList.add(model);
                        }
                    }




                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // On failure the Const lists are left untouched and no navigation happens from here.
            @Override
            public void onFailure(Call<MainAd> call, Throwable t) {

            }
        });
        //tiktok video api call
        API_Interface_Video interfaceVideo = API_Client_Video.getClient().create(API_Interface_Video.class);
        mainCall = interfaceVideo.doGetListResources();
        mainCall.enqueue(new Callback<Main_Video>() {
            @Override
            public void onResponse(Call<Main_Video> call, Response<Main_Video> response) {

                try {

                    // The response list is appended to, not assigned to, Constants.videolist, so
                    // the reset in onCreate is what keeps entries from piling up across launches.
                    videolist = response.body().getVideolist();

                    if (videolist != null) {
                        Constants.videolist.addAll(videolist);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Main_Video> call, Throwable t) {

            }
        });
    }

    private void getSDkData() {

        com.taltavan.lovevideostatus.sdkData.APIInterface apiInterface = com.taltavan.lovevideostatus.sdkData.APIClient.getClient().create(com.taltavan.lovevideostatus.sdkData.APIInterface.class);
        Call<SdkMainModel> appwaysCall = apiInterface.doGetListResources();
        appwaysCall.enqueue(new Callback<SdkMainModel>() {
            @Override
            public void onResponse(Call<SdkMainModel> call, Response<SdkMainModel> response) {

                try {
                    // A null body throws here and lands in the catch below, which still calls
                    // callHome so the splash never stalls.
                    crossPlatformDatumList = response.body().getCrossPlatformData();
                    hotlinkArrayList = response.body().getAllHotlink();
                    accountwiseAppArrayList = response.body().getAccountwiseApp();
                    videoAdsArrayList = response.body().getVideoAds();

                    // Each run rebuilds the shared lists from this response.
                    Common.sdkAdData.clear();
                    Common.crossPlatformData.clear();

                    // Hotlinks go first into the home list in server order, and only the first two
                    // also go to the SDK ad list; with five hotlinks, sdkAdData gets two and
                    // crossPlatformData five.
                    if (hotlinkArrayList != null && hotlinkArrayList.size() != 0) {

                        for (int i = 0; i < hotlinkArrayList.size(); i++) {
                            CrossPlatformDatum model = new CrossPlatformDatum();
                            model.setAppName(hotlinkArrayList.get(i).getAppName());
                            model.setLogo(hotlinkArrayList.get(i).getLogo());
                            model.setPackageName(hotlinkArrayList.get(i).getPackageName());
                            model.setPromoBanner(hotlinkArrayList.get(i).getPromoBanner());
                            model.setShortDiscription(hotlinkArrayList.get(i).getShortDiscription());

                            if(i<2){

                                Common.sdkAdData.add(model);
                            }// add to sdk AdList

                            Common.crossPlatformData.add(model); // add to home
                        }

                    }

                    if (crossPlatformDatumList != null && crossPlatformDatumList.size() != 0) {

                        // Shuffles the response list itself, so these entries follow the hotlinks
                        // in a new order each launch.
                        Collections.shuffle(crossPlatformDatumList);// shuffle list to get random Data

                        for (int i = 0; i < crossPlatformDatumList.size(); i++) {
                            CrossPlatformDatum model = new CrossPlatformDatum();
                            model.setAppName(crossPlatformDatumList.get(i).getAppName());
                            model.setLogo(crossPlatformDatumList.get(i).getLogo());
                            model.setPackageName(crossPlatformDatumList.get(i).getPackageName());
                            model.setPromoBanner(crossPlatformDatumList.get(i).getPromoBanner());
                            model.setShortDiscription(crossPlatformDatumList.get(i).getShortDiscription());

                            Common.crossPlatformData.add(model); // add to home
                        }

                    }

                    if (accountwiseAppArrayList != null && accountwiseAppArrayList.size() != 0) {

                        // Same in-place shuffle; these entries are appended last, after hotlinks
                        // and cross-platform entries.
                        Collections.shuffle(accountwiseAppArrayList);// shuffle list to get random Data

                        for (int i = 0; i < accountwiseAppArrayList.size(); i++) {
                            CrossPlatformDatum model = new CrossPlatformDatum();
                            model.setAppName(accountwiseAppArrayList.get(i).getAppName());
                            model.setLogo(accountwiseAppArrayList.get(i).getLogo());
                            model.setPackageName(accountwiseAppArrayList.get(i).getPackageName());
                            model.setPromoBanner(accountwiseAppArrayList.get(i).getPromoBanner());
                            model.setShortDiscription(accountwiseAppArrayList.get(i).getShortDiscription());

                            Common.crossPlatformData.add(model); // add to home
                        }

                    }

                    // Fallback when no hotlinks came: the SDK ad list takes every home entry, e.g.
                    // zero hotlinks, three cross-platform and four account entries give seven.
                    if(Common.sdkAdData!=null){
                        if(Common.sdkAdData.size()==0){
                            Common.sdkAdData.addAll(Common.crossPlatformData);
                        }
                    }


                    // A null JSON block throws on the next line; the catch then calls callHome
                    // with the ad keys, video ads and interstitials of this run left unset.
                    JsonData jsonData = response.body().getJsonData();
                    Common.CF = jsonData.getCF();
                    Common.CURL = jsonData.getCURL();

                    // Set Ads flags
                    appPrefrence.setAds_On_Off(response.body().getAdsShowFlag());

                    // Every key is overwritten on each successful run, so the stored values always
                    // reflect the latest response.
                    appPrefrence.setAM_FB_Priority(jsonData.getAMFBPriority());
                    appPrefrence.setAM_AppID(jsonData.getAMAPPID());
                    appPrefrence.setAM_INTERTITIAL(jsonData.getAMINTERSTITIAL());
                    appPrefrence.setAM_BETA(jsonData.getAMBETA());
                    appPrefrence.setAM_NATIVE_BIG_HOME(jsonData.getAMNATIVE());
                    appPrefrence.setAM_RECT_BIG_HOME(jsonData.getAMRECTANGLE());
                    appPrefrence.setAM_Adaptive_Banner(jsonData.getAMBANNER());
                    appPrefrence.setFB_AppID(jsonData.getFBAppID());
                    appPrefrence.setFB_INTERTITIAL(jsonData.getFBINTERSTITIAL());
                    appPrefrence.setFB_NATIVE_BIG_HOME(jsonData.getFBNATIVE());
                    appPrefrence.setFB_Native_Banner_HOME(jsonData.getFBNATIVEBANNER());
                    appPrefrence.setFB_RECT_BIG_HOME(jsonData.getFBRECTANGLE());
                    appPrefrence.setFB_BANNER_HOME(jsonData.getFBBANNER());

                    // Cleared before refilling so entries from an earlier run are not kept; a null
                    // list leaves it empty.
                    AllAdsKeyPlace.videoAds.clear();
                    if (videoAdsArrayList != null){

                        for (int i = 0; i < videoAdsArrayList.size(); i++){

                            VideoAd videoAd = new VideoAd();

                            videoAd.setAppName(videoAdsArrayList.get(i).getAppName());
                            videoAd.setAppLogo(videoAdsArrayList.get(i).getAppLogo());
                            videoAd.setAppDescription(videoAdsArrayList.get(i).getAppDescription());
                            videoAd.setVideoUrl(videoAdsArrayList.get(i).getVideoUrl());
                            videoAd.setVideoSkipTime(videoAdsArrayList.get(i).getVideoSkipTime());
                            videoAd.setAppDownloadLink(videoAdsArrayList.get(i).getAppDownloadLink());
                            videoAd.setVideoRatio(videoAdsArrayList.get(i).getVideoRatio());
                            videoAd.setAppRating(videoAdsArrayList.get(i).getAppRating());
                            videoAd.setReviewUser(videoAdsArrayList.get(i).getReviewUser());
                            videoAd.setDownloads(videoAdsArrayList.get(i).getDownloads());

                            AllAdsKeyPlace.videoAds.add(videoAd);

                        }

                    }

                    // Called only after the keys above are stored and the video ads rebuilt.
                    AllAdsKeyPlace.LoadInterstitialAds(J_Splash.this);
                    AllAdsKeyPlace.LoadInterstitialBetaAds(J_Splash.this);

                    // Reached only when every step above ran without throwing.
                    callHome();

                } catch (Exception e) {
                    e.printStackTrace();
                    callHome();
                }
            }

            @Override
            public void onFailure(Call<SdkMainModel> call, Throwable t) {
                Log.e("SDKError", "" + t.getMessage());
                callHome();
            }
        });
    }

    /**
     * Single exit from the splash, reached from success, exception and failure alike; it waits and
     * then chooses the next screen from Common.crossPlatformData.
     */
    private void callHome() {

        // An answer that comes after this screen is gone opens nothing.
        if (isDestroyed()) {
            return;
        }

        // Uses whatever app id is stored now, from this response or, when the call failed, from an
        // earlier launch.
        MobileAds.initialize(this, appPrefrence.getAM_AppID());

        // 6000 milliseconds, so the next screen opens six seconds after the SDK-data call ends,
        // not after launch.
        handler.postDelayed(() -> {

            // Any entry from hotlinks, cross-platform or account lists sends the user through
            // ActivitySkip first; with all three empty or the call failed on a first launch, the
            // main menu opens directly.
            if (Common.crossPlatformData != null && Common.crossPlatformData.size() != 0) {
                startActivity(new Intent(J_Splash.this, ActivitySkip.class));
            } else {
                startActivity(new Intent(J_Splash.this, J_Main_Menu.class));
            }
            // Removes the splash from the back stack so Back from the next screen does not return
            // here.
            finish();
        }, 6000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the hand-over cancels it.
        handler.removeCallbacksAndMessages(null);
    }
}
