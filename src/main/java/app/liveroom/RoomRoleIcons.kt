/*
 * Chooses which role badge a member shows in the current live room. updateRoleIcon gives priority
 * to the room-owner badge on roleIcon and otherwise hands off to setFishingIcon. setFishingIcon
 * prefers the fishing-meng badge over the plain meng badge, or hides the view. Eligibility reads
 * the global DranoLorState.currentRoom and MemberSession.uid, so results follow the joined room
 * and the logged-in user, and are false when no room is current.
 */
package app.liveroom

import android.view.View
import android.widget.ImageView
import app.mentor.MemberAcceptStudentRules
import app.session2.MemberSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState

/**
 * At most one of the two views is left visible: each branch hides the other view.
 */
fun updateRoleIcon(roleIcon: ImageView?, fishingMengIcon: ImageView?, member: Member?) {
    if (member != null && member.isFemaleRoomOwnerEligible()) {
        roleIcon?.setImageResource(R.drawable.live_ic_room_loft)
        roleIcon?.visibility = View.VISIBLE
        fishingMengIcon?.visibility = View.GONE
    } else {
        roleIcon?.visibility = View.GONE
        fishingMengIcon?.setFishingIcon(member)
    }
}

/**
 * Order matters: the fishing check comes first, and isPlainMeng also excludes fishing, so the two
 * visible branches cannot both match.
 */
fun ImageView.setFishingIcon(member: Member?) {
    when {
        member != null && member.isFishingMengNew() -> {
            setImageResource(R.drawable.community_ic_fish_head2)
            visibility = View.VISIBLE
        }

        member != null && member.isPlainMeng() -> {
            setImageResource(R.drawable.live_ic_meng_member)
            visibility = View.VISIBLE
        }

        else -> {
            visibility = View.GONE
        }
    }
}

/**
 * All checks must pass: female, accepted by MemberAcceptStudentRules, a current room in one of the
 * two modes, and ownership of that room.
 */
fun Member.isFemaleRoomOwnerEligible(): Boolean {
    if (!isFemale()) {
        return false
    }
    if (!MemberAcceptStudentRules.isAcceptable(this)) {
        return false
    }
    val currentRoom = DranoLorState.currentRoom ?: return false
    // Only room modes 24 and 20 qualify, and only for the room's owner
    val mode = currentRoom.mode
    if (mode != DranoLorRoom.ROOM_MODE_THREE && mode != DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM) {
        return false
    }
    // Ownership is checked for MemberSession.uid, not for this member, so the result depends on
    // who is logged in.
    return currentRoom.checkIsOwner(MemberSession.uid)
}

fun Member.isFishingMengNew(): Boolean {
    // The flag must be exactly 1; any other value fails.
    if (!isMale() || is_fishing_meng_new != 1) {
        return false
    }
    val currentRoom = DranoLorState.currentRoom ?: return false
    // Only room modes 24 and 20 qualify, and only for the room's owner
    val mode = currentRoom.mode
    if (mode != DranoLorRoom.ROOM_MODE_THREE && mode != DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM) {
        return false
    }
    return currentRoom.checkIsOwner(MemberSession.uid)
}

/**
 * A plain meng badge requires is_meng_new_b() and neither of the other two badges.
 */
fun Member.isPlainMeng(): Boolean {
    return is_meng_new_b() && !isFishingMengNew() && !isFemaleRoomOwnerEligible()
}

/** The same checks for callers that name them through RoomRoleIcons. */
object RoomRoleIcons {
    /**
     * The fully qualified name targets the top-level function; an unqualified call inside the
     * object would resolve to this member and recurse.
     */
    fun updateRoleIcon(roleIcon: ImageView?, fishingMengIcon: ImageView?, member: Member?) =
        app.liveroom.updateRoleIcon(roleIcon, fishingMengIcon, member)
    fun setFishingIcon(view: ImageView, member: Member?) = view.setFishingIcon(member)
    fun isFemaleRoomOwnerEligible(member: Member): Boolean = member.isFemaleRoomOwnerEligible()
    fun isFishingMengNew(member: Member): Boolean = member.isFishingMengNew()
}
