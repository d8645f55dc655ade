/*
 * Bus event carrying an integer action code and a CDN URL string.
 */
package app.model

import app.eventbus.BusEvent

class ActionUrlBean(
    var action: Int,
    var cdnUrl: String,
) : BusEvent()
