/*
 * Subclass of BusEvent that declares no fields or behavior of its own.
 */
package app.alias

import app.eventbus.BusEvent

class ClickableSpanAlias : BusEvent()
