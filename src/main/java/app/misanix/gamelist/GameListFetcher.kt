/*
 * Downloads the web game list JSON with a blocking HTTP GET and returns its gameList object.
 * fetchGameList picks the test or production URL and calls httpGet. It logs the raw text through
 * TaskRunner and parses it. httpGet throws on any non-200 status, and fetchGameList catches that
 * and returns null. The calling thread waits up to the connect and read timeouts.
 */
package app.misanix.gamelist

import app.env.AppInfo
import logging.Logger2
import task.TaskRunner
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

object GameListFetcher {
    /**
     * 拉取游戏列表配置（根据环境切换 URL）
     * @return 解析后的 JSONObject（失败返回 null）
     */
    fun fetchGameList(): JSONObject? {
        val isTestEnv = AppInfo.isTestEnv()
        // The current time in milliseconds is appended as ver, so each request URL is distinct.
        val version = System.currentTimeMillis()
        // 构建 URL（拼接当前版本号）
        val urlStr: String = if (isTestEnv) {
            "https://hub.webgames.example/Test/web/games/gameList.json?ver=${version}"
        } else {
            "https://hub.webgames.example/web/games/gameList.json?ver=${version}"
        }
        var jsonStr = ""
        try {
            jsonStr = httpGet(urlStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //　打印日志
        TaskRunner.execute { Logger2.info("GameCenterCommonUtil", "getCenterGameListJsonObject: $jsonStr") }
        // Blank text means the request threw or returned no body. Non-blank text that is not JSON
        // is not caught, so JSONObject throws JSONException to the caller.
        if (jsonStr.isBlank()) {
            return null
        }
        val root = JSONObject(jsonStr)
        // optJSONObject returns null when gameList is missing or is not an object.
        return root.optJSONObject("gameList")
    }

    /** 简单的 GET 请求封装 */
    fun httpGet(urlString: String, timeoutMs: Int = 15_000): String {
        val url = URL(urlString)
        val conn = url.openConnection() as HttpURLConnection
        conn.apply {
            requestMethod = "GET"
            connectTimeout = timeoutMs
            readTimeout = timeoutMs
            setRequestProperty("Accept", "application/json")
        }

        return try {
            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP error code: ${conn.responseCode}")
            }
            BufferedReader(InputStreamReader(conn.inputStream)).use { reader ->
                val sb = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) sb.append(line)
                sb.toString()
            }
        } finally {
            // Runs whether reading succeeded or threw, including after the non-200 IOException.
            conn.disconnect()
        }
    }
}
