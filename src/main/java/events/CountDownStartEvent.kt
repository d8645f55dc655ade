/*
 * A bus event with no payload: subscribers only react to its arrival.
 */
package events

import app.eventbus.BusEvent

class CountDownStartEvent : BusEvent()
