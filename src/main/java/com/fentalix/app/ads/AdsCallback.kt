package com.fentalix.app.ads

import app.model2.AdConfig
import kotlin.Pair

/**
 * onAdLoaded and onAdClicked take a pair of a position key and its AdConfig.
 */
interface AdsCallback {
    fun onPositionChanged(position: Int)
    fun onAdLoaded(position: Pair<String, AdConfig?>)
    /**
     * A LinkedHashMap keeps the positions in the order they were added; each holds its loaded ad.
     */
    fun onConfigLoaded(configs: LinkedHashMap<String, ExpirableAdState?>)
    fun onAdError(error: String)
    fun onAdClicked(position: Pair<String, AdConfig>)
}
