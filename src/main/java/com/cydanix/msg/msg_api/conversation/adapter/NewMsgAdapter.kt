/*
 * Turns the message list passed to setMessages into rows by folding each message's kind and side
 * into one view type, building the matching holder and binding the message to it. A holder is also
 * given the conversation, the relation or one shared audio player when it needs one.
 * getItemViewType adds RIGHT to the kind when the current user sent the message, and
 * onCreateViewHolder splits the two back apart with % and >=, so every kind constant must stay
 * below RIGHT. The update methods store the screen's latest conversation, relation, room and
 * member state, and most of them redraw the whole list. Quit-family cards call the presenter and
 * redraw their row through the handler, so setListener and setHandler must run before those cards
 * can be answered.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.MediaPlayerController
import app.conversation.ChatPresenter
import app.eventbus.EventBus
import app.session2.MemberSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_api.conversation.msgviewholders.*
import com.cydanix.msg.msg_api.databinding.*
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.cydanix.msg.msg_common.msg.bean.QuitFamilyCard
import com.cydanix.msg.msg_api.view.MsgPrologueCardView
import event.SendPrologueEvent
import store.ConversationStore

/**
 * The chat screen's message list. It shows the screen's own message list (newest first, the
 * list is reverse-laid-out), one holder per message kind, the partner's messages on the left and
 * the user's on the right; a recalled message (lock -3) shows as a recall line, and a kind
 * without its own holder shows its text or a "not supported" line.
 */
class NewMsgAdapter(private val context: Context?) : IMsgAdapter() {
    /**
     * Held by reference, and setMessages does not notify, so the caller must call
     * notifyDataChanged or another notify after replacing it.
     */
    private var messages: List<MsgBeanImpl> = emptyList()
    /**
     * Returned to callers by getUnreadCountMap for them to fill; clearData and reset empty it.
     */
    private val unreadCountMap = HashMap<String, Int>()
    private var presenter: ChatPresenter? = null
    /**
     * Set by setHandler and used only to run the quit-family row update; release sets it back to
     * null.
     */
    private var handler: Handler? = null
    private var conversation: ConversationBean? = null
    private var relation: MemberRelation? = null
    private var memberState: MemberStateExtModel? = null
    private var roomInfo: MemberStateExtModel.RoomInfo? = null
    private var member: Member? = null
    private var editable = false
    /**
     * anchor and root are set by attachView and cleared by release.
     */
    private var anchor: View? = null
    private var root: ViewGroup? = null
    /** One player for every voice message of the list: starting one stops the one playing. */
    private var mediaPlayer: MediaPlayerController? = null

    /**
     * Every position passed to the other methods indexes into this list, so getItemCount and the
     * two index lookups below always agree with the last list set here.
     */
    override fun setMessages(messages: List<MsgBeanImpl>) {
        this.messages = messages
    }

    override fun getItemCount(): Int = messages.size

    /**
     * A message with an empty selfMemberId never counts as the user's, so it is laid out on the
     * left even if the session uid is also empty.
     */
    private fun isMe(msg: MsgBeanImpl) = msg.selfMemberId.isNotEmpty() && msg.selfMemberId == MemberSession.uid

    override fun getItemViewType(position: Int): Int {
        val msg = messages[position]
        // The recall check runs before the kind lookup, and RETREAT never gets the RIGHT offset,
        // so a recalled message from either side uses one holder; RetreatViewHolder learns the
        // side from isMe when it is bound.
        if (msg.lock == -3) return RETREAT
        // Several msgType strings can share one kind, for example both DeskTopButtonStep types map
        // to STEP; any unlisted type gives UNKNOWN, which is 0.
        val kind = when (msg.msgType) {
            "TextDef" -> TEXT
            "DeskTopButtonStep1", "DeskTopButtonStep2" -> STEP
            "ImageDef" -> IMAGE
            "AudioDef" -> AUDIO
            "PrologueCard" -> PROLOGUE
            "WARNING_TIPS" -> WARNING
            "CpConfessCard" -> CONFESS
            "EchoCard" -> ECHO
            "FamilyQuitCard" -> QUIT_FAMILY
            "IntimateRoomChatCard", "RoomModeCard" -> ENTER_ROOM
            "IntimacyRelationInvitationLetter" -> INVITE_FRIEND
            "WeddingInvitationLetter" -> WEDDING
            "JhRestaurantCookInvite" -> RESTAURANT_MIC
            "JhRestaurantOrderCollab" -> RESTAURANT_COLLAB
            "ByeByeGift" -> FAREWELL
            "ConsumeRecordDef", "SendKeepsake", "RingGift" -> GIFT
            else -> UNKNOWN
        }
        // Worked value: an AudioDef sent by the user gives 16 + 100 = 116, and the same message
        // from the partner gives 16.
        return if (isMe(msg)) kind + RIGHT else kind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the parent's context when the adapter was built with a null one.
        val inflater = LayoutInflater.from(context ?: parent.context)
        val right = viewType >= RIGHT
        // For 116, right is true and 116 % 100 = 16 selects AUDIO; for 16, right is false and the
        // remainder is still 16.
        return when (viewType % RIGHT) {
            RETREAT -> RetreatViewHolder(MsgItemHolderRetreatBinding.inflate(inflater, parent, false).root)
            TEXT -> if (right) TextViewHolderRight(MsgItemHolderTextRightBinding.inflate(inflater, parent, false).root)
            else TextViewHolderLeft(MsgItemHolderTextLeftBinding.inflate(inflater, parent, false).root)
            STEP -> if (right) DeskTopButtonStepViewHolderRight(MsgItemHolderDeskTopButtonStepRightBinding.inflate(inflater, parent, false).root)
            else DeskTopButtonStepViewHolderLeft(MsgItemHolderDeskTopButtonStepLeftBinding.inflate(inflater, parent, false).root)
            AUDIO -> if (right) AudioViewHolderRight(MsgItemHolderAudioRightBinding.inflate(inflater, parent, false).root)
            else AudioViewHolderLeft(MsgItemHolderAudioLeftBinding.inflate(inflater, parent, false).root)
            // PROLOGUE, IMAGE and WARNING each build one holder whichever side the message came
            // from.
            PROLOGUE -> PrologueCardViewHolder(MsgItemHolderPrologueCardBinding.inflate(inflater, parent, false).root)
            IMAGE -> ImageViewHolderRight(MsgItemHolderImageRightBinding.inflate(inflater, parent, false).root)
            WARNING -> WarningTipsHolder(MsgItemHolderWarningTipBinding.inflate(inflater, parent, false).root)
            CONFESS -> if (right) CpConfessCardViewHolderRight(MsgItemHolderCpConfessCardRightBinding.inflate(inflater, parent, false).root)
            else CpConfessCardViewHolderLeft(MsgItemHolderCpConfessCardLeftBinding.inflate(inflater, parent, false).root)
            ECHO -> if (right) EchoViewHolderRight(MsgItemHolderEchoRightBinding.inflate(inflater, parent, false).root)
            else EchoViewHolderLeft(MsgItemHolderEchoLeftBinding.inflate(inflater, parent, false).root)
            QUIT_FAMILY -> if (right) QuitFamilyHolderRight(MsgItemHolderQuitFamilyRightBinding.inflate(inflater, parent, false).root)
            else QuitFamilyHolderLeft(MsgItemHolderQuitFamilyLeftBinding.inflate(inflater, parent, false).root)
            ENTER_ROOM -> if (right) InitEnterRoomCardViewHolderRight(MsgItemHolderEnterRoomRightBinding.inflate(inflater, parent, false).root)
            else InitEnterRoomCardViewHolderLeft(MsgItemHolderEnterRoomLeftBinding.inflate(inflater, parent, false).root)
            INVITE_FRIEND -> if (right) InviteIntimacyFriendViewHolderRight(MsgItemHolderInviteIntimacyFriendRightBinding.inflate(inflater, parent, false).root)
            else InviteIntimacyFriendViewHolderLeft(MsgItemHolderInviteIntimacyFriendLeftBinding.inflate(inflater, parent, false).root)
            // WEDDING likewise builds the left holder for both sides.
            WEDDING -> WeddingInviteHolderLeft(MsgItemHolderWeddingInviteLeftBinding.inflate(inflater, parent, false).root)
            RESTAURANT_MIC -> if (right) JhRestaurantInviteMicHolderRight(MsgItemHolderJhRestaurantInviteMicRightBinding.inflate(inflater, parent, false).root)
            else JhRestaurantInviteMicHolderLeft(MsgItemHolderJhRestaurantInviteMicLeftBinding.inflate(inflater, parent, false).root)
            RESTAURANT_COLLAB -> if (right) JhRestaurantOrderCollabHolderRight(MsgItemHolderJhRestaurantOrderCollabRightBinding.inflate(inflater, parent, false).root)
            else JhRestaurantOrderCollabHolderLeft(MsgItemHolderJhRestaurantOrderCollabLeftBinding.inflate(inflater, parent, false).root)
            FAREWELL -> if (right) CpFarewellHolderRight(MsgItemHolderCpFarewellRightBinding.inflate(inflater, parent, false).root)
            else CpFarewellHolderLeft(MsgItemHolderCpFarewellLeftBinding.inflate(inflater, parent, false).root)
            // A right-side GIFT reuses the farewell layout, and onBindViewHolder binds every
            // CpFarewellHolderRight with bindGiftSend. A remainder of 0 (UNKNOWN), or any other
            // unmatched remainder, falls to the left text layout in NoDefineViewHolderRight.
            GIFT -> if (right) CpFarewellHolderRight(MsgItemHolderCpFarewellRightBinding.inflate(inflater, parent, false).root)
            else KeepsakeHolderLeft(MsgItemHolderKeepsakeLeftBinding.inflate(inflater, parent, false).root)
            else -> NoDefineViewHolderRight(MsgItemHolderTextLeftBinding.inflate(inflater, parent, false).root)
        }
    }

    /**
     * Binding is chosen by the holder's class, not by the view type, so a new holder class needs
     * its own branch here; without one, is matches nothing and the row is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val msg = messages[position]
        when (holder) {
            is RetreatViewHolder -> holder.bind(msg, isMe(msg))
            is TextViewHolderLeft -> holder.bindMessage(msg, conversation)
            is TextViewHolderRight -> holder.bindMessage(msg, conversation)
            is DeskTopButtonStepViewHolderLeft -> holder.bindStepMessage(msg)
            is DeskTopButtonStepViewHolderRight -> holder.binding?.contentText?.text = msg.text?.content
            is ImageViewHolderRight -> holder.bindImage(msg, relation)
            is AudioViewHolderLeft -> holder.bindData(msg, player(holder.itemView))
            is AudioViewHolderRight -> holder.bindData(msg, player(holder.itemView))
            is PrologueCardViewHolder -> {
                // The card's content comes from the message, and a new click listener is set on
                // every bind.
                holder.bindPrologueCard(msg)
                holder.setClickListener(object : MsgPrologueCardView.OnPrologueClickListener {
                    // The tapped text is posted on the EventBus as a SendPrologueEvent; nothing
                    // else here handles the tap.
                    override fun onPrologueClick(content: String?) = EventBus.post(SendPrologueEvent(content))
                })
            }
            is WarningTipsHolder -> holder.bindWarning(msg)
            is CpConfessCardViewHolderLeft -> holder.bindData(msg)
            is CpConfessCardViewHolderRight -> holder.bindData(msg)
            is EchoViewHolderLeft -> holder.bindBulletCard(msg)
            is EchoViewHolderRight -> holder.bindBulletCard(msg)
            is QuitFamilyHolderLeft -> {
                holder.bind(msg, conversation)
                // The listener is rebuilt on every bind, so the msg it captures is always the
                // message the recycled row currently shows.
                holder.setListener(object : QuitFamilyHolderLeft.ActionListener {
                    override fun onAccept(card: QuitFamilyCard?) = answerQuit(msg, card, "3")
                    override fun onReject(card: QuitFamilyCard?) = answerQuit(msg, card, "4")
                })
            }
            is QuitFamilyHolderRight -> holder.bind(msg, conversation)
            is InitEnterRoomCardViewHolderLeft -> holder.bindData(msg, conversation)
            is InitEnterRoomCardViewHolderRight -> holder.bindData(msg, conversation)
            is InviteIntimacyFriendViewHolderLeft -> holder.bindRelationIcon(msg)
            is InviteIntimacyFriendViewHolderRight -> holder.bindRelationIcon(msg)
            is WeddingInviteHolderLeft -> holder.bindData(msg, conversation)
            is JhRestaurantInviteMicHolderLeft -> holder.bindMessage(msg)
            is JhRestaurantInviteMicHolderRight -> holder.bindMessage(msg)
            is JhRestaurantOrderCollabHolderLeft -> holder.bindMessage(msg)
            is JhRestaurantOrderCollabHolderRight -> holder.bindMessage(msg)
            is CpFarewellHolderLeft -> holder.bindData(msg)
            is CpFarewellHolderRight -> holder.bindGiftSend(msg)
            is KeepsakeHolderLeft -> holder.bindGiftMessage(msg)
            is NoDefineViewHolderRight -> holder.bindMessage(msg)
        }
    }

    /** Answers a quit-family card (status "3" agree, "4" refuse); on success the card shows the outcome. */
    private fun answerQuit(msg: MsgBeanImpl, card: QuitFamilyCard?, status: String) {
        // With no presenter, either before setListener or after release, the tap does nothing.
        val p = presenter ?: return
        // A null card sends a null room id and quit id 0. The status string is parsed back to an
        // Int, so "3" becomes 3.
        p.checkRoomInvite(card?.room_id, msg.msgId, card?.quit_id ?: 0, status.toInt()) { ok ->
            if (!ok) return@checkRoomInvite
            // The stored conversation extra is updated before the UI post and does not depend on
            // it, so it is written even when no handler is set.
            ConversationStore.updateConversationExtra(msg.msgId, status)
            (handler ?: return@checkRoomInvite).post {
                // The status is set on the card object the bound message holds, so the redraw
                // below shows the new state.
                card?.status = status
                // The index is looked up again when the post runs because the list may have been
                // replaced since the tap; -1 means the message is gone and nothing is redrawn.
                val index = messages.indexOf(msg)
                if (index >= 0) notifyItemChanged(index)
            }
        }
    }

    override fun setListener(presenter: ChatPresenter) {
        this.presenter = presenter
    }

    /**
     * Created lazily on the first audio bind and then reused, so every voice row shares one player
     * until release.
     */
    private fun player(view: View) = mediaPlayer ?: MediaPlayerController(context ?: view.context).also { mediaPlayer = it }

    override fun release() {
        // The player is released first, then every reference to the screen is dropped; a later
        // audio bind would build a new player.
        mediaPlayer?.releasePlayer()
        mediaPlayer = null
        presenter = null
        handler = null
        anchor = null
        root = null
    }

    override fun getUnreadCountMap(): HashMap<String, Int> = unreadCountMap

    /**
     * Redraws every row because the caller gives no range.
     */
    override fun notifyDataChanged() = notifyDataSetChanged()

    /**
     * Unlike reset, this also empties the messages, so getItemCount drops to 0.
     */
    override fun clearData() {
        messages = emptyList()
        unreadCountMap.clear()
        notifyDataSetChanged()
    }

    override fun reset() {
        unreadCountMap.clear()
        notifyDataSetChanged()
    }

    /**
     * Text, quit-family, enter-room and wedding holders read the conversation when they are bound,
     * so the whole list is redrawn.
     */
    override fun updateConversation(conversation: ConversationBean?) {
        this.conversation = conversation
        notifyDataSetChanged()
    }

    override fun setHandler(handler: Handler) {
        this.handler = handler
    }

    override fun setEditable(editable: Boolean) {
        // Skips the full redraw when the mode has not changed.
        if (this.editable == editable) return
        this.editable = editable
        notifyDataSetChanged()
    }

    override fun updateRoomInfo(roomInfo: MemberStateExtModel.RoomInfo?) {
        this.roomInfo = roomInfo
        notifyDataSetChanged()
    }

    override fun attachView(view: View?, context: ViewGroup?) {
        anchor = view
        root = context
    }

    override fun updateMemberRelation(relation: MemberRelation?) {
        this.relation = relation
        notifyDataSetChanged()
    }

    override fun updateMemberState(old: MemberStateExtModel?, new: MemberStateExtModel?) {
        memberState = new
        // The new state is always stored, but the list is redrawn only when old and new differ by
        // equals.
        if (old != new) notifyDataSetChanged()
    }

    override fun setMember(member: Member?) {
        this.member = member
    }

    /**
     * Kind codes for view types; each must stay below RIGHT so that kind + RIGHT can be split back
     * by % and >=.
     */
    private companion object {
        const val RETREAT = 1
        const val TEXT = 2
        const val STEP = 3
        const val IMAGE = 4
        const val WARNING = 5
        const val CONFESS = 6
        const val ECHO = 7
        const val QUIT_FAMILY = 8
        const val ENTER_ROOM = 9
        const val INVITE_FRIEND = 10
        const val WEDDING = 11
        const val RESTAURANT_MIC = 12
        const val RESTAURANT_COLLAB = 13
        const val FAREWELL = 14
        const val GIFT = 15
        const val AUDIO = 16
        const val PROLOGUE = 17
        /**
         * UNKNOWN is 0, so an unsupported message from the user gets type 100; 100 % 100 = 0,
         * which falls to the fallback holder.
         */
        const val UNKNOWN = 0
        const val RIGHT = 100
    }
}
