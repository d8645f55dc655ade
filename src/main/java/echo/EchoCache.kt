/*
 * Defines a bus event with no payload, so only its type is passed along.
 */
package echo

import app.eventbus.BusEvent

class EchoCache: BusEvent()
