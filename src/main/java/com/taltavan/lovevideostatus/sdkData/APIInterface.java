package com.taltavan.lovevideostatus.sdkData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    /**
     * Promo apps, ad settings, in-house video ads and the ads flag of this package.
     */
    @GET("prelax_sdk/Web-services/SdkData.php?PackageName=com.taltavan.lovevideostatus")
    Call<SdkMainModel> doGetListResources();
}
