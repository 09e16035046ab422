/*
 * Gson maps the CF dialog flag, its URL and four more ad unit ids onto read-only string fields, on
 * top of the fields AdModel already maps. A key missing from the JSON leaves its field null.
 */
package com.taltavan.lovevideostatus.sdkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltavan.lovevideostatus.SDK.AdModel;

/**
 * AdModel's ad keys plus the CF dialog flag, its URL and a few more ad unit keys.
 */
public class JsonData extends AdModel {

    @SerializedName("CF")
    @Expose
    private String cF;
    @SerializedName("CURL")
    @Expose
    private String cURL;
    @SerializedName("AM BETA")
    @Expose
    private String aMBETA;
    @SerializedName("AM BANNER")
    @Expose
    private String aMBANNER;
    @SerializedName("FB RECTANGLE")
    @Expose
    private String fBRECTANGLE;
    @SerializedName("FB BANNER")
    @Expose
    private String fBBANNER;

    public String getCF() {
        return cF;
    }

    public String getCURL() {
        return cURL;
    }

    public String getAMBETA() {
        return aMBETA;
    }

    public String getAMBANNER() {
        return aMBANNER;
    }

    public String getFBRECTANGLE() {
        return fBRECTANGLE;
    }

    public String getFBBANNER() {
        return fBBANNER;
    }

}
