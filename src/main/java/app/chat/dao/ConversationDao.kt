package app.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.sim.LazySimInfoCandidate
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.ConversationMemberBean

@Dao
interface ConversationDao {
    /**
     * Only conversations with an empty parent are returned, so nested rows are left out. Only
     * hide_flag 0 counts as visible. The result has no ORDER BY.
     */
    @Query("select * from conversation where conversation_type = :normalType and hide_flag = 0 and parent = ''")
    fun getAllNormalConversations(normalType: String = "Normal"): List<ConversationBean>


    /**
     * REPLACE deletes any row with the same primary key and inserts the new one, so fields left
     * unset on the bean overwrite the stored values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversation(conversation: ConversationBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversations(conversations: List<ConversationBean>)

    /**
     * Deletes only conversation rows. Their messages stay until MsgDao removes them by
     * conversation id.
     */
    @Query("DELETE FROM conversation WHERE id in (:conversationIds)")
    fun deleteConversations(conversationIds: MutableList<String>)

    /**
     * Ordered by rank first, then last_msg_time, newest first. offset counts rows, not pages: page
     * 2 with pageSize 20 needs offset 40. The LEFT join keeps conversations that have no member
     * row, with null member columns.
     */
    @Query("SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,hall_type,intimacy_relation,relation,is_mentor,is_playmate FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=:is_hide and parent = '' and in_message_box = 0 order by rank desc ,last_msg_time desc limit :pageSize offset :offset")
    fun getConversationMembersPage(is_hide: Int, pageSize: Int, offset: Int): List<ConversationMemberBean>

    @Query("select * from conversation where id=:id")
    fun getConversationById(id: String): ConversationBean?

    @Query("select * from conversation where user_id = :userId limit 1")
    fun getConversationByUserId(userId: String): ConversationBean?

    /**
     * 按昵称关键字或 mirrorUserList 中的成员搜索会话，extMemberList 中的成员即使隐藏也返回
     */
    @Query("SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status FROM conversation  LEFT join member on conversation.user_id=member.id where (nick_name like '%' || :keywords1 || '%' or member.id in (:mirrorUserList)) and parent = '' and (hide_flag = 0 or member.id in (:extMemberList)) order by rank desc ,last_msg_time desc")
    fun searchConversationMembers(
        keywords1: String,
        mirrorUserList: MutableList<String>,
        extMemberList: MutableList<String>
    )
            : List<ConversationMemberBean>

    /**
     * The keyword and the visibility test must both hold. A hidden conversation is still returned
     * when its member id is in extMemberList. % and _ in keywords act as LIKE wildcards.
     */
    @Query("SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status FROM conversation  LEFT join member on conversation.user_id=member.id where nick_name like '%' || :keywords || '%'and parent = '' and (hide_flag = 0 or member.id in (:extMemberList))  order by rank desc ,last_msg_time desc")
    fun searchVisibleConversationMembers(keywords: String, extMemberList: MutableList<String>): List<ConversationMemberBean>

    /**
     * Every listing query treats only 0 as visible, so any other value hides the conversation.
     */
    @Query("update  conversation set hide_flag = :is_hide where id = :conversationId")
    fun setConversationHidden(conversationId: String, is_hide: Int)


    @Query(
        "\n" +
                "        SELECT conversation.* FROM conversation\n" +
                "        INNER JOIN member ON conversation.user_id = member.id\n" +
                "        WHERE conversation.conversation_type = :familyType\n" +
                "          AND member.member_id = :roomMemberId\n" +
                "        LIMIT 1\n" +
                "        "
    )
    /**
     * roomMemberId is matched against member.member_id, not member.id. The INNER join means a
     * conversation with no member row is never found.
     */
    fun getFamilyEntranceByRoomMemberId(roomMemberId: Int, familyType: String = "FamilyEntranceType"): ConversationBean?


    @Query("update conversation set unreadCount = :count, member_read_at = :memberReadAt where id = :conversationId")
    fun setUnreadAndMemberReadAt(conversationId: String, count: Int, memberReadAt: String)

    @Query("update  conversation set unreadCount = :count where id = :conversationId")
    fun setUnreadCount(conversationId: String, count: Int)

    /**
     * Also updates hidden and message-box conversations, so this covers more rows than the unread
     * sums count.
     */
    @Query("update  conversation set unreadCount = :count where conversation_type not in (:conversationTypes)")
    fun setUnreadCountExcludingTypes(count: Int, conversationTypes: List<String>)

    /**
     * The unreadCount > 0 filter keeps zero or negative counts out of the total. Hidden and
     * message-box conversations are not counted.
     */
    @Query("select sum(unreadCount) from conversation where unreadCount > 0 and hide_flag = 0 and in_message_box = 0")
    fun sumUnreadCount(): Int

    @Query("select sum(unreadCount) from conversation where unreadCount > 0 and hide_flag = 0 and in_message_box = 0 and conversation_type != :conversationType")
    fun sumUnreadCountExcludingType(conversationType: String): Int

    @Query("select sum(unreadCount) from conversation where unreadCount > 0 and hide_flag = 0 and in_message_box = 0 and conversation_type not in (:conversationTypes)")
    fun sumUnreadCountExcludingTypes(conversationTypes: List<String>): Int

    /**
     * Counts visible, top-level Normal conversations whose in_message_box is 1.
     */
    @Query("select count(*) from conversation where hide_flag = 0 and parent = '' and in_message_box = 1 and conversation_type = :normalType")
    fun getMessageBoxCount(normalType: String = "Normal"): Int

    /**
     * 根据会话ID查询会话及其成员信息
     */
    @Query("SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,hall_type,intimacy_relation,relation,is_mentor,is_playmate FROM conversation LEFT join member on conversation.user_id=member.id where conversation.id in (:ids)")
    fun getConversationMembersByIds(ids: MutableList<String>): List<ConversationMemberBean>


    /**
     * rank sorts ahead of last_msg_time in every page query, so a higher rank lifts a conversation
     * above newer ones.
     */
    @Query("update conversation set rank = :rank , target_read_at = :target_read_at where id=:conversationId")
   fun setRankAndTargetReadAt(conversationId: String, rank: Int, target_read_at: String)


    /**
     * Same columns and order as getConversationMembersPage, limited to visible message-box
     * conversations.
     */
    @Query("SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,hall_type,intimacy_relation,relation,is_mentor,is_playmate FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=0 and parent = '' and in_message_box = 1 order by rank desc ,last_msg_time desc limit :pageSize offset :offset")
    fun getMessageBoxMembersPage(pageSize: Int, offset: Int): List<ConversationMemberBean>

    /**
     * Same order as the main list, so the ids follow its top rows. Conversations with an empty
     * user_id are skipped.
     */
    @Query("select user_id from conversation where conversation_type = :normalType and hide_flag = 0 and parent = '' and user_id != '' order by rank desc, last_msg_time desc limit :limit")
    fun getTopNormalConversationUserIds(
        limit: Int,
        normalType: String = "Normal"
    ): List<String>

    /**
     * The column aliases let Room map each row onto LazySimInfoCandidate. The filter and order
     * match getTopNormalConversationUserIds, so pages line up with that list.
     */
    @Query("SELECT conversation.user_id AS user_id, conversation.last_msg_time AS last_msg_time FROM conversation WHERE conversation.conversation_type = :normalType AND conversation.hide_flag = 0 AND conversation.parent = '' AND conversation.user_id != '' ORDER BY conversation.rank DESC, conversation.last_msg_time DESC LIMIT :limit OFFSET :offset")
    fun getLazySimInfoCandidates(
        offset: Int,
        limit: Int,
        normalType: String = "Normal"
    ): List<LazySimInfoCandidate>

    @Query("update conversation set msg_preview = :preview where id = :conversationId")
    fun setMsgPreview(conversationId: String, preview: String)

    @Query("DELETE FROM conversation WHERE id = :conversationId")
    fun deleteConversation(conversationId: String)

}
