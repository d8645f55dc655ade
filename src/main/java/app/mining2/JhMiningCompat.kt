/*
 * An empty event type derived from BusEvent, carrying no data.
 */
package app.mining2

import app.eventbus.BusEvent

class JhMiningCompat : BusEvent()
