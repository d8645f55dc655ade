/*
 * Bus event carrying one read-only show flag for visibility toggling.
 */
package app.model

import app.eventbus.BusEvent

class VisibilityBean(val show: Boolean) : BusEvent()
