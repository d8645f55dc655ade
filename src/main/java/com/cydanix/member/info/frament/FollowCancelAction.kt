/*
 * A callback whose invoke does nothing; FollowRequiredDialog binds it to its negative button.
 */
package com.cydanix.member.info.frament

internal object FollowCancelAction : () -> Unit {
    override fun invoke() {
    }
}
