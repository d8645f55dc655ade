/*
 * Bus event carrying one read-only isOpen flag set at construction.
 */
package app.model

import app.eventbus.BusEvent

class OpenFlagBean(val isOpen: Boolean) : BusEvent()
