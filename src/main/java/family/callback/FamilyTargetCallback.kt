package family.callback

interface FamilyTargetCallback {

    /**
     * targetId is nullable, so handle a null selection.
     */
    fun onTargetSelected(targetId: String?)

}
