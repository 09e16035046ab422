/*
 * Saves each ad setting as a string under its own key in one private SharedPreferences file. Every
 * instance opens that same file through the given context. Each setter writes through the one
 * shared editor and commits at once, so a new instance created later reads back what an earlier
 * one stored. Only some keys have getters here, and those return "" for a key that was never
 * written.
 */
package com.taltavan.lovevideostatus.sdkData;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad settings from the SDK feed, kept in the private "AD PREFS" file. Getters default to "".
 */
public class AppPrefrence {

    /**
     * Every getter reads from this handle. MODE_PRIVATE means only this app's process can open the
     * file.
     */
    public SharedPreferences appSharedPref;
    public static final String AD_PREFS = "AD PREFS";
    /**
     * One editor is reused by every setter. commit() writes synchronously and returns a boolean,
     * which these setters do not use.
     */
    public SharedPreferences.Editor prefEditor;

    public AppPrefrence(Context context) {
        this.appSharedPref = context.getSharedPreferences(AD_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    /**
     * Each key is an instance field whose value is its own name. In the setters the parameter has
     * the same name and shadows the field, so this.X is the key and the bare name is the value
     * being stored.
     */
    public String Ads_On_Off = "Ads_On_Off";
    public String getAds_On_Off() {
        // Returns "" both when the key was never written and when "" was stored, so callers cannot
        // tell those two cases apart.
        return appSharedPref.getString(Ads_On_Off, "");
    }
    public void setAds_On_Off(String Ads_On_Off) {
        prefEditor.putString(this.Ads_On_Off, Ads_On_Off).commit();
    }

    /**
     * This key has a setter but no getter in this class. Reading it needs appSharedPref.getString
     * with this key.
     */
    public String AM_FB_Priority = "AM_FB_Priority";
    public void setAM_FB_Priority(String AM_FB_Priority) {
        prefEditor.putString(this.AM_FB_Priority, AM_FB_Priority).commit();
    }

    public String AM_AppID = "AM_AppID";
    public String getAM_AppID() {
        return appSharedPref.getString(AM_AppID, "");
    }
    public void setAM_AppID(String AM_AppID) {
        prefEditor.putString(this.AM_AppID, AM_AppID).commit();
    }

    public String AM_INTERTITIAL = "AM_INTERTITIAL";
    public String getAM_INTERTITIAL() {
        return appSharedPref.getString(AM_INTERTITIAL, "");
    }
    public void setAM_INTERTITIAL(String AM_INTERTITIAL) {
        prefEditor.putString(this.AM_INTERTITIAL, AM_INTERTITIAL).commit();
    }

    public String AM_BETA = "AM_BETA";
    public String getAM_BETA() {
        return appSharedPref.getString(AM_BETA, "");
    }
    public void setAM_BETA(String AM_BETA) {
        prefEditor.putString(this.AM_BETA, AM_BETA).commit();
    }

    public String AM_NATIVE_BIG_HOME = "AM_NATIVE_BIG_HOME";
    public void setAM_NATIVE_BIG_HOME(String AM_NATIVE_BIG_HOME) {
        prefEditor.putString(this.AM_NATIVE_BIG_HOME, AM_NATIVE_BIG_HOME).commit();
    }

    public String AM_RECT_BIG_HOME = "AM_RECT_BIG_HOME";
    public void setAM_RECT_BIG_HOME(String AM_RECT_BIG_HOME) {
        prefEditor.putString(this.AM_RECT_BIG_HOME, AM_RECT_BIG_HOME).commit();
    }

    public String AM_Adaptive_Banner = "AM_Adaptive_Banner";
    public void setAM_Adaptive_Banner(String AM_Adaptive_Banner) {
        prefEditor.putString(this.AM_Adaptive_Banner, AM_Adaptive_Banner).commit();
    }

    public String FB_AppID = "FB_AppID";
    public void setFB_AppID(String FB_AppID) {
        prefEditor.putString(this.FB_AppID, FB_AppID).commit();
    }

    public String FB_INTERTITIAL = "FB_INTERTITIAL";
    public void setFB_INTERTITIAL(String FB_INTERTITIAL) {
        prefEditor.putString(this.FB_INTERTITIAL, FB_INTERTITIAL).commit();
    }

    public String FB_NATIVE_BIG_HOME = "FB_NATIVE_BIG_HOME";
    public void setFB_NATIVE_BIG_HOME(String FB_NATIVE_BIG_HOME) {
        prefEditor.putString(this.FB_NATIVE_BIG_HOME, FB_NATIVE_BIG_HOME).commit();
    }

    public String FB_Native_Banner_HOME = "FB_Native_Banner_HOME";
    public void setFB_Native_Banner_HOME(String FB_Native_Banner_HOME) {
        prefEditor.putString(this.FB_Native_Banner_HOME, FB_Native_Banner_HOME).commit();
    }

    public String FB_RECT_BIG_HOME = "FB_RECT_BIG_HOME";
    public void setFB_RECT_BIG_HOME(String FB_RECT_BIG_HOME) {
        prefEditor.putString(this.FB_RECT_BIG_HOME, FB_RECT_BIG_HOME).commit();
    }

    public String FB_BANNER_HOME = "FB_BANNER_HOME";
    public void setFB_BANNER_HOME(String FB_BANNER_HOME) {
        prefEditor.putString(this.FB_BANNER_HOME, FB_BANNER_HOME).commit();
    }

}
