/*
 * Bus event carrying one mutable tab index for listeners to switch to.
 */
package app.model

import app.eventbus.BusEvent

class TabIndexBean(var tabIndex: Int) : BusEvent()
