package app.fishing.room

import webgame.SessionCounter

object FishingSessionHolder {
    /**
     * One process-wide counter, which is handed to FishingGameConfig.fragmentConfig.
     */
    val sessionState: SessionCounter = SessionCounter()
}
