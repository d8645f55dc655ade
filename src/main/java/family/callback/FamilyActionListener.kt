/*
 * Declares family operations by room id, mirroring FamilyApi requests such as applying, summoning
 * and fetching info, plus an onDestroy hook.
 */
package family.callback

interface FamilyActionListener {
    fun fetchFamilyInfo(roomId: String?)
    fun handleApplyJoin(roomId: String?, uniqueId: String?, msgId: String?, accept: Boolean)
    fun showMentorDialog()
    fun applyJoin(roomId: String?)
    fun summonMembers(roomId: String?, content: String?)
    fun applyJoinNew(roomId: String?)
    fun onDestroy()
}
