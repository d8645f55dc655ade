/*
 * Copies the stage and the data id into the map, using empty strings when the bean, its data or
 * either value is null.
 */
package com.core.cocos.game_engine_misanix.ui

import com.quararo.game.game_engine_common.bean.ttgame.GameStageBean

internal class StageParamsBuilder(private val bean: GameStageBean?) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        params["stage"] = bean?.stage ?: ""
        params["id"] = bean?.data?.id ?: ""
    }
}
