/*
 * Bus event carrying a nullable name and a showRightNow boolean flag.
 */
package app.model

import app.eventbus.BusEvent

class NameShowBean(var name: String?, var showRightNow: Boolean) : BusEvent()
