/*
 * BusEvent subclass declaring no fields; construction takes no arguments.
 */
package app.model

import app.eventbus.BusEvent

class SignalEvent : BusEvent()
