/*
 * Visibility bus event; isVisible mirrors visible, which defaults to true.
 */
package app.model

import app.eventbus.BusEvent

class VisibleEvent(val visible: Boolean = true, val isWithin: Boolean = false) : BusEvent() {
    val isVisible: Boolean get() = visible
}
