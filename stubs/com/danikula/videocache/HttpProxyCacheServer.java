// Plain stand-in for com.danikula.videocache.HttpProxyCacheServer (not served by Maven Central).
// The real one runs a local HTTP proxy that caches video streams on disk; that is out of reach
// here, so this stand-in caches nothing and hands back the original URL unchanged, so that
// players read the stream straight from its source.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private final Context context;
    private boolean shutdown;

    public HttpProxyCacheServer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The URL to play {@code url} from: the URL itself (no proxy, no cache). */
    public String getProxyUrl(String url) {
        return url;
    }

    /**
     * Always false, because nothing is cached; the real server says true once the file is fully
     * downloaded.
     */
    public boolean isCached(String url) {
        return false;
    }

    public void shutdown() {
        shutdown = true;
    }
}
