/*
 * Defines an event type with no fields on top of BusEvent.
 */
package app.compat

import app.eventbus.BusEvent

class CompatShim : BusEvent()
