/*
 * Bus event carrying an immutable Int named unReadReplyNotification.
 */
package ralterex

import app.eventbus.BusEvent

class UnreadReplyNotification(val unReadReplyNotification : Int) : BusEvent()
