package family.callback

/**
 * Failure reports carry a provider string alongside the message.
 */
interface FamilyInviteView {
    fun onInviteSuccess(message: String?, id: String?)
    fun onInviteFailed(message: String?, provider: String?)
    fun onJoinResult(message: String?, accept: Boolean)
}
