package app.engine

import android.content.Context
import app.gamestart.GameEngineStartBean

/**
 * Interface that defines the common behavior for game engines
 */
interface GameEngine2 {
    /**
     * Initialize the game engine with the provided context
     */
    fun initialize(context: Context?)

    /**
     * Start the game with the provided configuration
     * @param engineStartBean Configuration for starting the game
     */
    fun start(engineStartBean: GameEngineStartBean)
}
