/*
 * A bus event that carries a single integer size to its listeners.
 */
package app.ktv.holder

import app.eventbus.BusEvent

class SizeHolder(val size: Int) : BusEvent()
