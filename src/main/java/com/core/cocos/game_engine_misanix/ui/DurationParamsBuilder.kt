/*
 * Writes the duration and downloaded flag as strings into a caller-supplied parameter map,
 * replacing any existing values under those keys.
 */
package com.core.cocos.game_engine_misanix.ui

internal class DurationParamsBuilder(private val duration: Long, private val isDownloaded: Boolean) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        params["duration"] = duration.toString()
        params["is_downloaded"] = isDownloaded.toString()
    }
}
