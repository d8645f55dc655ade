/*
 * Captures a route string when built and writes it to the debug log each time it is invoked.
 */
package com.cyrerex.game

import logging.Logger2

class HandleCocosJumpRoute(
    private val jumpRoute: String
) : () -> Unit {
    override fun invoke() {
        // Native 不处理 Cocos 跳转路由，仅打日志
        Logger2.d("CyrerexGardenGameNativeFragment", "handleCocosJumpRoute: jumpRoute=$jumpRoute")
    }
}
