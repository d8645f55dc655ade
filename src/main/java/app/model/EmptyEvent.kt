/*
 * Declares a BusEvent subclass with no payload of its own.
 */
package app.model

import app.eventbus.BusEvent

class EmptyEvent : BusEvent()
