// Media repository of video ads: b the scope its loads run in; a prepares a source and hands it to the callback.
package io.bidmachine.rendering.internal.repository;

import app.coroutines.CoroutineScope;

import io.bidmachine.rendering.internal.adform.video.c_2;
import io.bidmachine.rendering.model.t1_2;

public class l_2 {

    public final CoroutineScope b;

    public l_2(CoroutineScope b) {
        this.b = b;
    }

    public void a(t1_2 source, Object cacheConfig, Object callback) {
        ((c_2) callback).a(source);
    }
}
