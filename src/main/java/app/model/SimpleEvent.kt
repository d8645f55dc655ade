/*
 * Minimal BusEvent subclass with an empty body and default constructor.
 */
package app.model

import app.eventbus.BusEvent

class SimpleEvent : BusEvent()
