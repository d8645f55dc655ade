package app.provider

import logging.Logger2

/**
 * The logger is created once, when this object is first accessed.
 */
object GameEngineChannel {
    /**
     * Common channel for all games
     */
    val commonChannel = Logger2.getLogger("game-engine:common")
}
