package family.callback

interface FamilyTargetCallback {

    /**
     * familyId is nullable, so handle a null id.
     */
    fun fetchMemberList(familyId: String?)

}
