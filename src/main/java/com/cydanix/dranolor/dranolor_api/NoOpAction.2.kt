package com.cydanix.dranolor.dranolor_api

/** 红包雨排行弹窗绑定的空回调 */
internal object NoOpAction : () -> Unit {
    /**
     * Does nothing. The rank dialog is bound with this as its callback.
     */
    override fun invoke() {}
}
