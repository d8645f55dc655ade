/*
 * Builds the fragment's game list JSON from the remote game version config entry.
 */
package com.cydanix.dranolor.dranolor_api.jhgame

import cyvanex.ConfigManager
import org.json.JSONObject

/**
 * 根据远端配置构建游戏列表
 */
private suspend fun JhLiveWebGameFragment.remoteGameListJsonObject(): JSONObject? {
    // An absent config passes null to the builder.
    val remoteConfig =
        ConfigManager.getConfig("jh_game_version_config_v3")
            ?.jh_game_version_config_v3
    return buildRemoteGameListJson(remoteConfig)
}
