/*
 * Wraps a MsgBean and exposes its raw fields through typed accessors with defaults. Content is a
 * JSON string whose shape depends on meta_type. Each card getter checks the type; on a match it
 * parses content again with JsonUtils, and on any other type it returns null. Ordering as
 * Timestamped uses the parsed created_at, newest first.
 */
package com.cydanix.msg.msg_common.msg.bean

import android.util.Log

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.bean.BaseBean

import app.model2.Timestamped

import app.kit.JsonUtils

import app.kit.ParseUtils

import java.util.Date

/**
 * Holds no state of its own; every property reads or writes the wrapped bean, so changes are seen
 * by anyone sharing that MsgBean.
 */
class MsgBeanImpl : BaseBean, Timestamped {
    var data: MsgBean

    constructor(data: MsgBean) {
        this.data = data
    }

    /**
     * Compares other against this, which reverses the natural order: with this at 100 ms and other
     * at 200 ms the result is positive, so sorting puts the later message first.
     */
    override fun compareTo(other: Timestamped): Int = other.createdAt.compareTo(createdAt)

    /**
     * Turns a null content into an empty string before parsing; non-null text passes through
     * unchanged.
     */
    private fun strToJson(str: String?): String {
        return str ?: ""
    }

    /**
     * Gives an empty string when meta_type is null, so type checks against it simply fail.
     */
    val msgType: String
        get() = data.meta_type ?: ""

    var selfMemberId: String
        get() = data.member_id ?: ""
        set(memberId) {
            data.member_id = memberId
        }

    val msgId: String
        get() = data.id

    /**
     * Read from the attached conversation object, not from conversation_id. Room does not store
     * conversation and MsgMemberBean.newMsg does not set it, so such messages report an empty id.
     */
    val conversationId: String
        get() = this.data.conversation?.id ?: ""

    /**
     * The conversation's user, or null when no conversation is attached.
     */
    val otherMember: MessageMemberBean?
        get() {
            return this.data.conversation?.user
        }

    val msgSource: Int?
        get() {
            return this.data.msg_source
        }

    val member: MessageMemberBean?
        get() {
            return this.data.member
        }

    var addIntegral: String?
        get() = data.add_integral
        set(addIntegral) {
            this.data.add_integral = addIntegral
        }

    /**
     * 0 when no conversation is attached; otherwise the conversation's own value, which may itself
     * be null.
     */
    val validRounds: Int?
        get() {
            val conversation = this.data.conversation
            return if (conversation != null) conversation.valid_rounds else 0
        }

    /**
     * Overwrites the raw content, so later typed getters parse the new value.
     */
    fun setRiskHint(hint: String?) {
        this.data.content = hint
    }

    /**
     * Same effect as assigning lock.
     */
    fun setLock(lock: Int) {
        this.data.let { it.msg_lock = lock }
    }

    var lock: Int?
        get() = this.data.let {
            it.msg_lock
        }
        set(lock) {
            this.data.msg_lock = lock
        }

    /**
     * A missing created_at gives Date(0), the epoch, so in newest-first order such messages fall
     * behind any message with a later time.
     */
    override val createdAt: Date
        get() = Date(
                this.data.created_at?.let {
                    ParseUtils.parseTime(it)
                } ?: 0L
        )

    fun getMsgPreview(): String {
        return this.data.msg_preview ?: ""
    }

    /**
     * Five meta_type values share the Text shape. Parsing runs on every read and nothing is
     * cached, so each access repeats the JSON work.
     */
    val text: Text?
        get() {
            return if (msgType == "TextDef" || msgType == "DeskTopButtonStep1" || msgType == "DeskTopButtonStep2"
                    || msgType == "DeskTopButtonStep3"
                    || msgType == "DeskTopButtonStep4"
            )
                JsonUtils.fromJson<Text>(strToJson(data.content), Text::class.java)
            else null
        }

    val image: Image?
        get() {
            return if (msgType == "ImageDef")
                JsonUtils.fromJson<Image>(strToJson(data.content), Image::class.java)
            else null
        }

    val audio: Audio?
        get() {
            return if (msgType == "AudioDef")
                JsonUtils.fromJson<Audio>(strToJson(data.content), Audio::class.java)
            else null
        }

    val warningTips: WarningTipsBean?
        get() {
            return if (msgType == "WARNING_TIPS")
                JsonUtils.fromJson<WarningTipsBean>(strToJson(data.content), WarningTipsBean::class.java)
            else null
        }

    val hint: Hint?
        get() {
            if (msgType == "HintDef")
                return JsonUtils.fromJson<Hint>(strToJson(data.content), Hint::class.java)
            return null
        }

    val hintCard: HintCard?
        get() {
            if (msgType == "HintHobby")
                return JsonUtils.fromJson<HintCard>(strToJson(data.content), HintCard::class.java)
            return null
        }

    val riskHint: RiskHint?
        get() {
            if (msgType == "PreventHarassment")
                return JsonUtils.fromJson<RiskHint>(strToJson(data.content), RiskHint::class.java)
            return null
        }

    /**
     * Checks data.meta_type directly rather than msgType; for these non-empty literals the result
     * is the same, since a null type fails either way.
     */
    val controlMsg: ControlMsg?
        get() {
            if (data.meta_type == "ControlCommandMsgDef")
                return JsonUtils.fromJson<ControlMsg>(strToJson(data.content), ControlMsg::class.java)
            return null
        }

    val intimateRoomChatCardMsg: IntimateRoomCard?
        get() {
            // Two meta_type values map to the same card shape.
            if (msgType == "IntimateRoomChatCard" || msgType == "RoomModeCard")
                return JsonUtils.fromJson<IntimateRoomCard>(strToJson(data.content), IntimateRoomCard::class.java)
            return null
        }

    val confessionCardMsg: CpConfessionCard?
        get() {
            if (data.meta_type == "CpConfessCard")
                return JsonUtils.fromJson<CpConfessionCard>(strToJson(data.content), CpConfessionCard::class.java)
            return null
        }

    val buletCardMsg: BulletCard?
        get() {
            if (data.meta_type == "EchoCard")
                return JsonUtils.fromJson<BulletCard>(strToJson(data.content), BulletCard::class.java)
            return null
        }

    val quitFamilyMsg: QuitFamilyCard?
        get() {
            if (data.meta_type == "FamilyQuitCard")
                return JsonUtils.fromJson<QuitFamilyCard>(strToJson(data.content), QuitFamilyCard::class.java)
            return null
        }

    val prologueCard: PrologueCard?
        get() {
            if (msgType == "PrologueCard")
                return JsonUtils.fromJson<PrologueCard>(strToJson(data.content), PrologueCard::class.java)
            return null
        }

    val groupInviteCardMsg: GroupInviteCard?
        get() {
            if (data.meta_type == "MemberGroupJoinCardDef")
                return JsonUtils.fromJson<GroupInviteCard>(strToJson(data.content), GroupInviteCard::class.java)
            return null
        }

    val familyInviteCardMsg: FamilyInviteCard?
        get() {
            if (data.meta_type == "FamilyChatCard")
                return JsonUtils.fromJson<FamilyInviteCard>(strToJson(data.content), FamilyInviteCard::class.java)
            return null
        }

    val inviteIntimacyFriendMsg: MsgInviteIntimacyFriend?
        get() {
            if (data.meta_type == "IntimacyRelationInvitationLetter")
                return JsonUtils.fromJson<MsgInviteIntimacyFriend>(
                    strToJson(data.content),
                    MsgInviteIntimacyFriend::class.java
                )
            return null
        }

    val weddingInviteCardMsg: WeddingInviteCard?
        get() {
            if (data.meta_type == "WeddingInvitationLetter")
                return JsonUtils.fromJson<WeddingInviteCard>(strToJson(data.content), WeddingInviteCard::class.java)
            return null
        }

    val jhRestaurantMicInviteCardMsg: JhRestaurantMicInviteCard?
        get() {
            if (data.meta_type == "JhRestaurantCookInvite")
                return JsonUtils.fromJson<JhRestaurantMicInviteCard>(
                    strToJson(data.content),
                    JhRestaurantMicInviteCard::class.java
                )
            return null
        }

    val jhRestaurantOrderCollabCardMsg: JhRestaurantOrderCollabCard?
        get() {
            if (data.meta_type == "JhRestaurantOrderCollab")
                return JsonUtils.fromJson<JhRestaurantOrderCollabCard>(
                    strToJson(data.content),
                    JhRestaurantOrderCollabCard::class.java
                )
            return null
        }

    /**
     * Logs the message id on every read, including for non-gift types that return null.
     */
    val giftSend: GiftSend?
        get() {
            Log.i("getGiftSend", "gift: ${data.id}")
            // Four meta_type values share the GiftSend shape.
            if (msgType == "ConsumeRecordDef" || msgType == "SendKeepsake" || msgType == "RingGift" || msgType == "ByeByeGift")
                return JsonUtils.fromJson<GiftSend>(strToJson(data.content), GiftSend::class.java)
            return null
        }

    val shituApplyMsg: ShituApplyBean?
        get() {
            if (data.meta_type == "MentorApplyCard")
                return JsonUtils.fromJson<ShituApplyBean>(strToJson(data.content), ShituApplyBean::class.java)
            return null
        }
}
