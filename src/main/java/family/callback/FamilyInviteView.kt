package family.callback

/**
 * Each call takes the familyId first, then a userId or the refresh flag.
 */
interface FamilyInviteView {
    fun onInviteSuccess(familyId: String?, userId: String?)
    fun onInviteFailed(familyId: String?, userId: String?)
    fun onJoinResult(familyId: String?, isRefresh: Boolean)
}
