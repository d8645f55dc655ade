/*
 * Bus event carrying a mutable click-chat flag, false when not given.
 */
package app.model

import app.eventbus.BusEvent

class ClickChatEvent(var clickChat: Boolean = false) : BusEvent()
