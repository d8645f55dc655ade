/*
 * Holds database write actions for conversation previews and stored last messages. Each action is
 * a function object that takes an AppDatabase, and its holder runs it later. Most message updaters
 * work the same way: find the stored message by id, decrypt it in place, parse its JSON content
 * into a bean, change one field, write the bean's string form back, re-encrypt it and save it.
 * When a lookup misses, the action ends with no write.
 */
package app.badge

import android.os.Handler
import android.os.Looper
import app.chat.model.ChatFrom
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.GroupInviteCard
import com.cydanix.msg.msg_common.msg.bean.Image
import com.cydanix.msg.msg_common.msg.bean.QuitFamilyCard
import app.eventbus.EventBus
import app.kit.JsonUtils
import logging.Logger2

object ConversationBadgeRepository {

    /**
     * Skips the write when no conversation matches roomId, or when the stored preview already
     * equals the new text.
     */
    class MessagePreviewUpdater(
        private val roomId: String,
        private val preview: String
    ) : (AppDatabase) -> Unit {

        override fun invoke(db: AppDatabase) {
            val conversation = db.findConversation(roomId) ?: return
            if (conversation.msg_preview == preview) {
                return
            }
            db.conversationDao().updatePreview(conversation.id, preview)
        }
    }

    /**
     * Hands msgId and value straight to updateField, with no lookup or decryption.
     */
    class MessageFieldUpdater(
        private val msgId: String,
        private val value: String
    ) : (AppDatabase) -> Unit {

        override fun invoke(db: AppDatabase) {
            db.lastMsgIdDao().updateField(msgId, value)
        }
    }

    class ConversationTypeUpdater(private val type: Int, private val id: String)
        : (AppDatabase) -> Unit {

        override fun invoke(db: AppDatabase) {
            db.lastMsgIdDao().updateType(type, id)
        }
    }

    /**
     * Copies only risk_content from riskImage onto the stored image, so a null riskImage sets that
     * field to null.
     */
    class ImageRiskUpdater(private val msgId: String, private val riskImage: Image?)
        : (AppDatabase) -> Unit {

        override fun invoke(db: AppDatabase) {
            val lastMsg = db.lastMsgIdDao().findMsg(msgId) ?: return
            // Content is stored encrypted, so it must be decrypted before JSON parsing and
            // re-encrypted before updateMsg; otherwise the code would parse ciphertext or store
            // plaintext.
            ChatCipherUtil.decryptMsg(lastMsg)
            val image = JsonUtils.fromJson(lastMsg.content, Image::class.java)
            image?.risk_content = riskImage?.risk_content
            lastMsg.content = image?.toString()
            ChatCipherUtil.encryptMsg(lastMsg)
            db.lastMsgIdDao().updateMsg(lastMsg)
        }
    }

    /**
     * Nothing is written if the message is missing or its content does not parse as Image.
     */
    class MsgContentUpdater(private val msgId: String, private val content: String)
        : (AppDatabase) -> Unit {

        override fun invoke(db: AppDatabase) {
            val lastMsg = db.lastMsgIdDao().findMsg(msgId) ?: return
            ChatCipherUtil.decryptMsg(lastMsg)
            val image = JsonUtils.fromJson(lastMsg.content, Image::class.java)
            image?.let {
                it.content = content
                lastMsg.content = it.toString()
                ChatCipherUtil.encryptMsg(lastMsg)
                db.lastMsgIdDao().updateMsg(lastMsg)
            }
        }
    }

    /**
     * Uses the same decrypt, edit and re-encrypt cycle, applied to a QuitFamilyCard's status.
     */
    class QuitFamilyStatusUpdater(private val msgId: String, private val status: String)
        : (AppDatabase) -> Unit {

        override fun invoke(db: AppDatabase) {
            val lastMsg = db.lastMsgIdDao().findMsg(msgId) ?: return
            ChatCipherUtil.decryptMsg(lastMsg)
            val quitFamilyCard = JsonUtils.fromJson(lastMsg.content, QuitFamilyCard::class.java)
            quitFamilyCard?.let {
                it.status = status
                lastMsg.content = it.toString()
                ChatCipherUtil.encryptMsg(lastMsg)
                db.lastMsgIdDao().updateMsg(lastMsg)
            }
        }
    }

    /**
     * Writes only when the decrypted content parses as GroupInviteCard.
     */
    class GroupInviteAcceptUpdater(private val msgId: String, private val acceptType: String)
        : (AppDatabase) -> Unit {

        override fun invoke(db: AppDatabase) {
            val lastMsg = db.lastMsgIdDao().findMsg(msgId) ?: return
            ChatCipherUtil.decryptMsg(lastMsg)
            val groupInviteCard = JsonUtils.fromJson(lastMsg.content, GroupInviteCard::class.java)
            groupInviteCard?.let {
                it.accept_type = acceptType
                lastMsg.content = it.toString()
                ChatCipherUtil.encryptMsg(lastMsg)
                db.lastMsgIdDao().updateMsg(lastMsg)
            }
        }
    }

    /**
     * A non-null detail is stored together with the status; a null detail calls updateStatusOnly.
     */
    class ConversationStatusUpdater(private val detail: String?, private val roomId: String, private val status: Int)
        : (AppDatabase) -> Unit {

        override fun invoke(db: AppDatabase) {
            if (detail != null) {
                db.conversationDao().updateStatus(roomId, status, detail)
            } else {
                db.conversationDao().updateStatusOnly(roomId, status)
            }
        }
    }

    /**
     * Keys are tried in insertion order, and the first key whose conversation has a non-blank
     * user_id decides the result. For example, with keys [a, b], where a has no conversation and b
     * maps to user u7, a is skipped, u7 gets the nickname, and the loop stops.
     */
    class FamilyNicknameUpdater(
        private val keys: LinkedHashSet<String>,
        private val nickname: String,
        private val roomId: String,
        private val familyId: String,
    ) : (AppDatabase) -> Any {

        override fun invoke(db: AppDatabase): Any {
            var hit = false
            for (key in keys) {
                val conversation = db.findConversation(key)
                val userId = conversation?.user_id ?: continue
                if (userId.isBlank()) {
                    continue
                }
                val roomMember = db.memberDao().findByUserId(userId)
                val oldNick = roomMember?.nick_name
                // A nickname that already matches counts as a hit without a write.
                if (oldNick == nickname) {
                    hit = true
                    break
                }
                db.memberDao().updateNickname(userId, nickname)
                hit = true
                Logger2.debug(
                    TAG,
                    "updateFamilyEntranceNicknameByRoomId key=" +
                        key +
                        " roomId=" +
                        roomId +
                        " familyId=" +
                        familyId +
                        " userId=" +
                        userId +
                        " nick=" +
                        nickname,
                )
                break
            }
            // hit stays false when no key has a conversation with a non-blank user_id, and also
            // when keys is empty.
            if (!hit) {
                Logger2.debug(
                    TAG,
                    "updateFamilyEntranceNicknameByRoomId miss roomId=" +
                        roomId +
                        " familyId=" +
                        familyId +
                        " (override kept for sync/list)",
                )
            }
            // The title refresh is posted to the main thread whether or not a write happened; the
            // method returns post's Boolean result.
            return Handler(Looper.getMainLooper()).post {
                FamilyNicknameUpdater.showFamilyTitle()
            }
        }

        companion object {
            fun showFamilyTitle() {
                EventBus.post(ChatFrom("family_title"))
            }
        }
    }
}
