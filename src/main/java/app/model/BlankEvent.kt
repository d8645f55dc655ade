/*
 * Extends BusEvent with an empty body and a no-argument constructor.
 */
package app.model

import app.eventbus.BusEvent

class BlankEvent : BusEvent()
