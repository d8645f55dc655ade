package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pay.status.LiveStreamRegistry
import com.cydanix.GradientUtils
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import imageload.ImageLoader
import app.kit.dpToPx
import app.session2.MemberSession
import app.util.isNullString

/**
 * Binds every chat row type of the public live room. Each holder type gets its own bind block, and
 * a shared row background is applied last.
 */
class ChatListAdapter(val defaultBackgroundRes: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until messages are assigned. While it is null, every bound row receives a null bean,
     * and every block below is written to tolerate that.
     */
    var messages: List<PublicLiveChatMsgBean>? = null
    var listener: ChatActionListener? = null
    var currentUserId: String? = null
    /**
     * Add timestamp of the dice message whose roll animation should still play once. -1 means no
     * roll is pending.
     */
    var diceTimestamp: Long = -1L

    interface ChatActionListener {
        fun onMessageClick(bean: PublicLiveChatMsgBean)
        fun onMessageLongClick(bean: PublicLiveChatMsgBean)
        fun clickNickname(member: DranoLorMember, pet: Pet? = null)
        fun onTextClick(url: String)
    }

    class AddFriendApplyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageView: TextView? = itemView.findViewById(R.id.tv_message)
        val actionView: TextView? = itemView.findViewById(R.id.tv_agree)
    }

    class InviteAddPlaymateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val addButton: TextView = itemView.findViewById(R.id.tv_title)
        val actionView: TextView = itemView.findViewById(R.id.tv_action)
    }

    class AddPlaymateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val actionView: TextView = itemView.findViewById(R.id.tv_action)
    }

    class AttentionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvAttention: TextView = itemView.findViewById(R.id.tv_save_attention)
        val avatarView: ImageView = itemView.findViewById(R.id.iv_header)
    }

    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = itemView.findViewById(R.id.flTextContainer)
        val nameView: TextView = itemView.findViewById(R.id.tv_message)
    }

    companion object

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // get() throws if position is past the end of messages, so messages must be replaced
        // together with a matching item count.
        val bean = messages?.get(position)
        // The flag is stored on the shared bean, so recycling or rebinding the same row does not
        // fire the callback again.
        if (bean != null && !bean.isRead) {
            // 首次绑定时标记为已读并通知监听器
            bean.isRead = true
            listener?.onMessageLongClick(bean)
        }

        // These are separate ifs, not an else chain. A holder that matched several types would be
        // bound by each block in order.
        if (holder is TextHolder) {
            holder.avatarView?.visibility = View.VISIBLE
            loadAvatar(holder.avatarView, bean?.getMember(), bean?.getPet())
            bindNickname(bean, holder.nameView, true)
            val text = bean?.getMeta()?.getContent() ?: ""
            holder.contentView.text = text

            val member = bean?.getMember()
            // Either id field matching the session uid marks the message as the current user's
            // own.
            val isSelfMessage = member?.uid == MemberSession.getUid() || member?.id == MemberSession.getUid()

            // 应用聊天框UI
            val chatFrame = member?.brand?.getChat_frame().let {
                if ((it == null || it == 0) && isSelfMessage) {
                    MemberSession.getStorage().getCurrentMember().brand?.getChat_frame()
                } else it
            }

            if (chatFrame != null && chatFrame != 0) {
                LiveStreamRegistry.setChatFrame(holder.contentView, chatFrame, true, "#FFFFFF", chatBackgroundRes())
            } else {
                // Holders are recycled, so text colour and background are reset explicitly.
                // Otherwise a framed row's styling would leak into a plain one.
                holder.contentView.setTextColor(Color.WHITE)
                holder.contentView.setBackgroundResource(0)
                holder.contentView.setBackgroundResource(chatBackgroundRes())
            }

            bindTextMessage(holder, bean)
        }

        if (holder is JoinRoomHolder) {
            loadAvatar(holder.iconView, bean?.getMember())
            bindJoinRoom(bean, holder)
        }

        if (holder is SendGiftHolder) {
            bindGiftItem(bean, holder)
        }

        if (holder is BlindBoxSendGiftHolder) {
            bindBlindBoxGift(bean, holder)
        }

        if (holder is KeepsakeGiftHolder) {
            bindKeepsakeGift(bean, holder)
        }

        if (holder is NicknameHolder) {
            loadAvatar(holder.avatarView, bean?.getMember())
            // A fresh bean carrying only member and meta is what reaches bindNickname, not the
            // original message.
            val metaBean = PublicLiveChatMsgBean()
            metaBean.setMember(bean?.getMember())
            metaBean.setMeta(bean?.getMeta())
            bindNickname(metaBean, holder.levelView)

            holder.infoView.setOnClickListener { view ->
                onCopyMetaClick(this, bean, view)
            }

            holder.nameView.setOnClickListener { view ->
                onNicknameClick(this, bean, view)
            }
        }

        if (holder is ImageHolder) {
            loadAvatar(holder.imageView, bean?.getMember())
            val metaBean = PublicLiveChatMsgBean()
            metaBean.setMember(bean?.getMember())
            // An empty Meta is passed, so the nickname binding never sees this message's image
            // URL.
            metaBean.setMeta(Meta())
            bindNickname(metaBean, holder.textView)

            val url = bean?.getMeta()?.getUrl()
            if (isNullString(url)) {
                holder.badgeView.visibility = View.GONE
            } else {
                holder.badgeView.visibility = View.VISIBLE
                ImageLoader.load(holder.badgeView, bean?.getMeta()?.getUrl())
            }

            holder.textView.setOnClickListener { view ->
                onAvatarClick(this, bean, view)
            }

            holder.badgeView.setOnClickListener { view ->
                onUrlClickMsg(this, bean, view)
            }
        }

        if (holder is GifHolder) {
            loadAvatar(holder.imageView, bean?.getMember())
            val metaBean = PublicLiveChatMsgBean()
            metaBean.setMember(bean?.getMember())
            metaBean.setMeta(Meta())
            bindNickname(metaBean, holder.textView)

            val url = bean?.getMeta()?.getUrl()
            if (isNullString(url)) {
                holder.gifView.visibility = View.GONE
            } else {
                holder.gifView.visibility = View.VISIBLE
                ImageLoader.load(holder.gifView, bean?.getMeta()?.getUrl())
            }

            holder.textView.setOnClickListener { view ->
                onGifTextClick(this, bean, view)
            }
        }

        if (holder is DiceHolder) {
            loadAvatar(holder.diceView, bean?.getMember())
            val metaBean = PublicLiveChatMsgBean()
            metaBean.setMember(bean?.getMember())
            metaBean.setMeta(Meta())
            bindNickname(metaBean, holder.diceLabel)

            holder.diceLabel.setOnClickListener { view ->
                onDiceTextClick(this, bean, view)
            }

            // One-shot animation. Resetting to -1 before playing means a later rebind of the same
            // row shows the static result instead of replaying the roll.
            if (bean?.getAddTimeStamp() == diceTimestamp) {
                diceTimestamp = -1L
                holder.svgView.visibility = View.VISIBLE
                // One loop, so the animation stops after a single roll.
                holder.svgView.setmLoops(1)
                holder.svgView.showEffect("public_live_dice.svga")
                holder.svgView.callback = DiceAnimationCallback(holder, this@ChatListAdapter, bean)
            } else {
                holder.svgView.visibility = View.GONE
                holder.diceBackground.setImageResource(getMetaIconRes(bean))
            }
        }

        if (holder is FollowHolder) {
            val member = MemberSession.getStorage().getCurrentMember()
            val beMember = bean?.getMember()
            ImageLoader.load(holder.avatarView, beMember?.avatar_url, isCircle = true)
            holder.avatarView.setOnClickListener(FollowAvatarClickListener(beMember))
            holder.nameView.text = "${beMember?.nickname}向你碰拳"

            val isAttention1 = beMember?.follow_type == 1
            val isAttention3 = beMember?.follow_type == 3
            // The follow button is hidden when follow_type is 1 or 3, or when the sender is the
            // current user. For example, follow_type 0 from someone else shows it.
            val visibility = if (isAttention1 || isAttention3 || beMember?.id == member?.id) View.GONE else View.VISIBLE
            holder.followView.visibility = visibility
            holder.followView.setOnClickListener(FollowClickListener(beMember, bean))
        }

        if (holder is FollowOperateHolder) {
            val member = MemberSession.getStorage().getCurrentMember()
            val beMember = bean?.getMember()
            ImageLoader.load(holder.avatarView, beMember?.avatar_url, isCircle = true)
            holder.avatarView.setOnClickListener { view ->
                onMemberCardClick(this, bean, view)
            }

            // The current user's own follow shows as "你 " instead of their nickname.
            holder.nameView.text = if (member.id == beMember?.id) "你 " else "${beMember?.nickname} "
            holder.nameView.setOnClickListener { view ->
                onFollowOperateNameClick(this, bean, view)
            }

            val followType = bean?.getFollowType()
            // Only follow type 3 reads as a follow-back and hides the operate button. Any other
            // value, including null, shows the button.
            holder.followView.text = when (followType) {
                3 -> "回关了你"
                else -> "关注了你"
            }

            holder.operateView.visibility = when (bean?.getFollowType()) {
                3 -> View.GONE
                else -> View.VISIBLE
            }

            holder.operateView.setOnClickListener(FollowOperateClickListener(beMember, bean))
        }

        if (holder is AddFriendApplyHolder) {
            // Show type 1 uses a layout with no action button, so the message keeps only a 9dp end
            // margin.
            if (bean?.getShowType() == 1) {
                holder.actionView?.visibility = View.GONE
                // Every branch reassigns the click listener, so a recycled holder never keeps the
                // previous row's handler.
                holder.actionView?.setOnClickListener { view -> onEmptyClick(view) }
                (holder.messageView?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dpToPx(9)
                bindAcceptFriendApply(bean, holder)
            } else {
                // The agree button appears only to the receiver of the application. The 68dp end
                // margin leaves room for it beside the text.
                val hasReceived = bean?.getReceiver()?.id == currentUserId

                if (hasReceived) {
                    if (bean?.is_friend == true) {
                        holder.actionView?.visibility = View.VISIBLE
                        (holder.messageView?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dpToPx(68)
                        holder.actionView?.text = "已同意"
                        holder.actionView?.alpha = 0.5f
                        holder.actionView?.setOnClickListener { view -> onBlankClick(view) }
                    } else {
                        holder.actionView?.visibility = View.VISIBLE
                        holder.actionView?.text = "同意"
                        holder.actionView?.alpha = 1f
                        (holder.messageView?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dpToPx(68)
                        // NoDoubleClickListener guards against sending the same acceptance twice
                        // on a quick double tap.
                        holder.actionView?.setOnClickListener(object: NoDoubleClickListener(){
                            override fun onNoDoubleClick(view: View) {
                                agreeFriendApply(bean?.getSender())
                            }
                        })
                    }
                } else {
                    holder.actionView?.visibility = View.GONE
                    (holder.messageView?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dpToPx(9)
                    holder.actionView?.setOnClickListener { view -> onIgnoredClick(view) }
                }

                bindAddFriendApply(bean, holder)
            }
        }

        if (holder is AttentionHolder) {
            ImageLoader.load(holder.avatarView, bean?.getAttentionMember()?.avatar ?: "", isCircle = true)

            // follow_type 0 or 2 gets the active style. Every other value, including a missing
            // member, gets the inactive one.
            val noAttention = bean?.getAttentionMember()?.follow_type == 0
            val backAttention = bean?.getAttentionMember()?.follow_type == 2
            if (noAttention || backAttention) {
                GradientUtils.setActiveStyle(holder.tvAttention)
            } else {
                GradientUtils.setInactiveStyle(holder.tvAttention)
            }

            holder.tvAttention.setOnClickListener(object: NoDoubleClickListener(){
                override fun onNoDoubleClick(view: View) {
                    followMember(bean?.getAttentionMember(), holder.tvAttention)
                }
            })

            holder.avatarView.setOnClickListener(AttentionAvatarClickListener(bean))
        }

        if (holder is PeldeTiaAssistHolder) {
            bindPeldeTiaAssist(bean, holder)
        }

        if (holder is HintHolder) {
            if (!isNullString(bean?.getContentColor())) {
                // Only presence is checked here. A malformed colour string makes Color.parseColor
                // throw IllegalArgumentException.
                holder.textView.setTextColor(Color.parseColor(bean?.getContentColor()))
            } else {
                holder.textView.setTextColor(Color.WHITE)
            }
            if (!isNullString(bean?.getBgColor())) {
                holder.layout.background = makeColorBackground(bean?.getBgColor() ?: "")
            } else {
                holder.layout.setBackgroundResource(chatBackgroundRes())
            }
            holder.textView.text = bean?.getMeta()?.getContent() ?: ""
        }

        if (holder is InviteJoinHolder) {
            val metaBean = PublicLiveChatMsgBean()
            metaBean.setMember(bean?.getMember())
            metaBean.setMeta(Meta())
            bindNickname(metaBean, holder.nameView)

            holder.nameView.setOnClickListener { view -> onMemberInfoClick(this, bean, view) }
            ImageLoader.load(holder.avatarView, bean?.getExt()?.getBackground())
            holder.statusView?.text = bean?.getExt()?.getTitle_theme()
            holder.timeView?.text = bean?.getExt()?.getDesc()
            holder.priceView?.setOnClickListener(object: NoDoubleClickListener(){
                override fun onNoDoubleClick(view: View) {
                    bindMessage(bean)
                }
            })
            // Types 2, 7 and 11 read "去看看". All others, including null, read "立即加入".
            holder.priceView?.text = when (bean?.getExt()?.getN_type()) {
                7, 2, 11 -> "去看看"
                else -> "立即加入"
            }
            holder.priceView?.setBackgroundResource(
                    when (bean?.getExt()?.getN_type()) {
                        11 -> R.drawable.bg_f59e0b_r16_padding
                        7 -> R.drawable.bg_53f2d0_r16_padding
                        2 -> R.drawable.bg_f59e0b_r16_padding
                        else -> R.drawable.bg_ff6c8c_r16_padding
                    }
            )
        }

        if (holder is SkillReleaseHolder) {
            bindSkillRelease(bean, holder)
        }

        if (holder is TipHolder) {
            // A missing config snapshot, publicity block or content field falls back to the
            // built-in notice text.
            val line1 = ConfigManager.getConfigurationSnapshot().get()?.getLive_platform_publicity()?.content
                    ?: "平台公示：我们提倡积极阳光的聊天环境，禁止涉黄、涉恐、涉政、低俗、辱骂等行为。平台严禁任何回购/私下交易虚拟道具的行为以及各种直接或间接的赌博行为。请您谨慎添加好友，警惕资料造假、杀猪盘、情感诈骗、诱导送礼等违法违规行为。保护绿色网络环境，从你我做起。"
            holder.tipView.text = line1
        }

        if (holder is TipHolder2) {
            val line1 = ConfigManager.getConfigurationSnapshot().get()?.getLive_platform_publicity()?.content2
                    ?: "平台用户所有行为均为个人行为，与平台无关"
            holder.tipView.text = line1
        }

        if (holder is FleetInviteHolder) {
            bindFleetInvite(bean, holder)
        }

        if (holder is HostMicRewardInviteHolder) {
            bindHostMicRewardInvite(bean, holder)
        }

        if (holder is InviteAddPlaymateHolder) {
            bindInviteAddPlaymate(bean, holder)
        }

        if (holder is AddPlaymateHolder) {
            bindAddPlaymate(bean, holder)
        }

        // This runs after every block above, so it can override backgrounds that those blocks set.
        applyFishingRoomBackground(holder)
    }
}
