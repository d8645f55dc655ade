/*
 * Requests an invite code; the optional no-argument callback is null by default.
 */
package app.moment.callback3

interface InviteCodeCallback {
    fun getInviteCode(callback: (() -> Unit)? = null)
}
