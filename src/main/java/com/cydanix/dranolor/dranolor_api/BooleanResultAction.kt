/*
 * Singleton Boolean callback that accepts a result and does nothing.
 */
package com.cydanix.dranolor.dranolor_api

/** 布尔结果回调的空实现 */
internal object BooleanResultAction : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }
}
