// Stand-in for the suspend block that hands a video source to the media repository.
package com.google.android.gms.internal.ads;

import io.bidmachine.rendering.internal.repository.l_2;
import io.bidmachine.rendering.model.t1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class na1 implements Function2<Object, Object, Object> {

    private final l_2 repository;
    private final t1_2 source;
    private final Object cacheConfig;
    private final Object callback;

    public na1(l_2 repository, t1_2 source, Object cacheConfig, Object callback, Object continuation, int flags) {
        this.repository = repository;
        this.source = source;
        this.cacheConfig = cacheConfig;
        this.callback = callback;
    }

    /**
     * Calls the repository at once and returns Unit, ignoring the continuation that a compiled
     * Kotlin suspend block would resume through.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        repository.a(source, cacheConfig, callback);
        return Unit.INSTANCE;
    }
}
