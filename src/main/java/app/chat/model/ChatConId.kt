/*
 * Bus event carrying a mutable, nullable conId string.
 */
package app.chat.model

import app.eventbus.BusEvent

class ChatConId(var conId: String?) : BusEvent()
