/*
 * Bus event with no fields; only its type can distinguish it.
 */
package app.placeholder

import app.eventbus.BusEvent

class EmptyModelSecondary : BusEvent()
