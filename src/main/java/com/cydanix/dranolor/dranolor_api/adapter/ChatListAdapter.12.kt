package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chataction.ChatActionResolver
import app.clock.Clock
import com.cydanix.ClipboardHelper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.HostMicRewardInvite
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import com.cydanix.DensityUtils
import quararix.QuaraRixManager
import imageload.ImageLoader
import kotlin.jvm.internal.Ref
import dranolor.state.DranoLorState
import game.logging.Logger
import playmate.PlaymateDialog
import router.Router
import app.session2.MemberSession
import app.env.ToastUtils

/**
 * Adapter for public live-room chat. The context must be set before binding, because the bitmap
 * loads, clipboard copy and fleet join all use it.
 */
class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context? = null
    var messages: List<PublicLiveChatMsgBean>? = null
    var autoScroll: Boolean = false
    /**
     * Holds the addTimeStamp of the last dice message refreshed by updateDiceItem, and stays 0
     * until then.
     */
    var diceTimestamp: Long = 0L

    // === View Holder 类型定义 ===
    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view.findViewById(R.id.fl_container)
        val content: TextView = view.findViewById(R.id.tv_content)
    }

    class KeepsakeGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = view.findViewById(R.id.tv_content)
    }

    class SendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view.findViewById(R.id.fl_container)
        val content: TextView = view.findViewById(R.id.tv_content)
    }

    class SkillReleaseHolder(val binding: PublicLiveItemChatReleaseSkillBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 打开直播间
     */
    fun openLiveRoom(message: PublicLiveChatMsgBean?) {
        val now = Clock.currentTimeMillis() / 1000
        val expireAt = message?.expire_at ?: 0L
        
        /**
         * Both sides are in seconds. A null message or a missing expire_at falls back to 0, so it
         * always counts as expired. With now = 1000, an expire_at of 1000 still opens the room and
         * 999 does not.
         */
        if (now - expireAt > 0) {
            ToastUtils.show("邀请已过期")
        } else {
            Router.build("/friend/live")
                .withSerializable("live_params", LiveParamsBean().apply {
                    // A missing or non-numeric room id becomes null.
                    room_id = message?.room?.id?.toIntOrNull()
                    room_type = message?.room?.room_type
                    n_type = 1
                    // The league check wins over mode 22. Any other room, or no current room,
                    // gives null.
                    come_from = 
                        if (DranoLorState.getCurrentRoom()?.isLeagueRoom() == true) {
                            "league_msg_list"
                        } else if (DranoLorState.getCurrentRoom()?.mode == 22) {
                            "family_msg_list"
                        } else {
                            null
                        }
                    // enter_type is only overwritten when a source is known, so otherwise it keeps
                    // the LiveParamsBean default.
                    come_from?.let {
                        enter_type = it
                    }
                    refer_room_id = DranoLorState.getCurrentRoom()?.id
                }).navigate()
        }
    }

    // === 头像加载 ===
    fun loadAvatar(view: ImageView?, member: DranoLorMember?, pet: Pet?) {
        Logger.info("ChatListAdapter", "loadAvatar::pet=$pet member=${member?.id}")
        // avatar_url is preferred, and avatar is the fallback when it is null.
        val url = member?.avatar_url ?: member?.avatar
        ImageLoader.load(view, url, 0, true)
        view?.setOnClickListener(AvatarClickListener(pet, member))
    }

    // === 绑定逻辑 ===
    fun bindBlindBoxGift2(bean: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder) {
        val useridIconUrl = bean?.giftSend?.member?.avatar
        val giftIconUrl = bean?.giftSend?.gift?.icon_url
        // The tag is set before either bitmap load starts.
        holder.content.tag = bean?.giftSend?.member?.id

        // Both refs are passed to each callback, so each callback can see the other bitmap's
        // result whichever load finishes first.
        val useridIcon = Ref.ObjectRef<Bitmap?>()
        val giftIcon = Ref.ObjectRef<Bitmap?>()

        // 加载头像
        ImageLoader.loadBitmap(context, useridIconUrl, DensityUtils.dpToPx(19), DensityUtils.dpToPx(19), true) { bitmap ->
            onBlindBoxAvatarLoaded(useridIcon, holder, bean, this, giftIcon, bitmap)
        }

        // 加载礼物图标
        ImageLoader.loadBitmap(context, giftIconUrl, DensityUtils.dpToPx(20), DensityUtils.dpToPx(20), false) { bitmap ->
            onBlindBoxGiftIconLoaded(giftIcon, holder, bean, this, useridIcon, bitmap)
        }
    }

    fun bindQiuChangGift(bean: PublicLiveChatMsgBean?, holder: KeepsakeGiftHolder) {
        val member = bean?.giftSend?.member
        val giftIconUrl = bean?.giftSend?.gift?.icon_url
        holder.content.tag = bean?.giftSend?.member?.id

        val giftIcon = Ref.ObjectRef<Bitmap?>()
        ImageLoader.loadBitmap(context, giftIconUrl, DensityUtils.dpToPx(20), DensityUtils.dpToPx(20), false) { bitmap ->
            onKeepsakeGiftIconLoaded(giftIcon, holder, bean, this, bitmap)
        }
    }

    fun bindSendGift(bean: PublicLiveChatMsgBean?, holder: SendGiftHolder) {
        val useridIconUrl = bean?.giftSend?.member?.avatar
        val giftIconUrl = bean?.giftSend?.gift?.icon_url
        holder.content.tag = bean?.giftSend?.member?.id

        val useridIcon = Ref.ObjectRef<Bitmap?>()
        val giftIcon = Ref.ObjectRef<Bitmap?>()

        // 加载用户头像
        ImageLoader.loadBitmap(context, useridIconUrl, DensityUtils.dpToPx(19), DensityUtils.dpToPx(19), true) { bitmap ->
            onSendGiftAvatarLoaded(useridIcon, holder, bean, this, giftIcon, bitmap)
        }

        // 加载礼物图标
        ImageLoader.loadBitmap(context, giftIconUrl, DensityUtils.dpToPx(20), DensityUtils.dpToPx(20), false) { bitmap ->
            onSendGiftIconLoaded(giftIcon, holder, bean, this, useridIcon, bitmap)
        }
    }

    fun bindSkillRelease(bean: PublicLiveChatMsgBean?, holder: SkillReleaseHolder) {
        val useridIconUrl = bean?.skillInfo?.member?.avatar
        val binding = holder.binding
        binding.tvContent.tag = bean?.skillInfo?.member?.id

        val useridIcon = Ref.ObjectRef<Bitmap?>()

        // 加载用户头像
        ImageLoader.loadBitmap(context, useridIconUrl, DensityUtils.dpToPx(19), DensityUtils.dpToPx(19), true) { bitmap ->
            onSkillAvatarLoaded(useridIcon, binding, bean, this, holder, bitmap)
        }
    }

    // === 业务方法 ===
    /**
     * 更新骰子显示
     */
    fun updateDiceItem(addTimeStamp: Long) {
        // When messages is null, nothing is refreshed.
        val msgList = messages ?: return
        msgList.forEachIndexed { index, message ->
            if (message.addTimeStamp == addTimeStamp && message.meta_type == "dice") {
                // This is stored before notifyItemChanged, so the rebind of this item sees the new
                // value. Only the first matching dice message is refreshed.
                diceTimestamp = addTimeStamp
                notifyItemChanged(index)
                return
            }
        }
    }
    
    /**
     * 处理操作点击
     */
    fun handleAction(data: PublicLiveChatMsgBean, action: String, changed: () -> Unit): Boolean {
        // 检查当前操作是否在允许列表中
        val possibleActions = ChatActionResolver.resolveActions(
            data,
            MemberSession.uid,
            Clock.currentTimeMillis() / 1000
        )

        // The action must be both listed and enabled for the current uid at the current time in
        // seconds. Otherwise this returns false with no side effect.
        if (!possibleActions.any { it.kind == action && it.enabled }) return false

        when (action) {
            "follow" -> {
                // 处理关注操作
                val member = data.attentionMember ?: data.member
                // attentionMember takes precedence over member.
                applyFollow(member, null) {
                    changed()
                }
            }

            "join_fleet" -> {
                // 处理加入舰队操作
                val activity = findActivity(context)
                // This is null when there is no current room or its id is not numeric.
                val roomId = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
                val fleetPkId = data.room?.ext?.pk_id
                QuaraRixManager.joinRoom(activity, roomId, fleetPkId) {
                }
            }

            "join_room" -> {
                openLiveRoom(data)
            }

            "invite_playmate" -> {
                // 处理邀请陪玩
                invitePlaymate(data.target)
            }

            "invite_mic" -> {
                // 处理邀请上麦
                val inviteBean = data.host_mic_reward_invite ?: run {
                    // The fallback invite carries only the message member.
                    HostMicRewardInvite().apply {
                        member = data.member
                    }
                }
                handleHostMicRewardInvite(inviteBean)
            }

            "copy" -> {
                // 处理复制消息内容
                val content = data.meta?.content ?: ""

                // Null content copies an empty string.
                ClipboardHelper.copy(context, content, "public_live_game_nickname")
                ToastUtils.show("复制成功")
            }

            "add_playmate" -> {
                // 添加陪玩好友
                Router.build("/bind/playmate/dialog")
                    .withSerializable("target_member", data.target)
                    .navigate().let {
                        // The callback is attached only when navigate returns a PlaymateDialog,
                        // and changed runs only on a true result.
                        if (it is PlaymateDialog) {
                            it.setCallback { res ->
                                if (res) {
                                    changed()
                                }
                            }
                        }
                    }
            }

            "agree_playmate" -> {
                // 处理同意陪玩请求
                sendAudioTrystRequest(data.sender) {
                    changed()
                }
            }

            else -> return false
        }
        
        // Returning true means a branch ran. The join_fleet, join_room, invite and copy branches
        // never call changed.
        return true
    }
}
