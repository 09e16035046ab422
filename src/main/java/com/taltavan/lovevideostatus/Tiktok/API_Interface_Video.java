package com.taltavan.lovevideostatus.Tiktok;

import retrofit2.Call;
import retrofit2.http.GET;

public interface API_Interface_Video {
    /**
     * The whole video list in one response.
     */
    @GET("tiktok/Web-services/VideoList.php")
    Call<Main_Video> doGetListResources();
}
