/*
 * Holds the settings the game module starts with: app id, key and game id, environment, language
 * and region, where the game list comes from (a url or inline JSON), and the host's data provider.
 * It also carries optional listeners for game events, downloads, fragment lifecycle and errors,
 * plus layout and loading options. Only appId, apiKey, gameId and gameProviderListener have no
 * default, so they must always be given.
 */
package com.telnolio.playlink.core

import game.callbacks.DownloadStatusListener
import game.callbacks.FragmentListener
import game.callbacks.GameDataProvider
import game.callbacks.GameErrorListener
import game.callbacks.GameEventListener
import org.json.JSONObject

data class PlayLinkConfig(
    val appId: String,
    val apiKey: String,
    val gameId: String,
    val isTestEnv: Boolean = false,
    val language: String = "zh",
    val region: String? = null,
    val gameListUrl: String? = null,
    val gameListJson: JSONObject? = null,
    val useNavPlayer: Boolean = false,
    val gameProviderListener: GameDataProvider,
    val gameEventListener: GameEventListener? = null,
    val gameDownloadListener: DownloadStatusListener? = null,
    val gameLifeCycleListener: FragmentListener? = null,
    val gameErrorEventListener: GameErrorListener? = null,
    val showMinifyButton: Boolean = false,
    val isOverseas: Boolean = false,
    val gameAlign: GameAlign? = null,
    val gameStyleConfig: GameStyleConfig? = null,
    val shortLoading: Boolean = false,
    val loadingText: String? = null,
    val enableCache: Boolean = false,
    val useHostNetwork: Boolean = false
)

enum class GameAlign { TOP, CENTER, BOTTOM }
