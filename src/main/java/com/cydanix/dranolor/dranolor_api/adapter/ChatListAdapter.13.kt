package com.cydanix.dranolor.dranolor_api.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Brand
import com.cydanix.core.common.data.member.Pendant
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import app.session2.MemberSession
import dranolor.state.DranoLorState
import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import tracker.AnalyticsTracker
import event.AnalyticsEvent

class ChatListAdapter(
    @JvmField val ignoreWindowMillis: Long,
    // 消息条数上限，-1 表示不清理
    @JvmField val defaultBackgroundRes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var messages: MutableList<PublicLiveChatMsgBean>? = null

    @JvmField
    var listener: ChatActionListener? = null
    @JvmField
    var currentUserId: String? = null
    // 上次清理消息的时间
    @JvmField
    var currentUserId2 = 0L
    @JvmField
    var compactMode = false
    

    interface ChatActionListener {
        fun onTextClick(text: String)
        fun clickNickname(
            member: DranoLorMember,
            pet: Pet? = null
        )
        fun onMessageClick(message: PublicLiveChatMsgBean)
        fun onMessageLongClick(message: PublicLiveChatMsgBean)
    }
    
    fun setListener(listener: ChatActionListener?) {
        this.listener = listener
    }
    
    
    /**
     * 刷新已存在的消息列表的 naming 信息
     */
    fun refreshNaming(list: List<DranoLorMember>?) {
        if (list == null || list.isEmpty())
            return
        // Members with a blank id are dropped. A repeated id keeps the last entry, because
        // associateBy overwrites earlier ones.
        val memberMap: MutableMap<String?, DranoLorMember> = LinkedHashMap()
        list.filterNot {
            it.id.isNullOrBlank()
        }.associateBy {
            it.id
        }.run {
            memberMap.putAll(this)
        }
        val idSet: MutableSet<String?> = LinkedHashSet()
        messages?.forEach { data ->
            val member = data.member ?: return@forEach
            val newMember = memberMap[member.id] ?: return@forEach
            val naming = newMember.naming_name
            // A null naming_name on the new member never clears an existing naming.
            if (naming != null) {
                val namingUnchanged = member.naming_name == naming &&
                        member.naming_type == newMember.naming_type &&
                        member.naming_expire_at == newMember.naming_expire_at &&
                        member.naming_member?.id == newMember.naming_member?.id &&
                        member.naming_member?.nickname == newMember.naming_member?.nickname
                if (namingUnchanged) {
                    return@forEach
                }
                idSet.add(member.id)
                member.updateNaming(newMember)
            }
        }
        // A second pass notifies every row of a changed member, including rows whose own copy
        // already matched.
        var index = 0
        messages?.forEach { msg ->
            if (idSet.contains(msg.member?.id)) {
                notifyItemChanged(index)
            }
            ++index
        }
    }
    
    /**
     * 清理消息列表，保留最新的defaultBackgroundRes条消息
     */
    fun trimMessages() {
        // Trimming runs at most once per ignoreWindowMillis, so between trims the list can stay
        // above the limit.
        if (defaultBackgroundRes == -1) {
            return
        }
        val currentSize = messages?.size ?: 0
        val targetSize = defaultBackgroundRes
        
        if (currentSize > targetSize) {
            val realms = System.currentTimeMillis()
            if (realms - currentUserId2 > ignoreWindowMillis) {
                val removeCount = currentSize - targetSize
                
                // 找到tips消息的位置
                var startIndex = messages?.indexOfFirst { message ->
                    message.meta_type == "tips"
                } ?: -1
                
                // 如果找到tips消息，从其后开始删除
                // 如果没找到，从头部开始删除
                if (startIndex == -1) {
                    startIndex = 0
                }else {
                    startIndex += 1
                }

                // 计算要删除的范围
                val endIndex = startIndex + removeCount
                // 删除指定数量的消息
                messages?.subList(startIndex, endIndex)?.clear()
                
                // This must report the same start and count that were cleared, or the RecyclerView
                // positions drift from the list.
                notifyItemRangeRemoved(startIndex, removeCount)
                currentUserId2 = realms
            }
        }
    }

    
    /**
     * 刷新成员的徽章（勋章和挂件）显示
     */
    fun refreshMemberBadges(member: DranoLorMember?) {
        // Only the side effects of these calls are used. The returned URLs are dropped.
        resolvePendantImage(member)
        resolveMedalImage(member)
    }

    fun resolveMedalImage(member: DranoLorMember?): String? {
        val medal = member?.medal?.medal_img
        if (!medal.isNullOrEmpty()) {
            return medal
        }

        // 依次从消息缓存、房间成员、自己的资料中找一个兜底
        val memberId = member?.id ?: member?.member_id
        // Lookup order is newest matching message first, then room member, then the session's own
        // profile. The first one with a non-empty image wins.
        val cachedMedal = messages?.reversed()?.firstOrNull { msg ->
            val id = msg.member?.id ?: msg.member?.member_id
            id != null && id == memberId && !msg.member?.medal?.medal_img.isNullOrEmpty()
        }?.member?.medal

        val room = DranoLorState.currentRoom
        val roomMember = room?.getMemberById(memberId)
        val roomMedal = roomMember?.medal

        //都找不到，是自己，加载缓存里的自己
        val userId = MemberSession.getUid()
        val selfMemberId = MemberSession.getStorage().member.member_id
        // Self is matched against the session uid, or by member_id against the stored member_id.
        val selfMedal = if (member?.id == userId || member?.uid == userId || member?.member_id == selfMemberId || memberId == userId) {
            MemberSession.getStorage().member.medal
        } else {
            null
        }

        val nowMedal = listOf(cachedMedal, roomMedal, selfMedal).firstOrNull {
            !it?.medal_img.isNullOrEmpty()
        }

        if (nowMedal != null) {
            setMemberMedal(member, nowMedal)
        }
        // Returns null when no source has a medal image.
        return nowMedal?.medal_img
    }


    fun resolvePendantImage(member: DranoLorMember?): String? {
        val pendantUrl = member?.brand?.pendant?.image_url
        if (!pendantUrl.isNullOrEmpty()) {
            return pendantUrl
        }

        // 依次从消息缓存、房间成员、自己的资料中找一个兜底
        val memberId = member?.id ?: member?.member_id
        val cachedPendant: Pendant? = messages?.reversed()?.firstOrNull { msg ->
            val id = msg.member?.id ?: msg.member?.member_id
            id != null && id == memberId && !msg.member?.brand?.pendant?.image_url.isNullOrEmpty()
        }?.member?.brand?.pendant
        val room = DranoLorState.currentRoom
        val roomMember = room?.getMemberById(memberId)
        val roomPendant: Pendant? = roomMember?.brand?.pendant

        //都找不到，是自己
        val userId = MemberSession.getUid()
        // Unlike the medal lookup, member_id is compared with the session uid here.
        val selfPendant: Pendant? = if (memberId == userId || member?.uid == userId || member?.member_id == userId) {
            MemberSession.getStorage().member.brand?.pendant
        } else {
            null
        }

        val userPendant: Pendant? = listOf(cachedPendant, roomPendant, selfPendant).firstOrNull {
            !it?.image_url.isNullOrEmpty()
        }

        if (userPendant != null) {
            setMemberPendant(member, userPendant)
        }
        return userPendant?.image_url
    }

    
    /**
     * 埋点相关
     */
    fun trackAudioClick(elementContent: String?, objectId: String?, isSuccess: Boolean) {
        // If the service is unavailable, nothing is tracked.
        val analyticsTracker: AnalyticsTracker? = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        if (analyticsTracker != null) {
            val event = AnalyticsEvent("mutual_click_template")
            event.put("\$title", "public_audio")
            event.put("\$element_content", elementContent)
            event.put("mutual_click_is_success", isSuccess)
            event.put("mutual_object_id", objectId)
            event.put("attachment_id", DranoLorState.currentRoom?.id)
            analyticsTracker.track(event)
        }
    }
    
    /**
     * 标记所有消息为已读
     */
    fun markAllRead() {
        // Only the read flag changes. No rows are notified.
        messages?.forEach {
            it.setRead(true)
        }
    }
    
    /**
     * 设置紧凑模式
     */
    fun setCompactMode(enabled: Boolean) {
        compactMode = enabled
        // A full refresh is used because every row may lay out differently in compact mode.
        notifyDataSetChanged()
    }
    
    /**
     * 同步新消息中的挂件信息
     */
    fun syncPendants(list: List<PublicLiveChatMsgBean>) {
        val userId = MemberSession.getUid()

        for (bean in list) {
            // Entries without a pendant image are skipped, so an empty image never overwrites a
            // known one.
            val pendant = bean.member?.brand?.pendant ?: continue
            if (pendant.image_url.isNullOrEmpty()) {
                continue
            }

            val memberId = bean.member?.id ?: bean.member?.member_id
            DranoLorState.currentRoom?.getMemberById(memberId)?.let {
                setMemberPendant(it, pendant)
            }

            if (memberId == userId ||
                bean.member?.uid == userId ||
                bean.member?.member_id == userId
            ) {
                val userProfile = MemberSession.getStorage().member
                // A Brand is created on demand so the pendant has somewhere to be stored.
                if (userProfile.brand == null) {
                    userProfile.brand = Brand()
                }
                userProfile.brand?.setPendant(pendant)
            }
        }
    }
    
    /**
     * 更新好友状态
     * @param status 好友状态（100=已成为好友）
     * @param senderId 操作发起者ID
     * @param receiverId 接收者ID
     */
    fun updateFriendStatus(status: Int, senderId: String, receiverId: String) {
        // 直接遍历所有消息更新好友状态
        messages?.filter { msg ->
            msg.meta_type == "add_friend_apply" &&
                    msg.receiver?.id == currentUserId &&
                    !msg.is_friend &&
                    msg.sender?.id == receiverId
        }?.forEach { msg ->
            msg.is_friend = status == 100
        }
        
        // 通知适配器更新
        notifyDataSetChanged()
    }
    
    /**
     * 更新关注类型
     */
    fun updateFollowType(msgBean: PublicLiveChatMsgBean) {
        // Without an attention member there is no id to match, so nothing is updated.
        if (msgBean.attentionMember == null) {
            return
        }
        messages?.forEachIndexed { i, item ->
            val data = item
            if (data.meta_type != "attention") {
                return@forEachIndexed
            }
            if (data.attentionMember?.id != msgBean.attentionMember?.id) {
                return@forEachIndexed
            }
            data.attentionMember?.follow_type = msgBean.attentionMember?.follow_type
            notifyItemChanged(i)
        }
    }

}
