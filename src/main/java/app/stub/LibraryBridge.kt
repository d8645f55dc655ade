/*
 * Declares a bus event type that adds no fields of its own.
 */
package app.stub

import app.eventbus.BusEvent

class LibraryBridge : BusEvent()
