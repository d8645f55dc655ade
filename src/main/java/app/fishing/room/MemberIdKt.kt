/*
 * Reads the session member's id string and, when present, converts it with ParseUtils.parseLong.
 */
package app.fishing.room

import app.session2.MemberSession
import app.kit.ParseUtils

fun currentMemberId(): Long? {
    return MemberSession.storage.getMember().member_id?.let { ParseUtils.parseLong(it) }
}
