/*
 * Declares a bus event constructed from a defense value and its maximum.
 */
package app.peldetia

import app.eventbus.BusEvent

class DefenseEvent(
    defenseValue: Int, defenseMaxValue: Int
) : BusEvent()
