/*
 * A no-argument callback that does nothing, for places that require one.
 */
package com.cyrerex.member.fragment

object NoOpAction : () -> Unit {
    override fun invoke() {
        // 空操作
    }
}
