/*
 * BusEvent subclass with no constructor parameters, fields or overrides.
 */
package app.model

import app.eventbus.BusEvent

class NotifyEvent : BusEvent()
