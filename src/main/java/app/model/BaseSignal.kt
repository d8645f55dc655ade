/*
 * Bus event with no data; subscribers react only to its type.
 */
package app.model

import app.eventbus.BusEvent

class BaseSignal : BusEvent()
