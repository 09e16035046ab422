package com.taltavan.lovevideostatus.Tiktok;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the video feed. A missing "videolist" key leaves the list null.
 */
public class Main_Video {

    @SerializedName("videolist")
    @Expose
    private List<Video> videolist;

    public List<Video> getVideolist() {
        return videolist;
    }

}
