package com.taltavan.lovevideostatus.Tiktok;

import com.taltavan.lovevideostatus.SDK.APIClient;

/**
 * The video feed is served from the same address as the promo feed.
 */
public class API_Client_Video extends APIClient {
}
