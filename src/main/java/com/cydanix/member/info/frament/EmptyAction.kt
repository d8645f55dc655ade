/*
 * A shared no-argument callback whose invoke does nothing at all.
 */
package com.cydanix.member.info.frament

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
