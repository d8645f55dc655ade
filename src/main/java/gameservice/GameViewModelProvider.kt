package gameservice

import app.engine.GameEngine2
import viewmodel.WebCenterActionSource

/** An engine that holds the web game centre's action source, shared with the web game fragments it did not create. */
interface GameViewModelProvider : GameEngine2 {
    val viewModel: WebCenterActionSource
}
