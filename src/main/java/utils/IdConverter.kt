package utils

import dranolor.state.DranoLorState

/** Turns a room member's id (the id voice and seats use) into another of the member's ids. */
object IdConverter {
    enum class IdType { MEMBER }

    /** The id of [type] of the current room's member whose id is [id], or null when the room has no such member. */
    fun convertId(id: String?, type: IdType): String? {
        val member = DranoLorState.currentRoom?.getMemberById(id) ?: return null
        return when (type) {
            IdType.MEMBER -> member.member_id
        }
    }
}
