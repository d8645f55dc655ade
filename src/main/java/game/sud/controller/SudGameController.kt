package game.sud.controller

import app.engine.GameEngine2
import sudgame.SudGame

/**
 * Adds a game code, a ready state and release to GameEngine2.
 */
interface SudGameController : GameEngine2 {
    fun setGameCode(gameCode: String?)

    fun setReady(ready: Boolean)

    fun release()

    fun getSudGame(): SudGame

    /** Hands what the player typed to a draw-and-guess game. */
    fun notifyGameGuessResult(input: String?)

    fun setAutoJoinGameOnLoadFinish(autoJoinGame: Boolean)

    /** Ends the game itself but keeps the engine's room and game. */
    fun onlyDestroyMG()
}
