/*
 * Builds a fixed game catalogue as JSON holding one game entry, choosing its version by
 * environment. It runs synchronously and builds a new object on every call.
 */
package com.cyrerex.game

import app.env.AppInfo
import logging.Logger2
import org.json.JSONObject

internal fun provideGameListJsonObjectCoroutine(): JSONObject {
    // This flag alone selects which branch, and so which version, is returned.
    val isTestEnv = AppInfo.isTestEnv()
    Logger2.debug("CyrerexGardenGameWebFragment", "provideGameListJsonObject: isTestEnv:: $isTestEnv")
    val gameConfig = if (isTestEnv) {
        // 测试、开发环境
        val game900002 = JSONObject()
            .put("gameId", "900002") // 游戏ID
            .put("name", "花园")
            .put("versionName", "1.0.16") // 版本号
            .put("versionCode", "16") // 版本code
            .put("downloadUrl", "") // 游戏资源包的下载地址
        // Nested as gameList then the id string, so readers look up gameList, then 900002, then
        // the fields.
        JSONObject().put("gameList", JSONObject().put("900002", game900002))
    } else {
            // 生产环境
            val game900002 = JSONObject()
                .put("gameId", "900002") // 游戏ID
                .put("name", "花园")
                .put("versionName", "1.0.17") // 版本号
                .put("versionCode", "17") // 版本code
                .put("downloadUrl", "") // 游戏资源包的下载地址
            // Matches the test branch except versionName 1.0.17 and versionCode 17 instead of
            // 1.0.16 and 16.
            JSONObject().put("gameList", JSONObject().put("900002", game900002))
    }
    return gameConfig
}
