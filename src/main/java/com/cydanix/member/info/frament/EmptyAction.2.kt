package com.cydanix.member.info.frament

/**
 * 空操作
 */
internal object EmptyAction: () -> Unit {
    /**
     * Deliberately does nothing; use it wherever a no-op callback is required.
     */
    override fun invoke() {

    }
}
