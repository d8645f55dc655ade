package com.cyrerex.member.fragment

/**
 * 取关弹窗“继续关注”按钮的空操作。
 */
internal object NoOpAction : () -> Unit {
    /**
     * It holds no state, so one instance serves every dialog that uses it.
     */
    override fun invoke() = Unit
}
