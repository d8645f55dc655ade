/*
 * Final bus event with no fields; only its type carries meaning.
 */
package ralterex

import app.eventbus.BusEvent

class NotificationPlaceholder : BusEvent()
