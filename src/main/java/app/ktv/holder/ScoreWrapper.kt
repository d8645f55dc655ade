/*
 * A bus event with no data, so its arrival alone is the signal.
 */
package app.ktv.holder

import app.eventbus.BusEvent

class ScoreWrapper : BusEvent()
