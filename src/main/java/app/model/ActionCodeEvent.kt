/*
 * Carries a mutable integer action code as a bus event payload.
 */
package app.model

import app.eventbus.BusEvent

class ActionCodeEvent(var action: Int) : BusEvent() {
    companion object {
    }

}
