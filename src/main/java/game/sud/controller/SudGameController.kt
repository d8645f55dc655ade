package game.sud.controller

import app.engine.GameEngine2
import game.sud.game.SudGame

/**
 * Adds a game code, a ready state and release to GameEngine2.
 */
interface SudGameController : GameEngine2 {
    fun setGameCode(gameCode: String?)

    fun setReady(ready: Boolean)

    fun release()

    fun getSudGame(): SudGame
}
