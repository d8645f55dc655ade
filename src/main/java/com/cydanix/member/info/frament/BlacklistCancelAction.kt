/*
 * A callback whose invoke does nothing; RelationMenuHandler binds it to the blacklist dialog's
 * negative button.
 */
package com.cydanix.member.info.frament

internal object BlacklistCancelAction : () -> Unit {
    override fun invoke() {
    }
}
