package com.google.android.gms.ads;

/**
 * Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK: an empty request
 * and the "no fill" error code that every load of the stand-in reports.
 */
public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
