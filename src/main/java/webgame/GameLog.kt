package webgame

import logging.Logger2

private val webGameChannel by lazy { Logger2.getLogger("game-engine:web") }

/** The log channel of the room's web game engine. */
fun gameLog() = webGameChannel
