/*
 * Bus event selecting a main tab index and an optional sub-tab, which defaults to -1.
 */
package app.model

import app.eventbus.BusEvent

class MainSubTabBean(var mainTabIndex: Int, var subTabIndex: Int? = -1) : BusEvent()
