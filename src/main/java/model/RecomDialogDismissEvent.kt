/*
 * A BusEvent carrying a single isShow flag for its receivers.
 */
package model

import app.eventbus.BusEvent

class RecomDialogDismissEvent(val isShow: Boolean) : BusEvent()
