package wss

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The wss connection's state, as the client's listener reports it; Closed until it first opens. */
object WssStateService {
    private val state = MutableStateFlow<WebSocketState>(WebSocketState.Closed)
    val wssState: StateFlow<WebSocketState> get() = state

    fun update(newState: WebSocketState) {
        state.value = newState
    }
}
