/*
 * Bus event with no payload; TeenModeManager posts one every 5 seconds outside curfew.
 */
package app.model

import app.eventbus.BusEvent

class ReloadSignal : BusEvent()
