package com.taltavan.lovevideostatus.sdkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltavan.lovevideostatus.SDK.MainAd;

import java.util.List;

/**
 * Gson model of the SDK feed: MainAd's three lists plus ad settings, in-house video ads and the
 * ads flag ("true" means on).
 */
public class SdkMainModel extends MainAd {

    @SerializedName("JsonData")
    @Expose
    private JsonData jsonData;
    @SerializedName("VideoAds")
    @Expose
    private List<VideoAd> videoAds;
    @SerializedName("AdsShowFlag")
    @Expose
    private String adsShowFlag;

    public JsonData getJsonData() {
        return jsonData;
    }

    public List<VideoAd> getVideoAds() {
        return videoAds;
    }

    public String getAdsShowFlag() {
        return adsShowFlag;
    }

}
