package com.cydanix.msg.msg_api.conversation_lite

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalysisSdk
import app.gift.util.ColorValidator
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationListViewHolder
import com.cydanix.msg.msg_api.conversation.viewholder.NotifyViewHolder
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding
import com.cydanix.msg.msg_api.databinding.MsgViewItemNotifySwitchBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import app.badge.ChatCipherUtil
import store.ConversationStore
import app.badge.FamilyNoDisturbManager
import app.animation.ConversationCountHelper
import app.kit.dpToPx
import app.model.ConversationEvent
import app.eventbus.EventBus
import imageload.ImageLoader
import chat.ui.ConversationActionListener
import chat.ui.ConversationLongClickListener
import com.cydanix.NotificationPermissionHelper
import prefs.PrefsHolder
import app.conversation.ConversationListPresenter
import router.Router
import app.session2.MemberSession
import app.util.isNullString
import app.env.ToastUtils
import analytics.IdentityManager
import event.AnalyticsEvent
import msgevent.UnreadCountEvent
import app.res.values.AppServices
import app.res.values.ValueIdsSenary
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 会话列表适配器
 */
class LiteConversationListAdapter(context: Activity?,
                                  val presenter: ConversationListPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Log tag for the bind trace in bindConversationItem.
     */
    private val tag = LiteConversationListAdapter::class.java.simpleName

    private var activity: Activity?

    /**
     * 普通消息列表
     */
    private val conversations = CopyOnWriteArrayList<ConversationBean>() // 全部会话

    /**
     * id ->  position Map
     */
    private var positionMap: HashMap<String, Int> = hashMapOf()


    /**
     * Must differ from headerViewType: onCreateViewHolder builds a header holder for every type
     * that is not this one.
     */
    private var normalViewType: Int = 0

    private val headerViewType = 1
    /**
     * Nothing in this class sets this to true, so adapter positions equal data positions unless it
     * is changed elsewhere.
     */
    private var hasHeader = false

    private var longClickListener: ConversationLongClickListener? = null

    private var actionListener: ConversationActionListener? = null

    private var member: Member = MemberSession.getInstance().getMember()
    private var appConfiguration = ConfigManager.moduleConfigLive.get() as AppConfiguration?

    init {
        this.activity = context
    }

    /**
     * 控制会话最大显示数量
     */
    private val visibleConversations = CopyOnWriteArrayList<ConversationBean>()
    /**
     * Keeps only the first maxCount entries in their existing order and writes them back into
     * conversations. For example, 120 items with a limit of 100 leave items 0–99. maxCount must
     * not be negative, because subList throws in that case.
     */
    private fun trimVisibleConversations() {
        val maxCount = ConversationCountHelper.getMaxConversationCount()
        visibleConversations.clear()
        if (conversations.size > maxCount) {
            visibleConversations.addAll(conversations.subList(0, maxCount))
        } else {
            visibleConversations.addAll(conversations)
        }
        conversations.clear()
        conversations.addAll(visibleConversations)
    }

    /**
     * 动态过滤会话列表，移除不该显示的会话类型
     */
    private fun filterHiddenConversations(oldList: List<ConversationBean>): List<ConversationBean> {
        // Returns a new list in the original order without the four hidden types. The input list
        // is not changed.
        val newList = ArrayList<ConversationBean>()
        for (item in oldList) {
            if (item.conversation_type in listOf(
                    "FamilyEntranceType",
                    "LOCAL_CONVERSATION_TYPE_CP_HOUSE",
                    "ActivityNotify",
                    "LeaguePushNotify"
                )
            ) continue
            newList.add(item)
        }
        return newList
    }

    /**
     * Takes an adapter position. Returns null when it falls outside the data, including the header
     * row, which maps to -1.
     */
    fun getConversation(i: Int): ConversationBean? {
        val index = toDataPosition(i)
        if (index >= 0 && index < conversations.size) {
            return conversations[index]
        }
        return null
    }

    /**
     * Returns the live map itself, so callers see later binds and removals.
     */
    fun getPositionMap(): HashMap<String, Int> {
        return positionMap
    }

    /**
     * 考虑有一个 header item 时，要处理一下 position
     */
    private fun toDataPosition(i: Int): Int {
        var pos = i
        if (hasHeaderItem()) {
            pos -= 1
        }
        return pos
    }

    /**
     * Expects a non-header adapter position. conversations[position] throws if it is out of range.
     */
    private fun bindConversationItem(holder: ConversationListViewHolder, i: Int) {
        // 真正的 position 要减去 header
        val position = toDataPosition(i)
        val conversation = conversations[position]
        AppServices.LogFactory.createLogger().i(tag, "initItem :: position = $position")
        // Every view update depends on user. With user null, only the position map and the click
        // listeners below are refreshed for this row.
        if (conversation.user != null) {
            holder.binding.avatarView?.let {
                it.showOnline(conversation.user?.stateInfo?.online == true)
            }
            holder.binding.ivMengNew?.also {
                it.visibility = if (conversation.user?.stateInfo?.is_meng_new_b == true) View.VISIBLE else View.GONE
            }
            // A non-empty remark name is shown instead of the nickname.
            var title = conversation.user?.stateInfo?.chat_remark_name
            holder.binding.tvNickname.also {
                it.text = (if (title.isNullOrEmpty()) conversation.user?.nick_name else title)
            }
            holder.binding.tvMsgPreview.text = conversation.msg_preview
            // isMutedConversation always returns false, so the time is always visible, the mute
            // badge stays hidden and the live-status branch is never taken.
            val isConversationMute = isMutedConversation(conversation)
            holder.binding.tvTime.also {
                it.visibility = if (!isConversationMute) View.VISIBLE else View.GONE
                it.text = conversation.getLastTime()
            }

            // 家族免打扰检查
            val isNoDisturb = FamilyNoDisturbManager.isConversationNoDisturb(conversation)

            val unReadCount = conversation.unreadCount
            // At most one badge shows: the normal count when not muted, the mute count when muted,
            // and neither under family no-disturb, where noDisturbView is shown instead.
            val showUnReadCount = unReadCount > 0 && !isConversationMute && !isNoDisturb
            val showMuteUnReadCount = unReadCount > 0 && isConversationMute && !isNoDisturb
            
            holder.binding.tvUnreadCount.also {
                it.visibility = if (showUnReadCount) View.VISIBLE else View.GONE
                // 开启后强制显示1（只显示是否有，不显示具体数量）
                it.text =  if (ConversationCountHelper.isEnabled()) "1" else if (unReadCount > 99) "99+" else unReadCount.toString()
            }
            holder.binding.tvMuteUnreadCount.also {
                it.visibility = if (showMuteUnReadCount) View.VISIBLE else View.GONE
                // 开启后强制显示1（只显示是否有，不显示具体数量）
                it.text =  if (ConversationCountHelper.isEnabled()) "1" else if (unReadCount > 99) "99+" else unReadCount.toString()
            }
            holder.binding.noDisturbView.visibility = if (isNoDisturb) View.VISIBLE else View.GONE

            holder.binding.liveStatusLayout.also {
                if (isConversationMute) {
                    it.visibility = View.VISIBLE
                    // 设置 锁门
                    if (conversation.user?.stateInfo?.room?.lock_state == true) {
                        holder.binding.tvLiveStatus?.text = "敲敲门\uD83C\uDF6D"
                    } else {
                        holder.binding.tvLiveStatus?.text = "一起玩\uD83E\uDD73"
                    }
                    // 显示标签
                    val tag = conversation.user?.stateInfo?.room?.tag_type_name
                    // Showing a room tag also hides the online dot set above.
                    if (tag == null || isNullString(tag)) {
                        holder.binding.avatarView?.showTag(null)
                    } else {
                        holder.binding.avatarView?.showTag(conversation.user?.stateInfo?.room?.tag_type_name)
                        holder.binding.avatarView?.showOnline(false)
                    }
                    holder.binding.svgaLiveStatus?.setmLoops(-1)
                    holder.binding.svgaLiveStatus?.showEffect("live_status_white.svga", null)
                } else {
                    it.visibility = View.GONE
                    // Stops the animation so a recycled row does not keep playing it.
                    holder.binding.svgaLiveStatus?.stopEffect()
                    holder.binding.avatarView?.showTag(null)
                }
            }
            holder.binding?.avatarView?.setPadding(0.dpToPx(), 0.dpToPx())
            holder.binding.avatarView?.showAvatarWithPath(
                conversation
                    .user?.avatar_url ?: "", null
            )

            // 展示当前状态
            val status = conversation.user?.stateInfo?.current_state?.name
            if (!isNullString(status)) {
                holder.binding.currentStateLayout?.visibility = View.VISIBLE
                holder.binding.ivCurrentStateIcon.also {
                    ImageLoader.load(it, conversation.user?.stateInfo?.current_state?.icon)
                }
                holder.binding.tvCurrentStateName?.text = conversation.user?.stateInfo?.current_state?.name
                val color = conversation.user?.stateInfo?.current_state?.color
                // Color.parseColor throws on a string it cannot parse, so invalid colors fall back
                // to white.
                val colorToUse = if (ColorValidator.isValidColor(color)) {
                    conversation.user?.stateInfo?.current_state?.color
                } else {
                    "#FFFFFF"
                }
                holder.binding.currentStateLayout?.setNormalBackgroundColor(Color.parseColor(colorToUse))
                holder.binding.tvCurrentStateName?.setTextColor(Color.WHITE)
            } else {
                holder.binding.currentStateLayout?.visibility = View.GONE
            }

            // 展示 小队rank
            holder.binding.ivSmallTeamRank?.visibility =
                if (conversation.user?.icon_status?.small_team_rounds == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Exactly two scenes use the double icon. One scene, or more than two, use the single
            // icon.
            if (conversation.user?.stateInfo?.carry_award_scenes.isNullOrEmpty()) {
                holder.binding.ivCarryAward?.visibility = View.GONE
            } else {
                holder.binding.ivCarryAward?.visibility = View.VISIBLE
                holder.binding.ivCarryAward?.setImageResource(
                    if (conversation.user?.stateInfo?.carry_award_scenes?.size == 2) {
                        ValueIdsSenary.carryAwardDoubleIcon
                    } else {
                        ValueIdsSenary.carryAwardIcon
                    }
                )
            }
            // 监听事件，并做跳转
            holder.binding.ivCarryAward?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 打开红包弹窗
                    Router.build("/friend_live/show_red_packet_dialog")
                        .withString("id", conversation.user?.id)
                        .withString("avatar", conversation.user?.avatar_url)
                        .navigate()
                }
            })
            // Both branches set a color so a recycled row never keeps the highlight.
            when {
                conversation.user?.icon_status?.small_team_depth == 1 ->
                    holder.binding.tvNickname.setTextColor(Color.parseColor("#FF14C7AE"))

                else -> holder.binding.tvNickname.setTextColor(Color.parseColor("#FF333333"))
            }

            // 显示距离
            val distanceContent = conversation.user?.stateInfo?.distance_content
            if (distanceContent.isNullOrEmpty()) {
                holder.binding.tvDistance.visibility = View.GONE
                holder.binding.ivDistance.visibility = View.GONE
            } else {
                holder.binding.tvDistance.visibility = View.VISIBLE
                holder.binding.ivDistance.visibility = View.VISIBLE
                holder.binding.tvDistance.setText(distanceContent)
            }
        }

        // id -> position map
        positionMap[conversation.id] = position
        when (conversation.conversation_type) {
            "Normal" -> {
            }
            "SystemNotify" -> {
            }
        }

        // 事件监听-item click
        holder.binding.contentLayout.setOnClickListener {
            // 打开会话聊天界面
            when (conversation.conversation_type) {
                "Normal","RecommendMatch" -> {
                    EventBus.post(
                        ConversationEvent(0,
                            conversation.id)
                    )
                }
                "RecentVisitor" -> {
                    EventBus.post(
                        ConversationEvent(
                            2,
                            conversation.id
                        )
                    )
                    AnalysisSdk.getService(IdentityManager::class.java)
                        ?.track(
                            AnalyticsEvent("cydanix_click")
                                .put("\$title", "message_page")
                                .put("\$element_content", "visitors")
                        )
                    ConversationStore.updateConversationUnread(conversation.id, 0)
                }
                "ReceiveRecom", "FriendNotification" -> {
                    EventBus.post(
                        ConversationEvent(
                            4
                        )
                    )
                    ConversationStore.updateConversationUnread(conversation.id, 0)
                }
                "Notification" -> {
                    EventBus.post(
                        ConversationEvent(
                            3,
                            null,
                            "互动通知"
                        )
                    )
                    ConversationStore.updateConversationUnread(conversation.id, 0)
                }
                "SystemNotify" -> {
                    EventBus.post(
                        ConversationEvent(
                            0,
                            conversation.id
                        )
                    )
                }
                "LeaguePushNotify" -> {
                    // 路由到会盟小助手消息列表
                    Router.build("/friend/live/league_assistant_message_list").navigate()
                }
                else -> {
                    ToastUtils.showShortAtCenter("当前版本暂不支持该类型的消息，请联系客服下载最新版本")
                }
            }
            // 进行会话监听，将未读消息清空
            conversation.unreadCount = 0
            EventBus.post(UnreadCountEvent(conversation.id, 0))
        }

        // i is the adapter position captured at bind time. Returning true consumes the long press
        // so the click handler does not also fire.
        holder.binding.contentLayout.setOnLongClickListener {
            longClickListener?.onConversationListLongClick(i, it)
            true
        }

    }

    private fun bindNotifyItem(holder: NotifyViewHolder, i: Int) {

        holder.binding.btnOpenNotify?.setOnClickListener {
            activity?.let { NotificationPermissionHelper.openNotificationSettings(it) }
        }

        // Records the dismissal time under "show_open_notify_guide", then redraws the whole list.
        holder.binding.btnCloseNotifyGuide?.setOnClickListener {
            // 用户点击关闭通知引导
            PrefsHolder.get().putLong("show_open_notify_guide", System.currentTimeMillis())
            this.notifyDataSetChanged()
        }

    }

    private fun hasHeaderItem(): Boolean {
        return hasHeader
    }

    // 删除会话
    fun removeConversation(i: Int) {

        val position = toDataPosition(i)
        if (position >= 0 && position < conversations.size) {
            val conversation = conversations[position]
            // remove id -> position map
            if (positionMap.containsKey(conversation.id)) {
                positionMap.remove(conversation.id)
            }

            conversations.remove(conversation)
            notifyDataSetChanged()
        }
    }

    /**
     * Does nothing when the id has not been recorded by a bind.
     */
    fun removeConversationById(conversationId: String) {
        var p = positionMap[conversationId]
        p?.let {
            removeConversation(it)
        }
    }

    fun setLongClickListener(longClickListener: ConversationLongClickListener) {
        this.longClickListener = longClickListener
    }

    fun setActionListener(actionListener: ConversationActionListener) {
        this.actionListener = actionListener
    }

    internal fun getActionListener(): ConversationActionListener? {
        return actionListener
    }

    /**
     * Order: filter hidden types, apply the youth-mode removal, decrypt previews, trim to the
     * limit when enabled, then redraw.
     */
    fun setConversations(oldList: List<ConversationBean>) {
        conversations.clear()
        // 动态过滤
        val filtered = filterHiddenConversations(oldList)
        // Reads the member from the session on each call, not from the member field.
        if (MemberSession.getInstance().getMember().is_young == true) { // 青少年模式下移除最近访客会话
            var removeIndex = -1;
            // Only the first RecentVisitor conversation is found and removed.
            for (index in 0 until filtered.size) {
                var conversation = filtered[index]
                if ("RecentVisitor" == conversation.conversation_type) {
                    removeIndex = index
                    break
                }
            }
            var copyList = filtered.toMutableList()
            // 移除的下标不能超过长度的len
            if (removeIndex >= 0 && removeIndex <= copyList.size) {
                copyList.removeAt(removeIndex)
            }
            conversations.addAll(copyList)
        } else {
            conversations.addAll(filtered)
        }
        conversations.forEach { conv ->
            ChatCipherUtil.decryptPreview(conv)
        }
        // 开启会话数量限制时，自动截取
        if (ConversationCountHelper.isEnabled()) {
            trimVisibleConversations()
        }
        this.notifyDataSetChanged()
    }

    /**
     * 重置侧滑菜单：隐藏三个按钮，再显示传入的按钮
     */
    internal fun updateSwipeMenu(holder: ConversationListViewHolder, actionButton: View?) {
        holder.binding.swipeConfirmFirst.visibility = View.GONE
        holder.binding.swipeConfirmSecond.visibility = View.GONE
        holder.binding.swipeConfirmThird.visibility = View.GONE
        actionButton?.visibility = View.VISIBLE
    }
    /**
     * 检查会话是否被免打扰（当前固定返回 false）
     */
    private fun isMutedConversation(conversation: ConversationBean): Boolean {
        return false
    }

    override fun getItemCount(): Int {
        // The header adds one row ahead of the data.
        return if (!hasHeaderItem()) conversations.size else conversations.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (hasHeaderItem()) {
            // Only position 0 is the header. All other rows are conversations.
            return if (position == 0) headerViewType else normalViewType
        }
        return normalViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ConversationListViewHolder) {
            bindConversationItem(holder, position)
        } else if (holder is NotifyViewHolder) {
            bindNotifyItem(holder, position)
        }
    }

    /**
     * 根据 viewType 创建 Holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than normalViewType gets the notification header holder.
        return if (viewType == normalViewType) { // normal holder
            val binding =
                MsgViewItemConversationListBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                )
            ConversationListViewHolder(binding.root)
        } else { // header holder
            val headerBinding =
                MsgViewItemNotifySwitchBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                )
            NotifyViewHolder(headerBinding)
        }
    }
}
