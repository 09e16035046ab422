/*
 * Application class that lazily creates one HttpProxyCacheServer, caching videos in a
 * "video-cache" folder under the external cache directory. getProxy casts the application context,
 * so this class must be the app's declared Application.
 */
package com.taltavan.lovevideostatus;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

public class AppController extends MultiDexApplication {

    private HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getProxy(Context context) {
        AppController app = (AppController) context.getApplicationContext();
        // The first call builds the proxy and stores it, and every later call returns that same
        // instance.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this)
                .cacheDirectory(new File(getExternalCacheDir(), "video-cache"))
                .build();
    }
}
