/*
 * Open bus event with no fields that other event classes can extend.
 */
package ralterex

import app.eventbus.BusEvent

open class NotificationBase : BusEvent()
