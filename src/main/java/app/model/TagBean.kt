/*
 * Bus event carrying one non-null tag string for receivers to match on.
 */
package app.model

import app.eventbus.BusEvent

class TagBean(var tag: String) : BusEvent()
