/*
 * Bus event carrying mutable, nullable sendUId and inputState strings together.
 */
package app.chat.model

import app.eventbus.BusEvent

class ChatSendState(var sendUId: String?, var inputState: String?) : BusEvent()
