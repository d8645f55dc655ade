/*
 * Payload-free subclass of BusEvent; it declares no fields or members.
 */
package app.model

import app.eventbus.BusEvent

class BareEvent : BusEvent()
