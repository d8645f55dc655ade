/*
 * Room entity for the member table, keyed by the string id. It stores member profile fields, and
 * toMember turns a row into a Member.
 */
package com.cydanix.msg.msg_common.msg.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.core.common.bean.BaseBean

/**
 * The unique index on id means a second row with the same id conflicts on insert.
 */
@Entity(
    tableName = "member", indices = [Index(
        value = ["id"],
        unique = true
    )]
)
class MessageMemberBean : BaseBean() {
    @PrimaryKey
    var id: String = ""
    var member_id: Int = -1
    var avatar_url: String? = null
    var avatar_open: Boolean? = null
    var nick_name: String? = null
    var age: Int = 0
    var sex: Int = -1
    /**
     * JvmField exposes is_mentor and is_playmate as plain Java fields without getters.
     */
    @JvmField
    var is_mentor: Boolean? = null
    @JvmField
    var is_playmate: Boolean? = null
    var online: Int = 0
    /**
     * Fields marked Ignore are not columns, so they stay null after a row is loaded.
     */
    @Ignore
    var stateInfo: MemberStateExtModel? = null
    @Ignore
    var activeRecent: Boolean? = null
    /** The member's mount (decoration); not stored. */
    @Ignore
    var mount: MemberMount? = null
    var hall_type: Int? = null
    var intimacy_relation: Int? = null
    var siminfo_updated_at: Long = 0L
    var icon_status: IconStatus? = null
    var relation: Int? = null

    /**
     * Builds a new Member from identity, profile and avatar fields. member_id becomes its decimal
     * string, so the default -1 becomes "-1", and avatar_url fills both avatar and avatar_url.
     * online, is_mentor, relation and the other remaining fields are not copied.
     */
    fun toMember(): Member = Member().also {
        it.id = id
        it.member_id = member_id.toString()
        it.nickname = nick_name
        it.sex = sex
        it.age = age
        it.avatar_url = avatar_url
        it.avatar = avatar_url
        it.avatar_open = avatar_open
        it.hall_type = hall_type
    }

}
