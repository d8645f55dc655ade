/*
 * Room data access for the msg table, holding MsgBean rows per conversation and ordered by
 * created_at. The paged reads left-join each message to its sender's member row, return
 * MsgMemberBean, and leave out messages whose meta_type is 'Empty'. Inserts replace rows whose key
 * clashes.
 */
package app.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgMemberBean

@Dao
interface MsgDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(msg: MsgBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(list: List<MsgBean>)
    @Query("delete from msg where conversation_id=:conversationId")
    fun deleteMessagesByConversationId(conversationId: String)

    @Query("delete from msg where id=:msgId")
    fun deleteMessage(msgId: String)

    @Query("delete from msg where conversation_id in (:conversationIds)")
    fun deleteMessagesByConversationIds(conversationIds: List<String>)

    @Query("select * from msg where conversation_id=:conversationId order by created_at desc limit 1")
    fun getLatestMessage(conversationId: String): MsgBean?

    @Query("select * from msg where id=:id")
    fun getMessageById(id: String):MsgBean?

    @Query("update msg set msg_lock = :msg_lock where id=:msg_id")
    fun setMsgLock(msg_lock:Int,msg_id:String)
    @Query("update msg set add_integral = :add_integral where id=:msg_id")
    fun setAddIntegral(add_integral:String,msg_id:String)

    /**
     * Loads the next older page: messages created strictly before msg_id, newest first, at most
     * page rows. Messages sharing msg_id's created_at are left out. If msg_id is not stored, the
     * subquery gives NULL, no row compares true, and the list is empty.
     */
    @Query("SELECT msg.* ,nick_name,sex,age,avatar_url,icon_status FROM msg left join member on msg.member_id = member.id where conversation_id=:conversationId and  meta_type != 'Empty' and created_at< (SELECT created_at FROM msg WHERE id = :msg_id) order by created_at desc limit :page")
    fun getMessageMembersBefore(conversationId: String, msg_id: String, page:Int?): List<MsgMemberBean>


    /**
     * There is no ORDER BY, so SQLite decides which matching rows fill the limit.
     */
    @Query("SELECT * FROM msg WHERE meta_type=:msgType and msg_source=:msgSource limit :limit")
    fun getMessagesByMetaType(msgType: String, msgSource: Int, limit: Int): MutableList<MsgBean>


    /**
     * First page: the newest page messages. The left join keeps messages whose sender has no
     * member row, with the member columns null.
     */
    @Query("select msg.* ,nick_name,sex,age,avatar_url,icon_status from msg left join member on msg.member_id = member.id where conversation_id=:conversationId and meta_type != 'Empty' order by created_at desc limit :page")
    fun getMessageMembersPage(conversationId: String, page: Int?):List<MsgMemberBean>

    @Query("SELECT * FROM msg WHERE id =:msg_id")
    fun getMessageByMsgId(msg_id: String):MsgBean?

    /** The stored red package messages (their conversation ids mark the list rows). */
    @Query("SELECT * FROM msg WHERE meta_type = :metaType")
    fun queryRedPackageMsgs(metaType: String = "RedPackage"): List<MsgBean>

    /**
     * Returns the id of the oldest message by created_at, or null when the conversation has none.
     */
    @Query("SELECT id FROM msg WHERE conversation_id =:conversationId order by created_at LIMIT 1")
    fun getFirstMessageId(conversationId: String): String?
}
