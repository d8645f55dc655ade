package model

import app.eventbus.BusEvent

/**
 * Posted once the logout cleanup has started: [code] and [message] tell why, [isKickOut] whether
 * the server ended the session.
 */
class LogoutPostEvent(val code: Int, val message: String?, val isKickOut: Boolean) : BusEvent()
