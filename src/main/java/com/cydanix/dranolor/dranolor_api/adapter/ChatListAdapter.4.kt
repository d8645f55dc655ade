package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Member
import com.cydanix.dress_up_mall.view.NamingTextHelper
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorResources
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import cyvanex.ConfigManager
import com.daltavia.core.common.api.ResponseBaseBean
import http.IWaitApiResponseCallback
import httpcall.request
import dranolor.state.DranoLorState
import game.logging.Logger
import app.auth.HttpClientManager
import task.TaskRunner
import app.env.ToastUtils
import app.util.isNullString

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /** 在文本后追加成员标签 */
    private fun appendMemberTag(builder: SpannableStringBuilder, member: DranoLorMember?) {
        // An empty tag appends nothing, so no trailing space is added.
        val tag = NamingTextHelper.buildMemberTag(context, 12f, member)
        if (tag.isNotEmpty()) {
            builder.append(" ").append(tag)
        }
    }

    /**
     * 添加一条消息：
     * - 屏蔽的消息不添加
     * - 列表首条已是 tips 时不再添加 tips
     * - 同一成员同一关注类型的关注消息不重复添加
     */
    fun addMessage(msgBean: PublicLiveChatMsgBean) {
        if (isFilteredMsg(msgBean)) return
        // Only the first list item is compared, so a tips message is dropped whenever the list
        // starts with one, wherever new items are appended.
        if (msgBean.meta_type == "tips" && messages?.firstOrNull()?.meta_type == "tips") return
        // The same stamp is set on the message and later passed to removeById, so the delayed
        // removal finds this message by its add time.
        val addTime = System.currentTimeMillis()
        msgBean.addTimeStamp = addTime
        // Duplicates match on both member id and follow_type; two messages with no attentionMember
        // also count as duplicates, since null ids compare equal.
        if (msgBean.meta_type == "attention" && messages?.any {
                msgBean.attentionMember?.id == it.attentionMember?.id && msgBean.attentionMember?.follow_type == it.attentionMember?.follow_type
            } == true) {
            return
        }
        messages?.add(msgBean)
        syncPendants(listOf(msgBean))
        // size - 1 is the index of the item just appended; when the list is null this gives -1.
        notifyItemInserted((messages?.size ?: 0) - 1)
        // Dice messages stay in the list for only 100 ms before being removed.
        if (msgBean.meta_type == "dice") {
            TaskRunner.postDelayed(100L) {
                removeById(addTime)
            }
        }
        // Trimming runs after the insert is notified, so the new item is already counted.
        trimMessages()
    }

    /**
     * 批量添加消息，屏蔽的消息不添加
     */
    fun addMessages(msgs: List<PublicLiveChatMsgBean>) {
        val filteredMsgs = mutableListOf<PublicLiveChatMsgBean>()
        msgs.forEach {
            if (!isFilteredMsg(it)) {
                filteredMsgs.add(it)
            }
        }
        // Unlike addMessage, this applies no tips or attention dedupe, sets no addTimeStamp and
        // does not trim.
        messages?.addAll(filteredMsgs)
        syncPendants(filteredMsgs)
        notifyDataSetChanged()
    }

    interface ChatActionListener {
        fun onMessageClick(msg: PublicLiveChatMsgBean)
        fun onMessageLongClick(msg: PublicLiveChatMsgBean)
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
        fun onTextClick(text: String?)//点击文本信息
    }

    private fun sendAudioTrystRequest(callMember: DranoLorMember?, onSuccess: () -> Unit) {
        if (callMember == null) {
            return
        }
        val triadicConfig = ConfigManager.moduleConfigLive.get()?.audio_tryst_triadic_config
        // Falls back to gift id 947 when the live config or its triadic section is missing.
        val giftId = triadicConfig?.request_friends_gift_id_jh ?: 947
        HttpClientManager.getApi(DranoLorApi::class.java)
            .requestAudioTryst(callMember.id, 100, DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0, "AudioTrystTriadic", giftId)
            ?.request {
                this.onSuccess {
                    onSuccess()
                }
                onFailure {
                    ToastUtils.showToast(callMember?.member_type?.match_friend_error_info_jh ?: "请求的对象不在房间里 ~ ")
                }
                // Errors are ignored with no toast; only onFailure informs the user.
                onError {
                }
            }
    }

    fun inviteBosomFriend(member: DranoLorMember?){
        HttpClientManager.getApi(DranoLorApi::class.java).inviteAddBosomFriend(member?.id).request {}
    }

    fun requestPeldeTiaAssist(){
        val chatConfig = ConfigManager.moduleConfigLive.get()?.red_packet_rain_cfg
        val timeSpan = DranoLorState.elapsedSeconds
        // The elvis applies to the whole product, so the default is 300 seconds.
        val time = chatConfig?.assisted_count_down_in_sec ?: 5 * 60L
        val isAssisted = timeSpan > time
        // The flag sent is the inverse of isAssisted: true only while elapsed time is at or below
        // the countdown.
        HttpClientManager.getApi(DranoLorApi::class.java).requestRedPeldeTiaAssist(DranoLorState.currentRoom?.id, !isAssisted, 0).request {
            onSuccess {
            }
        }
    }

    private var context: Context? = null

    private var messages: MutableList<PublicLiveChatMsgBean>? = mutableListOf()
    private var listener: ChatActionListener? = null
    private var autoScroll: Boolean = true

    private fun onAvatarClick(v: View?, bean: PublicLiveChatMsgBean?) {
        listener?.clickNickname(bean?.member, bean?.pet)
    }

    private fun onNicknameClick(v: View?, bean: PublicLiveChatMsgBean?) {
        listener?.clickNickname(bean?.member, bean?.pet)
    }

    private fun onUrlClickMsg(v: View?, bean: PublicLiveChatMsgBean?) {
        listener?.onTextClick(bean?.meta?.url)
    }

    /**
     * 鱼塘房间：为指定 ViewHolder 的消息设置鱼塘背景。
     */
    private fun applyFishingRoomBackground(hdr: RecyclerView.ViewHolder) {
        val room = DranoLorState.currentRoom
        // Outside fishing rooms this returns without touching any background.
        if (room == null || !room.isJhFishingRoom()) return

        val fishingRoomBgResId = DranolorResources.bgSharkTile

        when (hdr) {
            // 整条消息背景
            is TipHolder, is TipHolder2 -> {
                hdr.itemView.setBackgroundResource(fishingRoomBgResId)
            }
            // 等级视图的父容器背景
            is NicknameHolder -> {
                // If the level view's parent is not a View, no background is set.
                val container = hdr.levelView.parent as? View
                container?.setBackgroundResource(fishingRoomBgResId)
            }
            // 图片容器背景
            is ImageHolder -> {
                val container = hdr.itemView.findViewById<View>(
                    DranolorApiConstants.imageContainerId
                )
                container?.setBackgroundResource(fishingRoomBgResId)
            }
            is SendGiftHolder -> {
                hdr.container.setBackgroundResource(fishingRoomBgResId)
            }
            is BlindBoxSendGiftHolder -> {
                hdr.container.setBackgroundResource(fishingRoomBgResId)
            }
            // 整条消息背景
            is PeldeTiaAssistHolder -> {
                hdr.itemView.setBackgroundResource(fishingRoomBgResId)
            }
            is SkillReleaseHolder -> {
                hdr.itemView.setBackgroundResource(fishingRoomBgResId)
            }
            is InviteAddPlaymateHolder, is AddPlaymateHolder -> {
                hdr.itemView.setBackgroundResource(fishingRoomBgResId)
            }
        }
    }

    private class FollowResponseCallback(
        private val targetMember: Member?,
        private val actionView: TextView,
        private val onSuccess: () -> Unit,
    ) : IWaitApiResponseCallback<ResponseBaseBean<Pair<String, Int>>> {
        override fun onSuccess(result: ResponseBaseBean<Pair<String, Int>>) {
            // Any exception while updating the member is swallowed so the toast, hiding and
            // callback below still run.
            try {
                // A null data payload leaves collectStatus and prohibit_msg set to null.
                targetMember?.collectStatus = result?.data?.second
                DranoLorState.addFollowMember(targetMember?.id)
                targetMember?.prohibit_msg = result?.data?.first
            } catch (t: Throwable) {}
            ToastUtils.showToast("已关注")
            actionView.visibility = View.GONE
            onSuccess.invoke()
        }

        /**
         * Failures are silent: no toast, and the action view stays visible.
         */
        override fun onFailure(throwable: Throwable, message: String?) {}
    }

    private fun applyFollow(
        targetMember: Member?,
        actionView: TextView,
        onSuccess: () -> Unit,
    ) {
        val targetId = targetMember?.id
        // Ids rejected by isNullString return silently; only ids that pass it but are blank get
        // the toast and log.
        if (isNullString(targetId)) {
            return
        }
        if (targetId.isNullOrBlank()) {
            ToastUtils.showToast("操作失败，未获取到对方信息！")
            Logger.instance().e("ChatListAdapter", "applyFollow failed, targetId id empty,return!")
            return
        }
        val data = ApplyRequestBean().apply {
            target_id = targetId
            type = 1
            // A null room gives -1; a non-numeric id throws, is caught, and leaves room_id at its
            // default.
            try { room_id = DranoLorState.currentRoom?.id?.toInt() ?: -1 } catch (t: Throwable) {}
        }
        HttpClientManager.getApi(DranoLorApi::class.java).applyFriend(data).enqueue(FollowResponseCallback(targetMember, actionView, onSuccess))
    }

    class AddPlaymateHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView = view.findViewById<TextView>(DranolorApiConstants.textId)
        var actionView = view.findViewById<TextView>(DranolorApiConstants.actionId)
    }

    class InviteAddPlaymateHolder(view: View) : RecyclerView.ViewHolder(view) {
        var actionView = view.findViewById<TextView>(DranolorApiConstants.actionId)
        var addButton = view.findViewById<TextView>(DranolorApiConstants.textId)
    }

    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        var container = view.findViewById<FrameLayout>(DranolorApiConstants.containerId)
        var nameView = view.findViewById<TextView>(DranolorApiConstants.nameId)
    }

    class PeldeTiaAssistHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView =
            view.findViewById(DranolorApiConstants.iconId)
        val textView: TextView =
            view.findViewById(DranolorApiConstants.textId)
    }

    class SkillReleaseHolder(var binding: PublicLiveItemChatReleaseSkillBinding) :
        RecyclerView.ViewHolder(binding.root)
}
