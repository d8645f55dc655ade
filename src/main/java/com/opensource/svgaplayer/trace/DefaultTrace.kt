/*
 * Default ISvgaTrace: it fills a new map through the optional builder, then logs the event name
 * with only the map's "name" and "error" entries, at error level.
 */
package com.opensource.svgaplayer.trace

import logging.Logger2

class DefaultTrace: ISvgaTrace {

    private val TAG = DefaultTrace::class.java.simpleName

    override fun track(eventName: String, init: (HashMap<String, String>.() -> Unit)?) {
        val params = HashMap<String, String>()
        init?.invoke(params)
        Logger2.error(TAG, "track:: eventName=$eventName, svgaName=${params["name"]}, error=${params["error"]}")
    }
}
