/*
 * Zero-argument action that does nothing when invoked.
 */
package com.cydanix.dranolor.dranolor_api

/** 红包雨排行弹窗绑定的空回调 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
