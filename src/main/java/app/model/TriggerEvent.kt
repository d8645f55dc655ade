/*
 * Argument-free BusEvent subclass that carries no data besides its class.
 */
package app.model

import app.eventbus.BusEvent

class TriggerEvent : BusEvent()
