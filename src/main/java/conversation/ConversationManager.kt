package conversation

import com.cydanix.msg.msg_common.database.AppDatabase

object ConversationManager {

    /** A renamed family room: its entrance conversation (keyed by the room id) shows the new name. */
    fun addFamilyEntranceKeys(roomId: String, roomName: String) {
        AppDatabase.execute { db ->
            val entrance = db.conversationDao().getConversationById(roomId)
            if (entrance?.conversation_type == "FamilyEntranceType" && entrance.user_id.isNotBlank()) {
                db.memberDao().setNickname(roomName, entrance.user_id)
            }
        }
    }
}
