/*
 * Bus event carrying a needReLoad flag that defaults to false when omitted.
 */
package app.model

import app.eventbus.BusEvent

class ReloadFlagBean(var needReLoad: Boolean = false) : BusEvent()
