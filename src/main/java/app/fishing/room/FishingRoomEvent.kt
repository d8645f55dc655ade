/*
 * Declares a field-less event type for the app event bus.
 */
package app.fishing.room

import app.eventbus.BusEvent

class FishingRoomEvent : BusEvent()
