package family.callback

/**
 * Each call takes the familyId first, then a userId or the refresh flag.
 */
interface FamilyInviteView {
    fun inviteMember(familyId: String?, userId: String?)
    fun acceptJoin(familyId: String?, userId: String?)
    fun fetchInviteList(familyId: String?, isRefresh: Boolean)
}
