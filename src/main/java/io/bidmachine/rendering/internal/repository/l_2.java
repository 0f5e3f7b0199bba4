// Media repository of video ads: the scope its loads run in; a prepares a source and hands it to the
// callback; its cache, created on first use, which may be absent.
package io.bidmachine.rendering.internal.repository;

import app.coroutines.CoroutineScope;

import io.bidmachine.rendering.internal.adform.video.VideoAdCallback;
import io.bidmachine.rendering.model.t1_2;
import io.bidmachine.util.cache.Cache;
import kotlin.Lazy;

public class l_2 {

    public final CoroutineScope scope;
    public final Lazy<Cache> cache;

    public l_2(CoroutineScope scope, Lazy<Cache> cache) {
        this.scope = scope;
        this.cache = cache;
    }

    public void a(t1_2 source, Object cacheConfig, Object callback) {
        ((VideoAdCallback) callback).onSourcePrepared(source);
    }
}
