/*
 * Maps each ad type to a fixed numeric id, 0 through 3.
 */
package io.bidmachine

internal val AdsType.adsTypeId: Int
    get() = when (this) {
        AdsType.Banner -> 0
        AdsType.Interstitial -> 1
        AdsType.Rewarded -> 2
        AdsType.Native -> 3
    }
