/*
 * Callback that logs an APM statistics event's key and JSON value under the fragment tag.
 */
package com.cyrerex.game

import logging.Logger2
import org.json.JSONObject

internal class ApmStatisticsEventLog(
    private val key: String,
    private val value: JSONObject?
) : () -> Unit {
    override fun invoke() {
        // A null value prints as the literal text null.
        Logger2.info("CyrerexGardenGameWebFragment", "handleApmStatisticsEvent: key=$key, value=${value.toString()}")
    }
}
