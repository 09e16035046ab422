package com.taltavan.lovevideostatus.Tiktok;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One short video: clip and thumbnail URLs and its counters (likes, downloads shown as fans,
 * views shown as follower), all as text. Likes are keyed by the video URL.
 */
public class Video {

    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;
    @SerializedName("likeCount")
    @Expose
    private String likeCount;
    @SerializedName("fans")
    @Expose
    private String fans;
    @SerializedName("follower")
    @Expose
    private String follower;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getFans() {
        return fans;
    }

    public String getFollower() {
        return follower;
    }

}
