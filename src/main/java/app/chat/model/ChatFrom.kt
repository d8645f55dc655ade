/*
 * Bus event carrying a mutable, non-null from string with a default.
 */
package app.chat.model

import app.eventbus.BusEvent

class ChatFrom(var from: String = "") : BusEvent()
