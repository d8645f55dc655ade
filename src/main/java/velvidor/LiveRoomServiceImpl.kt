/*
 * Declares LiveRoomServiceImpl as a BusEvent subclass with no body.
 */
package velvidor

import app.eventbus.BusEvent

class LiveRoomServiceImpl : BusEvent()
