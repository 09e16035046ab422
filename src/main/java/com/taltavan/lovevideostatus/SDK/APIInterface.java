/*
 * Retrofit service with one fixed GET request, query string included, returning a MainAd call.
 */
package com.taltavan.lovevideostatus.SDK;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    @GET("prelax_sdk/Web-services/Displayrecord.php?PackageName=com.taltavan.lovevideostatus&&DAId=166")
    Call<MainAd> doGetListResources();
}
