/*
 * Gson bean for one entry of the feed's VideoAds list. SerializedName maps each JSON key onto a
 * private string that has a plain getter and setter. Every value stays text, so numeric ones such
 * as the skip time or the rating have to be parsed by the caller. Any key missing from an entry
 * leaves its field null.
 */
package com.taltavan.lovevideostatus.sdkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An in-house video ad: the clip, the advertised app and its store link. VideoSkipTime is in
 * seconds, as text.
 */
public class VideoAd {

    /**
     * The test feed's entries carry only AppName, AppLogo, AppDescription, VideoUrl, VideoSkipTime
     * and AppDownloadLink. The other four fields stay null for such entries.
     */
    @SerializedName("AppName")
    @Expose
    private String appName;
    @SerializedName("AppLogo")
    @Expose
    private String appLogo;
    @SerializedName("AppDescription")
    @Expose
    private String appDescription;
    @SerializedName("VideoUrl")
    @Expose
    private String videoUrl;
    /**
     * Held as text, for example "20". Turning it into a number with Integer.parseInt throws
     * NumberFormatException for empty or non-numeric text, and a missing key gives null.
     */
    @SerializedName("VideoSkipTime")
    @Expose
    private String videoSkipTime;
    @SerializedName("AppDownloadLink")
    @Expose
    private String appDownloadLink;
    /**
     * An entry may omit VideoRatio, AppRating, ReviewUser and Downloads, so anything that reads
     * them must allow for null.
     */
    @SerializedName("VideoRatio")
    @Expose
    private String videoRatio;
    @SerializedName("AppRating")
    @Expose
    private String appRating;
    @SerializedName("ReviewUser")
    @Expose
    private String reviewUser;
    @SerializedName("Downloads")
    @Expose
    private String downloads;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoSkipTime() {
        return videoSkipTime;
    }

    public void setVideoSkipTime(String videoSkipTime) {
        this.videoSkipTime = videoSkipTime;
    }

    public String getAppDownloadLink() {
        return appDownloadLink;
    }

    public void setAppDownloadLink(String appDownloadLink) {
        this.appDownloadLink = appDownloadLink;
    }

    public String getVideoRatio() {
        return videoRatio;
    }

    public void setVideoRatio(String videoRatio) {
        this.videoRatio = videoRatio;
    }

    public String getAppRating() {
        return appRating;
    }

    public void setAppRating(String appRating) {
        this.appRating = appRating;
    }

    public String getReviewUser() {
        return reviewUser;
    }

    public void setReviewUser(String reviewUser) {
        this.reviewUser = reviewUser;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

}
