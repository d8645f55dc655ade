/*
 * Logs the game list JSON and its cost value under the TTWebGameFragment tag when invoked.
 */
package com.core.cocos.game_engine_misanix.ui

import game.logging.Logger

import org.json.JSONObject

internal class LogGameListInit(private val gameListJson: JSONObject, private val cost: Long) : () -> Unit {
    override fun invoke() {
        Logger.debug("TTWebGameFragment", "initGame::gameListJson:$gameListJson,cost::$cost")
    }
}
