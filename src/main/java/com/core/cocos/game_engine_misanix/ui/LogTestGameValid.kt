/*
 * Logs a PlayLinkConfig, then checks its fields with ParamValidator and logs each check result
 * with an overall verdict. It only writes debug logs and returns nothing, so a failed check never
 * stops anything.
 */
package com.core.cocos.game_engine_misanix.ui

import com.telnolio.playlink.core.PlayLinkConfig

import game.logging.Logger

import app.misanix.gamelist.ParamValidator

internal class LogTestGameValid(private val config: PlayLinkConfig) : () -> Unit {
    override fun invoke() {
        Logger.debug("TTWebGameFragment", "TestGameValid::config=$config")
        val isGameIdValid = ParamValidator.isTwelveDigitId(config.gameId)
        val isUserInfoValid = ParamValidator.hasValidUserInfo(config.gameProviderListener.getUserInfo())
        val isGameRoundInfoValid = ParamValidator.hasGameRoundId(config.gameProviderListener.getGameRoundInfo())
        // True only when gameId, apiKey and appId are non-empty and all three validator checks
        // pass; for example, a valid game id with an empty appId gives false.
        val isValid = config.gameId.length > 0 && isGameIdValid && config.apiKey.length > 0 && config.appId.length > 0
                && isUserInfoValid && isGameRoundInfoValid
        // The apiKey appears as *** when non-empty and blank otherwise, while getUserInfo and
        // getGameRoundInfo are called again here instead of reusing earlier results.
        Logger.debug("TTWebGameFragment", """
                    TestGameValid::
                    gameId=${config.gameId},isValid=${isGameIdValid}
                    apiKey=${if (config.apiKey.length > 0) "***" else ""}
                    appId=${config.appId}
                    isTestEnv=${config.isTestEnv}
                    isGameIdValid=${isGameIdValid}
                    userInfo=${config.gameProviderListener.getUserInfo()},isUserInfoValid=${isUserInfoValid}
                    gameRoundInfo=${config.gameProviderListener.getGameRoundInfo()},isGameRoundInfoValid=${isGameRoundInfoValid}
                    isValid=${isValid}
                """.trimIndent())
    }
}
