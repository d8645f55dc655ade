package liveservice

import app.engine.GameEngine2

/** An engine the live room asks, through [initialize], to unload its game when that game requests to close. */
interface LiveServiceCleaner : GameEngine2
