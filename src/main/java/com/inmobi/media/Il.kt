/*
 * Wraps a context, a collector and a synapse collector config as a suspend function of a coroutine
 * scope that forwards all three to Ll.a.
 */
package com.inmobi.media

import android.content.Context

import com.inmobi.media.core.config.models.SignalsConfig

import kotlinx.coroutines.CoroutineScope

internal class Il(
    private val context: Context, private val collector: vl,
    private val config: SignalsConfig.SynapseCollectorConfig
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is not used; the result of Ll.a is returned unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = Ll.a(context, collector, config)
}
