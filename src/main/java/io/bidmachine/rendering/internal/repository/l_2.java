// Media repository of video ads: b the scope its loads run in; a prepares a source and hands it to the callback;
// d_3 its cache, created on first use, which may be absent.
package io.bidmachine.rendering.internal.repository;

import app.coroutines.CoroutineScope;

import io.bidmachine.rendering.internal.adform.video.VideoAdCallback;
import io.bidmachine.rendering.model.t1_2;
import io.bidmachine.util.cache.Cache;
import kotlin.Lazy;

public class l_2 {

    public final CoroutineScope b;
    public final Lazy<Cache> d_3;

    public l_2(CoroutineScope b, Lazy<Cache> d_3) {
        this.b = b;
        this.d_3 = d_3;
    }

    public void a(t1_2 source, Object cacheConfig, Object callback) {
        ((VideoAdCallback) callback).a(source);
    }
}
