/*
 * Bus event carrying a nullable, mutable source string named from.
 */
package app.model

import app.eventbus.BusEvent

class FromEvent(var from: String?) : BusEvent()
