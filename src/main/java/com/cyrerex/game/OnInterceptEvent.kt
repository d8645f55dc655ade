/*
 * Keeps an intercepted event's JSON and writes it unparsed to the debug log when invoked.
 */
package com.cyrerex.game

import logging.Logger2

class OnInterceptEvent(
    private val json: String,
) : () -> Unit {
    override fun invoke() {
        // Native 不处理拦截事件，仅打日志
        Logger2.d("CyrerexGardenGameNativeFragment", "onInterceptEvent: json=$json")
    }
}
