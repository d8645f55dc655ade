/*
 * Copies a message member bean's fields into a new core Member; a null bean yields a Member of
 * defaults, with sex -1 and age 0.
 */
package app.animation

import com.cydanix.core.common.data.member.Member
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean

object MemberMapper {

    fun toMember(member: MessageMemberBean?): Member {
        return Member().apply {
            nickname = member?.nick_name
            avatar = member?.avatar_url
            sex = member?.sex ?: -1
            age = member?.age ?: 0
            // A null bean or member_id becomes the text "null", not an empty string.
            member_id = member?.member_id.toString()
            id = member?.id
            avatar_open = member?.avatar_open
        }
    }
}
