package com.telnolio.playlink.ui.fragment

import com.telnolio.playlink.models.GamePackage
import com.telnolio.playlink.models.GameSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.GameListRetry
import network.TextFetcher
import org.json.JSONException
import org.json.JSONObject
import storage.PlayLinkComponents
import java.io.IOException
import java.net.URISyntaxException

    /**
     * Parse a single game from JSON
     */
fun parseGamePackage(gameObject: JSONObject): GamePackage {
        val gameSizeJson = gameObject.optJSONObject("gameSize")
        val versionName = gameObject.optString("versionName", "")
        val versionCode = try {
            // optString also accepts a numeric JSON value; text that is not an integer, such as
            // "1.5", becomes 0.
            gameObject.optString("versionCode", "0").toInt()
        } catch (e: NumberFormatException) {
            0
        }

        // Parse and sort patchList in descending order
        val patchListJson = gameObject.optJSONObject("patchList")
        // Only patches for the current version are read, under a key such as "1.2.0_12".
        val patchArray = patchListJson?.optJSONArray("${versionName}_${versionCode}")
        // When the patch object or the array is missing, the list is null, not empty.
        val sortedPatchList = if (patchListJson != null && patchArray != null) {
            val list = (0 until patchArray.length()).map { patchArray.optString(it) }
            // Sorts by the number after the last underscore, highest first, so "p_3", "p_10",
            // "p_2" becomes 10, 3, 2. A missing suffix counts as 0 and sorts last.
            list.sortedWith(Comparator { patchA, patchB ->
                val verA = patchA.substringAfterLast("_").toIntOrNull() ?: 0
                val verB = patchB.substringAfterLast("_").toIntOrNull() ?: 0
                verB.compareTo(verA) // descending order
            })
        } else null

        return GamePackage(
            gameId = gameObject.optString("gameId", ""),
            name = gameObject.optString("name", ""),
            versionName = versionName,
            versionCode = versionCode,
            downloadUrl = gameObject.optString("downloadUrl", ""),
            patchPath = gameObject.optString("patchPath", ""),
            patchList = sortedPatchList,
            gameLogo = gameObject.optString("gameLogo", null),
            gameSize = if (gameSizeJson != null) {
                // Missing size fields become 0.
                GameSize(
                    width = gameSizeJson.optInt("width"),
                    height = gameSizeJson.optInt("height"),
                    heightDp = gameSizeJson.optInt("heightDp"),
                    heightPx = gameSizeJson.optInt("heightPx")
                )
            } else null,
            gameType = gameObject.optInt("gameType", 2)
        )
    }

    /**
     * Query games from the game list
     *
     * @param url Custom game list URL, the default list is used when empty
     * @param gameIds Optional list of game IDs to filter
     * @param masterList Master game list (JSONObject)
     * @param isTest Selects between the two game list endpoints
     */
suspend fun queryGames(
        url: String,
        gameIds: List<String>?,
        masterList: JSONObject?,
isTest: Boolean
    ): Result<List<GamePackage>> = withContext(Dispatchers.IO) {

        // Any throwable, including network and JSON errors, becomes a failed Result.
        runCatching {

            // Parse all games
            val games = mutableListOf<GamePackage>()
            val gamesObject = masterList?.optJSONObject("gameList") ?: fetchGameList(url, isTest)

            // A missing "gameList" yields an empty list. A value that is not an object fails the
            // whole query.
            gamesObject?.keys()?.forEach { key ->
                val gameObject = gamesObject.getJSONObject(key)
                games.add(parseGamePackage(gameObject))
            }

            // Filter by gameIds if provided
            val filteredGames = if (gameIds != null) {
                // Keeps the fetched order, not the order of gameIds. An empty gameIds list yields
                // no games.
                games.filter { it.gameId in gameIds }
            } else {
                games
            }
            filteredGames
        }
    }

    /**
     * Get the settings of a single game
     *
     * @param gameId The game ID to query
     * @param masterList Master game list (JSONObject)
     * @param domain Custom game list URL
     * @param isTest Selects between the two game list endpoints
     */
suspend fun getGameSettings(
        gameId: String,
        masterList: JSONObject?,
        domain: String,
        isTest: Boolean
    ): Result<GamePackage> = withContext(Dispatchers.IO) {

        val gameIds = listOf(gameId)
        val games = queryGames(
            url = domain,
            gameIds = gameIds,
            masterList = masterList,
            isTest = isTest
        ).getOrElse { return@withContext Result.failure(it) }

        // If an ID appears more than once, the first match wins.
        if (games.isEmpty()) Result.failure(NoSuchElementException("Game ID $gameId not found"))
        else Result.success(games.first())
    }
    
@Throws(IOException::class, URISyntaxException::class, JSONException::class)
fun fetchGameList(
        customDomain: String?,
        googleId: Boolean
): JSONObject? {
        // The timestamp makes every request URL distinct, so a cached list is not served.
        val timestamp = System.currentTimeMillis()

        // Determine URL to fetch
        val listUrl = when {
            !customDomain.isNullOrEmpty() -> "$customDomain?ver=$timestamp"
            else -> {
                // Test mode is read only when no custom domain is given.
                val isTest = PlayLinkComponents.requireInstance().isTestMode()
                if (googleId) {
                    if (isTest) "https://statics.games-global.example/Test/web/games/gameList.json?ver="
                    else "https://statics.games-global.example/web/games/gameList.json?ver="
                } else {
                    if (isTest) "https://cdn.games-local.example/Test/web/games/gameList.json?ver="
                    else "https://cdn.games-local.example/web/games/gameList.json?ver="
                }.let { "$it$timestamp" }
            }
        }

        // Fetch with retry; each failure moves on to the next fallback until none is left
        var attempt = GameListRetry.Attempt(listUrl)
        // Exits only on a fetch that succeeds, or by rethrowing the last error once nextFallback
        // returns null.
        while (true) {
            val responseJson = try {
                TextFetcher.fetchText(attempt.buildUrl())
            } catch (e: Exception) {
                attempt = GameListRetry.nextFallback(attempt) ?: throw e
                continue
            }
            // Parse errors are not retried and propagate as JSONException.
            val jsonObject = JSONObject(responseJson)
            return jsonObject.optJSONObject("gameList")
        }
    }
