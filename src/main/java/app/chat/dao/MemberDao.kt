/*
 * Room data access for the member table of MessageMemberBean rows, looked up by their id column.
 * Inserts replace rows whose key clashes, so a member can be saved again to refresh it. The update
 * queries change only the named columns in place and do nothing when no row has the given id.
 */
package app.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean

@Dao
interface MemberDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMember(member: MessageMemberBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMembers(list: List<MessageMemberBean>)

    /**
     * Returns null when no row matches, and also when m_id is null, because SQL equality with NULL
     * is never true.
     */
    @Query("SELECT * FROM member WHERE id = :m_id")
    fun getMemberById(m_id: String?): MessageMemberBean?

    @Query("update member set avatar_url = :avatar, nick_name = :nickname where id=:memberId")
    fun updateAvatarAndNickname(avatar: String, nickname: String, memberId: String)

    @Query("update member set nick_name = :nickname where id=:memberId")
    fun setNickname(nickname: String, memberId: String)
    @Query("update member set online = :online where id=:memberId")
    fun setOnline(memberId: String, online: Int)

    @Query("update member set avatar_open = :avatar_open where id=:memberId")
    fun setAvatarOpen(avatar_open: String, memberId: String)

    /**
     * Ids with no stored row are skipped, so the result can be shorter than the input list.
     */
    @Query("SELECT * FROM member WHERE id IN (:ids)")
    fun getMembersByIds(ids: MutableList<String>): List<MessageMemberBean>

    /**
     * A null argument writes NULL into its column rather than keeping the stored value.
     */
    @Query("update member set intimacy_relation = :intimacyRelation, relation = :relation, is_mentor = :isMentor, is_playmate = :isPlaymate, siminfo_updated_at = :siminfoUpdatedAt where id = :memberId")
    fun updateSimInfo(
        memberId: String,
        intimacyRelation: Int?,
        relation: Int?,
        isMentor: Boolean?,
        isPlaymate: Boolean?,
        siminfoUpdatedAt: Long
    )
}
