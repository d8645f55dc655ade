package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.daltavia.core.uikit.view.stateview.StateTextView
import app.session2.MemberSession

class ChatListAdapter(context: Context, chatList: List<PublicLiveChatMsgBean>?, isGameMode: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Auto-scrolling starts on in game mode and off otherwise; it stays mutable afterwards.
     */
    public var autoScroll = isGameMode
    public var context: Context = context
    /**
     * May be null as well as empty, so readers of this list have to handle both.
     */
    public var messages: List<PublicLiveChatMsgBean>? = chatList

    /**
     * These assignments run on every construction, so each new adapter resets these values instead
     * of keeping earlier ones.
     */
    init {
        compactMode = true
        diceTimestamp = -1L
        // The uid is read once when the adapter is built and is not refreshed here if the session
        // later changes.
        currentUserId = MemberSession.uid
        // 5000 ms, i.e. a 5 s window.
        ignoreWindowMillis = 5000L
        defaultBackgroundRes = 30
    }

    // Inflates the row for each message view type; unknown types fall back to the text row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are not checked in numeric order, and type 3 has no branch of its own, so it
        // gets the text row.
        if (viewType == 0) {
            return TextHolder(LayoutInflater.from(context).inflate(LayoutIds.textItemLayout, parent, false))
        }
        if (viewType == 2) {
            return ImageHolder(LayoutInflater.from(context).inflate(LayoutIds.imageItemLayout, parent, false))
        }
        if (viewType == 1) {
            return NicknameHolder(LayoutInflater.from(context).inflate(LayoutIds.nicknameItemLayout, parent, false))
        }
        if (viewType == 4) {
            return TipHolder(LayoutInflater.from(context).inflate(LayoutIds.tipItemLayout, parent, false))
        }
        if (viewType == 19) {
            return TipHolder2(LayoutInflater.from(context).inflate(LayoutIds.tipItemLayout2, parent, false))
        }
        if (viewType == 5) {
            return FollowHolder(LayoutInflater.from(context).inflate(LayoutIds.followItemLayout, parent, false))
        }
        if (viewType == 6) {
            return FollowOperateHolder(LayoutInflater.from(context).inflate(LayoutIds.followOperateItemLayout, parent, false))
        }
        if (viewType == 7) {
            return JoinRoomHolder(LayoutInflater.from(context).inflate(LayoutIds.joinRoomItemLayout, parent, false))
        }
        if (viewType == 20) {
            return FleetInviteHolder(LayoutInflater.from(context).inflate(LayoutIds.fleetInviteItemLayout, parent, false))
        }
        if (viewType == 23) {
            return HostMicRewardInviteHolder(LayoutInflater.from(context).inflate(LayoutIds.hostMicRewardInviteItemLayout, parent, false))
        }
        if (viewType == 8) {
            return SendGiftHolder(LayoutInflater.from(context).inflate(LayoutIds.sendGiftItemLayout, parent, false))
        }
        if (viewType == 9) {
            // Shares sendGiftItemLayout with type 8; the two rows differ only in the holder class
            // that binds them.
            return BlindBoxSendGiftHolder(LayoutInflater.from(context).inflate(LayoutIds.sendGiftItemLayout, parent, false))
        }
        if (viewType == 10) {
            return KeepsakeGiftHolder(LayoutInflater.from(context).inflate(LayoutIds.keepsakeGiftItemLayout, parent, false))
        }
        if (viewType == 11) {
            return AddFriendApplyHolder(LayoutInflater.from(context).inflate(LayoutIds.addFriendApplyItemLayout, parent, false))
        }
        if (viewType == 12) {
            return AttentionHolder(LayoutInflater.from(context).inflate(LayoutIds.attentionItemLayout, parent, false))
        }
        if (viewType == 13) {
            return PeldeTiaAssistHolder(LayoutInflater.from(context).inflate(LayoutIds.peldeTiaAssistItemLayout, parent, false))
        }
        if (viewType == 14) {
            return DiceHolder(LayoutInflater.from(context).inflate(LayoutIds.diceItemLayout, parent, false))
        }
        if (viewType == 15) {
            return GifHolder(LayoutInflater.from(context).inflate(LayoutIds.gifItemLayout, parent, false))
        }
        if (viewType == 16) {
            return HintHolder(LayoutInflater.from(context).inflate(LayoutIds.hintItemLayout, parent, false))
        }
        if (viewType == 17) {
            return InviteJoinHolder(LayoutInflater.from(context).inflate(LayoutIds.inviteJoinItemLayout, parent, false))
        }
        if (viewType == 18) {
            // Only this type uses a generated view binding; bind throws if the inflated layout
            // lacks a view the binding requires.
            return SkillReleaseHolder(PublicLiveItemChatReleaseSkillBinding.bind(LayoutInflater.from(context).inflate(LayoutIds.skillReleaseItemLayout, parent, false)))
        }
        if (viewType == 21) {
            return InviteAddPlaymateHolder(LayoutInflater.from(context).inflate(LayoutIds.addPlaymateItemLayout, parent, false))
        }
        // Types 21 and 22 inflate the same addPlaymateItemLayout and differ only in their holder.
        return if (viewType == 22) {
            AddPlaymateHolder(LayoutInflater.from(context).inflate(LayoutIds.addPlaymateItemLayout, parent, false))
        } else TextHolder(LayoutInflater.from(context).inflate(
            LayoutIds.textItemLayout,
            parent,
            false
        ))
    }

    /**
     * Declared view types make findViewById's result non-null-checked at construction, so a layout
     * missing one of these ids fails as soon as the holder is created.
     */
    class DiceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val diceBackground: ImageView = view.findViewById(DranolorApiConstants.avatarId)
        val diceLabel: TextView = view.findViewById(DranolorApiConstants.diceLabelId)
        val diceView: ImageView = view.findViewById(DranolorApiConstants.diceViewId)
        val svgView: UiKitSVGAImageView = view.findViewById(DranolorApiConstants.svgId)
    }

    class HintHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout: LinearLayout = view.findViewById(DranolorApiConstants.hintContainerId)
        val textView: TextView = view.findViewById(DranolorApiConstants.hintTextId)
    }

    class HostMicRewardInviteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val contentView: TextView = view.findViewById(DranolorApiConstants.contentId)
        val titleView: TextView = view.findViewById(DranolorApiConstants.titleId)
    }

    class FleetInviteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val actionButton: StateTextView = view.findViewById(DranolorApiConstants.actionButtonId)
        val avatarView: ImageView = view.findViewById(DranolorApiConstants.avatarId)
        val badgeView: ImageView = view.findViewById(DranolorApiConstants.badgeId)
        val countView: TextView = view.findViewById(DranolorApiConstants.countId)
        val iconLeft: ImageView = view.findViewById(DranolorApiConstants.iconLeftId)
        val iconRight: ImageView = view.findViewById(DranolorApiConstants.iconRightId)
        val nameView: TextView = view.findViewById(DranolorApiConstants.nameId)
        val priceView: TextView = view.findViewById(DranolorApiConstants.priceId)
        val statusIcon: ImageView = view.findViewById(DranolorApiConstants.statusIconId)
        val timeView: TextView = view.findViewById(DranolorApiConstants.timeId)
    }

    /**
     * Properties with an inferred type keep the platform type, so a missing id yields null here
     * and only fails when the view is used.
     */
    class AddFriendApplyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var messageText = view.findViewById<TextView>(DranolorApiConstants.messageTextId)
        var actionText = view.findViewById<TextView>(DranolorApiConstants.applyActionId)
    }

    class AddPlaymateHolder(view: View) : RecyclerView.ViewHolder(view) {
        var contentView = view.findViewById<TextView>(DranolorApiConstants.contentId)
        var actionView = view.findViewById<TextView>(DranolorApiConstants.addPlaymateActionId)
    }

    /**
     * Same as above: a missing avatar or text id is not caught until the property is dereferenced.
     */
    class AttentionHolder(view: View) : RecyclerView.ViewHolder(view) {
        var avatarView = view.findViewById<ImageView>(DranolorApiConstants.avatarId)
        var textView = view.findViewById<TextView>(DranolorApiConstants.attentionTextId)
    }

    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        var giftContainer = view.findViewById<FrameLayout>(DranolorApiConstants.giftContainerId)
        var messageText = view.findViewById<TextView>(DranolorApiConstants.messageTextId)
    }

    class FollowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView = view.findViewById<ImageView>(DranolorApiConstants.followAvatarId)
        val nameView: TextView = view.findViewById(DranolorApiConstants.followNameId)
        val followButton: TextView = view.findViewById(DranolorApiConstants.followButtonId)
    }

    /**
     * nameId is the same id FleetInviteHolder looks up, so both layouts must define it.
     */
    class FollowOperateHolder(view: View) : RecyclerView.ViewHolder(view) {
        var avatarView = view.findViewById<ImageView>(DranolorApiConstants.operateAvatarId)
        var nameView = view.findViewById<TextView>(DranolorApiConstants.nameId)
        var contentView = view.findViewById<TextView>(DranolorApiConstants.operateContentId)
        var actionView = view.findViewById<TextView>(DranolorApiConstants.operateActionId)
    }

    // Callbacks for clicks on chat rows.
    interface ChatItemListener {
        fun clickMessage(msg: PublicLiveChatMsgBean?)

        fun clickMessageDetail(msg: PublicLiveChatMsgBean?)

        fun clickText(text: String?)

        /**
         * The pet default lives on the interface; overrides cannot declare their own default, and
         * Java callers must pass both arguments.
         */
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
    }

    companion object
}
