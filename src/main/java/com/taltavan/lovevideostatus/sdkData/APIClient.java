package com.taltavan.lovevideostatus.sdkData;

/**
 * The SDK feed is served from the same address as the promo feed.
 */
public class APIClient extends com.taltavan.lovevideostatus.SDK.APIClient {
}
