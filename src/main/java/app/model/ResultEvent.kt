/*
 * Reports an outcome as a success flag with a required reason string.
 */
package app.model

import app.eventbus.BusEvent

class ResultEvent(val success: Boolean, val reason: String) : BusEvent()
