/*
 * Carries a main tab tag and an optional sub tab tag.
 */
package app.model

import app.eventbus.BusEvent

class TabSwitchEvent(var mainTabTag: String, var subTabTag: String = "") : BusEvent()
