package com.cydanix.dranolor.dranolor_api.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Brand
import com.cydanix.core.common.data.member.Medal
import com.cydanix.core.common.data.member.Pendant
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

// Holds the chat message list and the helpers that update a message's send status,
// set a member's medal and pendant, and report the item count and view type for each chat message.
class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids only need to be distinct. They are not in declaration order and are not
     * contiguous, so never index by them.
     */
    private val TYPE_MSG_TEXT = 0
    private val TYPE_MSG_NICKNAME = 1
    private val TYPE_MSG_IMAGE = 2
    private val TYPE_MSG_TIPS = 4
    private val TYPE_MSG_FOLLOW = 5
    private val TYPE_MSG_FOLLOW_OPERATE = 6
    private val TYPE_MSG_JOIN_ROOM = 7
    private val TYPE_MSG_SEND_GIFT = 8
    private val TYPE_MSG_BLIND_BOX_SEND_GIFT = 9
    private val TYPE_MSG_KEEPSAKE_GIFT = 10
    private val TYPE_MSG_ADD_FRIEND_APPLY = 11
    private val TYPE_MSG_ATTENTION = 12
    private val TYPE_MSG_DICE = 14
    private val TYPE_MSG_GIF = 15
    private val TYPE_MSG_HINT_TEXT = 16
    private val TYPE_MSG_REMIND_TO_CONTINUE_FLOWER = 19
    private val TYPE_MSG_INVITE_LEAGUE_TO_ROOM = 17
    private val TYPE_MSG_SKILL = 18
    private val TYPE_MSG_FLEET_INVITE = 20
    private val TYPE_MSG_HOST_MIC_REWARD_INVITE = 23
    private val TYPE_MSG_ADD_PLAYMATE_TIP = 21
    private val TYPE_MSG_ADD_PLAYMATE_APPROVE = 22

    var messages : List<PublicLiveChatMsgBean>? = null

    /**
     * Does nothing for a null or empty id, a null list or no match. Only the first message with
     * this local id is updated, and only its row is rebound.
     */
    fun updateSendStatusByLocalId(localMsgId: String?, status: Int) {
        if (localMsgId.isNullOrEmpty()) return
        val idx = messages?.indexOfFirst { it.localMsgId == localMsgId } ?: -1
        if (idx < 0) return
        messages?.getOrNull(idx)?.sendStatus = status
        notifyItemChanged(idx)
    }

    /**
     * A null member is ignored. A null medal clears the current one.
     */
    fun setMemberMedal(viewModelMember: DranoLorMember?, medal: Medal?) {
        viewModelMember ?: return
        viewModelMember.medal = medal
    }

    fun setMemberPendant(viewModelMember: DranoLorMember?, pendant: Pendant?) {
        viewModelMember ?: return
        // A missing brand is created first so the pendant is not silently dropped. A null pendant
        // clears it.
        if (viewModelMember.brand == null) {
            viewModelMember.brand = Brand()
        }
        viewModelMember.brand?.pendant = pendant
    }

    /**
     * A null list shows as empty.
     */
    override fun getItemCount(): Int {
       return messages?.size ?: 0
    }

    /**
     * Matching is exact and case-sensitive, so "INVITE_LEAGUE_TO_ROOM" must arrive in upper case.
     * A null message, a null meta_type or an unknown one all fall back to the text view type.
     */
    override fun getItemViewType(position: Int): Int {
         val msg = messages?.get(position)
        return when {
            msg?.meta_type == "text" -> TYPE_MSG_TEXT
            msg?.meta_type == "image" -> TYPE_MSG_IMAGE
            msg?.meta_type == "nickname" -> TYPE_MSG_NICKNAME
            msg?.meta_type == "tips" -> TYPE_MSG_TIPS
            msg?.meta_type == "tips2" -> TYPE_MSG_REMIND_TO_CONTINUE_FLOWER
            msg?.meta_type == "follow" -> TYPE_MSG_FOLLOW
            msg?.meta_type == "follow_operate" -> TYPE_MSG_FOLLOW_OPERATE
            msg?.meta_type == "join_room" -> TYPE_MSG_JOIN_ROOM
            msg?.meta_type == "send_gift" -> TYPE_MSG_SEND_GIFT
            msg?.meta_type == "keepsake_gift" -> TYPE_MSG_KEEPSAKE_GIFT
            msg?.meta_type == "blind_box_send_gift" -> TYPE_MSG_BLIND_BOX_SEND_GIFT
            msg?.meta_type == "add_friend_apply" -> TYPE_MSG_ADD_FRIEND_APPLY
            msg?.meta_type == "attention" -> TYPE_MSG_ATTENTION
            msg?.meta_type == "dice" -> TYPE_MSG_DICE
            msg?.meta_type == "gif" -> TYPE_MSG_GIF
            msg?.meta_type == "hint_text" -> TYPE_MSG_HINT_TEXT
            msg?.meta_type == "INVITE_LEAGUE_TO_ROOM" -> TYPE_MSG_INVITE_LEAGUE_TO_ROOM
            msg?.meta_type == "skill" -> TYPE_MSG_SKILL
            msg?.meta_type == "fleet_invite" -> TYPE_MSG_FLEET_INVITE
            msg?.meta_type == "host_mic_reward_invite" -> TYPE_MSG_HOST_MIC_REWARD_INVITE
            msg?.meta_type == "invite_add_playmate_tip" -> TYPE_MSG_ADD_PLAYMATE_TIP
            msg?.meta_type == "add_playmate_tip" -> TYPE_MSG_ADD_PLAYMATE_APPROVE
            else -> TYPE_MSG_TEXT
        }
    }

}
