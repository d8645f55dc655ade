/*
 * Bus event carrying one mutable boolean assisted flag, with no other data.
 */
package app.model

import app.eventbus.BusEvent

class AssistedBean(var assisted: Boolean) : BusEvent()
