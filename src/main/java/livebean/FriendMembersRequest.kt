package livebean

import com.cydanix.core.common.data.live.DranoLorMember

/** Members info of the room with the view case it was fetched for (0 all, 1 given uids, 2 on-mic refresh). */
data class FriendMembersRequest(
    private val members: ArrayList<DranoLorMember>?,
    private val type: Int,
) {
    fun membersInfo(): ArrayList<DranoLorMember>? = members
    fun viewData(): Int = type
}
