// Media repository: its cache, created on first use, may be absent.
package io.bidmachine.rendering.internal.repository

import io.bidmachine.util.cache.o_2

class l_2(@JvmField val d_3: Lazy<o_2?>)
