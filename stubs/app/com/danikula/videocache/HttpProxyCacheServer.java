package com.danikula.videocache;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for HttpProxyCacheServer of the com.danikula:videocache library, which no registry here
 * serves: only its Builder, which makes a server that keeps its clips in the cache directory given
 * (by default "video-cache" in the app's cache folder).
 */
public class HttpProxyCacheServer {

    private final File cacheRoot;

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
        cacheRoot.mkdirs();
    }

    public static final class Builder {

        private File cacheRoot;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
