/*
 * A BusEvent with no data; receivers react to its type alone.
 */
package model

import app.eventbus.BusEvent

class CheckInviteCodeEvent : BusEvent()
