/*
 * Extends BusEvent without adding any state or behaviour of its own.
 */
package app.model

import app.eventbus.BusEvent

class PlainEvent : BusEvent()
