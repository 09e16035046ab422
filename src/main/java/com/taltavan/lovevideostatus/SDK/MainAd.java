package com.taltavan.lovevideostatus.SDK;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the promo feed: three lists of apps. A missing key leaves its list null.
 */
public class MainAd {

    @SerializedName("CrossPlatformData")
    @Expose
    private List<CrossPlatformDatum> crossPlatformData;
    @SerializedName("AllHotlink")
    @Expose
    private List<AllHotlink> allHotlink;
    @SerializedName("AccountwiseApp")
    @Expose
    private List<AccountwiseApp> accountwiseApp;

    public List<CrossPlatformDatum> getCrossPlatformData() {
        return crossPlatformData;
    }

    public List<AllHotlink> getAllHotlink() {
        return allHotlink;
    }

    public List<AccountwiseApp> getAccountwiseApp() {
        return accountwiseApp;
    }

}
