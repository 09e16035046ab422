package com.taltavan.lovevideostatus.Util;

import com.taltavan.lovevideostatus.SDK.CrossPlatformDatum;

import java.util.ArrayList;

/**
 * Process-wide values filled by the splash (promo lists, CF/CURL) and the download screens.
 */
public class Common {

    public static ArrayList<CrossPlatformDatum> sdkAdData = new ArrayList<>();
    public static ArrayList<CrossPlatformDatum> crossPlatformData = new ArrayList<>();

    public static String CF;
    public static String CURL;

    public static String parentdir;
    public static String subdir = "/WhatsAppStatus/Videos/";
    public static String path;

    /**
     * Base URL of the three feeds, from the system property "feed.url".
     */
    public static String feedUrl() {
        return System.getProperty("feed.url", "http://localhost:8080/");
    }
}
