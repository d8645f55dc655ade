/*
 * The four states of a websocket connection, each a singleton object.
 */
package wss

sealed class WebSocketState {
    object Opening : WebSocketState()
    object Open : WebSocketState()
    object Closing : WebSocketState()
    object Closed : WebSocketState()
}
