package sdk

import com.telnolio.playlink.core.PlayLinkConfig

/** The common fields every tracker event of one game carries (no keys or listeners). */
class ConfigParams private constructor(val params: Map<String, String>) {
    companion object {
        fun create(config: PlayLinkConfig) = ConfigParams(
            linkedMapOf(
                "appId" to config.appId,
                "gameId" to config.gameId,
                "language" to config.language,
                "region" to (config.region ?: ""),
                "testEnv" to config.isTestEnv.toString()
            )
        )
    }
}
