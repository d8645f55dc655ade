/*
 * Reporting hook that takes an event name and an optional builder that fills string parameters.
 */
package com.opensource.svgaplayer.trace

interface ISvgaTrace {

    fun track(eventName: String, init: (HashMap<String, String>.() -> Unit)? = null)

}
