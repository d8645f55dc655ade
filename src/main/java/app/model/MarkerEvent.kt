/*
 * Fieldless BusEvent subclass; it adds nothing beyond its own type.
 */
package app.model

import app.eventbus.BusEvent

class MarkerEvent : BusEvent()
