/*
 * Wraps one private SharedPreferences file, "USER PREFS", with a getter and setter per value. One
 * Editor is made in the constructor and reused, and every setter commits at once, writing to disk
 * synchronously on the calling thread. Instances made from any Context of the app read and write
 * the same file.
 */
package com.taltavan.lovevideostatus.SDK;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {


    public SharedPreferences appSharedPref;
    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences.Editor prefEditor;


    public AppPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    /**
     * Key names are public, non-final instance fields, so a caller that reassigns one makes that
     * instance read and write a different key.
     */
    public String ad_start = "ad_start";
    public String getAd_start() {
        // Before any value is stored, the string getters return "" rather than null.
        return appSharedPref.getString(ad_start, "");
    }
    public void setAd_start(String ad_start) {
        // commit() returns whether the write succeeded, and that result is dropped here.
        prefEditor.putString(this.ad_start, ad_start).commit();
    }

    /**
     * The stored key is "videosize". Before anything is stored, getVideosize returns 50, and a
     * non-int stored under this key makes getInt throw ClassCastException.
     */
    public String vidosize = "videosize";
    public int getVideosize() {
        return appSharedPref.getInt(this.vidosize, 50);
    }
    public void setVideosize(int vidosize) {
        prefEditor.putInt(this.vidosize, vidosize).commit();
    }

    public String vidourl = "videourl";
    public String getVideoUrl() {
        return appSharedPref.getString(vidourl, "");
    }
    public void setVideoUrl(String vidourl) {
        prefEditor.putString(this.vidourl, vidourl).commit();
    }

    public String isFirstTime = "isFirstTime";
    public String getisFirstTime() {
        return appSharedPref.getString(isFirstTime, "");
    }
    public void setisFirstTime(String isFirstTime) {
        prefEditor.putString(this.isFirstTime, isFirstTime).commit();
    }

    public String ad_id = "ad_id";
    public String getAd_id() {
        return appSharedPref.getString(ad_id, "");
    }
    public void setAd_id(String ad_id) {
        prefEditor.putString(this.ad_id, ad_id).commit();
    }

    public String ad_native = "ad_native";
    public String getAd_native() {
        return appSharedPref.getString(ad_native, "");
    }
    public void setAd_native(String ad_native) {
        prefEditor.putString(this.ad_native, ad_native).commit();
    }

    public String ad_inter = "ad_inter";
    public String getAd_inter() {
        return appSharedPref.getString(ad_inter, "");
    }
    public void setAd_inter(String ad_inter) {
        prefEditor.putString(this.ad_inter, ad_inter).commit();
    }

    public String ad_rect = "ad_rect";
    public String getAd_rect() {
        return appSharedPref.getString(ad_rect, "");
    }
    public void setAd_rect(String ad_rect) {
        prefEditor.putString(this.ad_rect, ad_rect).commit();
    }

}
