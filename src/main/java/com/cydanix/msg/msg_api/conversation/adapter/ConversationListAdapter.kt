/*
 * Backs a RecyclerView of conversations in which an optional notification-permission header row
 * sits at adapter position 0, and every later position maps to one ConversationBean through
 * toDataPosition. setConversations builds the list and rebinds everything: it drops a visitor
 * entry for members flagged is_young, caps the count and filters league push entries.
 * getItemViewType then picks one of four row kinds, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder dispatches to the matching init method. Ordinary rows combine
 * selection mode, markers, a swipe menu, badges and room status with click handlers that go
 * through the ConversationActionListener, the Router and the EventBus. Avatar animations start
 * when a row is attached and stop when it is detached, using the ConversationBean stored in the
 * avatar's tag during binding.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import event.AnalyticsEvent
import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import assets.AssetUtils
import analytics.IdentityManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationCPEnterViewHolder
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationListViewHolder
import com.cydanix.msg.msg_api.conversation.viewholder.MessageBoxEntryViewHolder
import com.cydanix.msg.msg_api.conversation.viewholder.NotifyViewHolder
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding
import com.cydanix.msg.msg_api.databinding.MsgViewItemCpRoomEnterBinding
import com.cydanix.msg.msg_api.databinding.MsgViewItemNotifySwitchBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import event.SelectCountEvent
import msgevent.UnreadCountEvent
import app.eventbus.EventBus
import imageload.ImageLoader
import app.kit.dpToPx
import prefs.PrefsHolder
import app.animation.ConversationCountHelper
import chat.ui.ConversationActionListener
import chat.ui.ConversationLongClickListener
import game.logging.Logger
import service.ServiceLocator
import msgapi.MsgModule
import app.res.values.ValueIdsSenary
import app.res.values.ValueIdsSeptenary
import app.badge.FamilyNoDisturbManager
import com.cydanix.NotificationPermissionHelper
import palette.Colors
import app.conversation.ConversationListPresenter
import router.Router
import app.service.ServiceManager
import app.session2.MemberSession
import swipe.SwipeStateChangeListener
import app.im.AnalyticsTracker
import strings.StringUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Owns the list data, the selection and marker sets and the header flag. Every position that
 * RecyclerView hands in includes the header offset and is turned into a list index with
 * toDataPosition before use.
 */
class ConversationListAdapter(
    var context: Activity?,
    private val presenter: ConversationListPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = ConversationListAdapter::class.java.simpleName
    /**
     * Backing list for every non-header row. CopyOnWriteArrayList gives iterators a snapshot, so
     * the forEach loops in this class walk a fixed copy even if the list is refilled meanwhile.
     */
    private val conversations = CopyOnWriteArrayList<ConversationBean>()
    /**
     * Maps a conversation id to the list index it had when initItem last bound it. Entries are
     * only added at bind time and only removed in removeItem, so ids that were never bound are
     * absent.
     */
    private var indexMap = HashMap<String, Int>()
    internal var actionListener: ConversationActionListener? = null
    private var longClickListener: ConversationLongClickListener? = null
    private var hasHeader = false // 是否展示头部（通知开关）

    // 定义常量表示不同的view type
    // 头部通知开关视图类型
    private val CONVERSATION = 1

    // cp房间入口项视图类型
    private val TYPE_CP_HOUSE = 2

    // 消息盒子入口项视图类型
    private val TYPE_MESSAGE_BOX = 3

    // 普通会话项视图类型
    private var NORMAL_TYPE = 0

    // 选中模式：true 显示勾选 UI，false 正常态
    private var selectMode = false
    // 已选中会话 id 集合
    private var selectedIds = mutableSetOf<String>()
    // 需要展示标记的会话 id 集合
    private var markedIds = hashSetOf<String>()
    // 是否展示标记
    private var showMarkers = false

    /**
     * Returns a copy, so callers can keep it after the selection changes.
     */
    fun getSelectedIdList(): List<String> = selectedIds.toList()

    // 为 false 时过滤掉联盟小助手会话
    private val leaguePushHidden = lazy { LeaguePushHiddenSwitch.get() }

    private var currentMember = MemberSession.getStorage().getMember()
    /**
     * Read once when the adapter is created. isInRoomConversation and the AI companion tag both
     * use this snapshot.
     */
    private var appConfig: AppConfiguration? =
        ConfigManager.moduleConfigLive.get() as AppConfiguration?

    // 截断后的会话列表缓存
    private val trimmedConversations = CopyOnWriteArrayList<ConversationBean>()

    /**
     * Exposes the live list itself, not a copy. Edits made through it change what the adapter
     * shows but trigger no notify call.
     */
    fun getConversations(): CopyOnWriteArrayList<ConversationBean> {
        return this.conversations
    }

    /**
     * Converts an adapter position into an index into conversations. With the header shown,
     * position 1 becomes index 0 and position 0 becomes -1.
     */
    fun toDataPosition(position: Int): Int {
        return if (hasHeaderItem()) position - 1 else position
    }

    /**
     * Returns NORMAL_TYPE (0), the type that onCreateViewHolder inflates as an ordinary
     * conversation row.
     */
    fun getNotifyViewType(): Int = NORMAL_TYPE

    fun getIndexMap(): HashMap<String, Int> {
        return indexMap
    }

    // 是否拥有header
    fun hasHeaderItem(): Boolean {
        return hasHeader
    }

    /**
     * Takes an adapter position. It returns null for the header position or anything outside the
     * list instead of throwing.
     */
    fun getConversationAt(index: Int): ConversationBean? {
        val dataPosition = toDataPosition(index)
        if (dataPosition >= 0 && dataPosition < conversations.size) {
            return conversations[dataPosition]
        }
        return null
    }

    fun isLeaguePushHidden(): Boolean = leaguePushHidden.value

    /**
     * Keeps the first maxCount entries in their current order; for example, 120 conversations with
     * a limit of 100 keep entries 0 to 99. Callers must notify the adapter themselves, as
     * setConversations does afterwards.
     */
    fun trimConversations() {
        // 获取配置的最大消息数量
        val maxCount = ConversationCountHelper.getMaxConversationCount()

        // 如果消息数量超过限制，截取前面的项
        trimmedConversations.clear()
        if (conversations.size > maxCount) {
            trimmedConversations.addAll(conversations.subList(0, maxCount))
        } else {
            trimmedConversations.addAll(conversations)
        }
        conversations.clear()
        conversations.addAll(trimmedConversations)
    }

    /**
     * Leaving selection mode drops the selection. The full rebind shows or hides the check icons
     * and re-evaluates whether swiping is allowed, because initItemSwipeMenu disables swiping
     * while selecting.
     */
    fun setSelectMode(value: Boolean) {
        selectMode = value
        if (!value) selectedIds.clear()
        notifyDataSetChanged()
    }

    /**
     * Selecting all skips conversations whose isNormal() is false. The posted SelectCountEvent
     * carries the resulting count.
     */
    fun selectAll(select: Boolean) {
        if (select) {
            conversations.forEach {
                if (it.isNormal()) {
                    selectedIds.add(it.id)
                }
            }
        } else {
            selectedIds.clear()
        }
        notifyDataSetChanged()
        EventBus.post(SelectCountEvent("update", selectedIds.size))
    }

    fun setLongClickListener(listener: ConversationLongClickListener) {
        longClickListener = listener
    }

    fun setActionListener(listener: ConversationActionListener) {
        actionListener = listener
    }

    /**
     * Replaces the set without notifying, so new marks only appear on the next bind, such as when
     * setShowMarkers toggles or the list is reset. A null list just clears the set.
     */
    fun setMarkedIds(ids: List<String>?) {
        markedIds.clear()
        ids?.forEach { markedIds.add(it) }
    }

    /**
     * Rebinds only when the flag actually changes.
     */
    fun setShowMarkers(showMarkers: Boolean) {
        if (this.showMarkers != showMarkers) {
            this.showMarkers = showMarkers
            notifyDataSetChanged()
        }
    }

    /**
     * Works in a fixed order. It copies the list (dropping the first RecentVisitor entry for
     * members flagged is_young) and queries the no-disturb state of each bean. It then caps the
     * count when the helper is enabled, removes LeaguePushNotify entries while
     * isLeaguePushHidden() is false, and rebinds everything. Trimming runs before filtering, so
     * the final list can be shorter than the limit.
     */
    fun setConversations(list: List<ConversationBean>) {
        conversations.clear()
        if (MemberSession.getStorage().getMember().is_young == true) {
            // Only the first matching entry is found and removed. indexOfFirst yields -1 when
            // there is none, and the check below skips that case.
            val visitorIndex = list.indexOfFirst {
                it.conversation_type == "RecentVisitor"
            }
            val modifiableList = list.toMutableList()
            if (visitorIndex >= 0 && visitorIndex <= modifiableList.size) {
                modifiableList.removeAt(visitorIndex)
            }
            conversations.addAll(modifiableList)
        } else {
            conversations.addAll(list)
        }
        for (bean in conversations) {
            FamilyNoDisturbManager.isConversationNoDisturb(bean)
        }

        // 如果启用了消息数量限制
        if (ConversationCountHelper.isEnabled()) {
            trimConversations()
        }

        if (!isLeaguePushHidden()) {
            val filtered = conversations.filter {
                it.conversation_type != "LeaguePushNotify"
            }
            conversations.clear()
            conversations.addAll(filtered)
        }
        notifyDataSetChanged()
    }

    /**
     * Does not notify. Callers must refresh the adapter, because getItemCount and every position
     * mapping depend on this flag.
     */
    fun setHasHeader(hasHeader: Boolean) {
        this.hasHeader = hasHeader
    }

    /**
     * Sets the count on every FamilyEntranceType entry whose user member_id equals roomId.
     * changedIndex keeps the last match, and that row is redrawn, shifted by one when the header
     * is shown.
     */
    fun updateFamilyUnreadCount(roomId: Int?, count: Int) {
        var changedIndex = -1
        conversations.forEachIndexed { index, bean ->
            if (bean.conversation_type == "FamilyEntranceType" && bean.user?.member_id == roomId) {
                bean.unreadCount = count
                changedIndex = index
            }
        }
        if (changedIndex != -1) {
            notifyItemChanged(if (hasHeaderItem()) changedIndex + 1 else changedIndex)
        }
    }

    /**
     * Takes an adapter position and ignores out-of-range positions, including the header. The
     * indexMap entry is dropped with the bean, and the full rebind refreshes the positions stored
     * for the remaining rows.
     */
    fun removeItem(position: Int) {
        val dataPosition = toDataPosition(position)
        if (dataPosition >= 0 && dataPosition < conversations.size) {
            val bean = conversations[dataPosition]
            if (indexMap.containsKey(bean.id)) {
                indexMap.remove(bean.id)
            }
            conversations.remove(bean)
            notifyDataSetChanged()
        }
    }

    /**
     * Converts the list index back to an adapter position, because removeItem expects one and
     * subtracts the header offset again.
     */
    fun removeConversation(conversationId: String) {
        val index = conversations.indexOfFirst { it.id == conversationId }
        if (index < 0) return
        // 数据下标需换算为列表位置
        removeItem(if (hasHeaderItem()) index + 1 else index)
    }

    // 仅展示三个确认按钮中的一个，view 为 null 时全部隐藏
    internal fun closeSwipeMenus(holder: ConversationListViewHolder, view: View?) {
        // Every confirm button is hidden first, so at most one remains visible after the call. The
        // swipe layout's onClose and each confirm handler pass null.
        val binding = holder.binding
        binding.msgBtnDeleteConfirm.visibility = View.GONE
        binding.msgBtnReadConfirm.visibility = View.GONE
        binding.msgBtnTopConfirm.visibility = View.GONE
        view?.visibility = View.VISIBLE
    }

    /**
     * Logs nothing when no Logger is registered with the ServiceLocator.
     */
    private fun logInfo(log: String) {
        val logger = ServiceLocator.find(Logger::class.java)
        logger?.i(TAG, log)
    }

    /**
     * Tracks only when an IdentityManager is available. mutual_object_id is added only for a
     * non-empty targetId, and attachment_id only for a non-null roomId.
     */
    private fun trackMutualClick(title: String?, elementContent: String?, targetId: String?, roomId: Int?) {
        val service = ServiceLocator.get(IdentityManager::class.java)
        if (service != null) {
            val event = AnalyticsEvent("mutual_click_template")
            event.put("\$title", title)
            event.put("\$element_content", elementContent)
            if (!StringUtils.isEmpty(targetId)) {
                event.put("mutual_object_id", targetId)
            }
            if (roomId != null) {
                event.put("attachment_id", roomId)
            }
            service.track(event)
        }
    }

    /**
     * Assumes the header exists only at position 0; any other position indexes the list directly,
     * so getItemCount must agree with hasHeader. Only the two LOCAL_CONVERSATION_TYPE values get
     * their own entry rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasHeaderItem() && position == 0) {
            return CONVERSATION
        }
        val dataPosition = toDataPosition(position)
        val curr = conversations[dataPosition]
        return when (curr?.conversation_type) {
            "LOCAL_CONVERSATION_TYPE_CP_HOUSE" -> TYPE_CP_HOUSE
            "LOCAL_CONVERSATION_TYPE_MESSAGE_BOX" -> TYPE_MESSAGE_BOX
            else -> NORMAL_TYPE
        }
    }

    /**
     * Adds one slot for the header when it is shown.
     */
    override fun getItemCount(): Int {
        if (!hasHeaderItem()) {
            return conversations.size
        }
        return conversations.size + 1
    }

    /**
     * Returns whether the streak badge is visible, which initItem uses to hide the no-disturb
     * icon. Levels outside 1 to 3 hide the badge, including a missing stateInfo that defaults to
     * 0. Level 3 falls into the else branch and gets the grey icon. The day count and unit show
     * only for a positive streakDays; for example, level 2 with 0 days shows just the blue fire
     * icon.
     */
    fun bindCheckInStreak(holder: ConversationListViewHolder, data: ConversationBean?): Boolean {
        val streakRoot = holder.binding.msgLayoutCheckInStreak
        val stateInfo = data?.user?.stateInfo
        val fireLevel = stateInfo?.clock_in_fire ?: 0
        val streakDays = stateInfo?.check_in_streak_days ?: 0
        if (fireLevel !in 1..3) {
            streakRoot.visibility = View.GONE
            return false
        }
        val (fireIcon, textColor) = when (fireLevel) {
            1 -> ValueIdsSenary.ic_check_in_fire_red to Color.parseColor("#FF2C5F")
            2 -> ValueIdsSenary.ic_check_in_fire_blue to Color.parseColor("#0095FF")
            else -> ValueIdsSenary.ic_check_in_fire_gray to Color.parseColor("#999999")
        }
        holder.binding.msgIvCheckInFire.setImageResource(fireIcon)
        val showDays = streakDays > 0
        holder.binding.msgTvCheckInDays.visibility = if (showDays) View.VISIBLE else View.GONE
        holder.binding.msgTvCheckInUnit.visibility = if (showDays) View.VISIBLE else View.GONE
        if (showDays) {
            holder.binding.msgTvCheckInDays.text = streakDays.toString()
            holder.binding.msgTvCheckInDays.setTextColor(textColor)
            holder.binding.msgTvCheckInUnit.setTextColor(textColor)
        }
        streakRoot.visibility = View.VISIBLE
        return true
    }

    // 高亮预览文本中的 @ 提及
    fun highlightMentions(text: String?): CharSequence {
        if (text.isNullOrEmpty()) {
            return ""
        }
        // A leading @所有人 or @你 that comes before the first colon is coloured from the start of the
        // text through the mention, and the regex scan then starts after that colon. In "@所有人：hi
        // @Tom", atAllIndex is 0 and colonIndex is 4. Characters 0 to 3 are coloured, start moves
        // to 5, and the scan colours "@Tom" at 8 to 11.
        val ss = SpannableString(text)
        val color = Color.parseColor("#0095FF")
        // The full-width colon is preferred, and the ASCII colon is searched only when no
        // full-width one exists. -1 means neither is present.
        val colonIndex = text.indexOf('：').takeIf { it >= 0 } ?: text.indexOf(':')
        val atAllIndex = text.indexOf("@所有人")
        val atYouIndex = text.indexOf("@你")
        var start = 0
        if (atAllIndex >= 0 && (colonIndex < 0 || atAllIndex < colonIndex)) {
            start = atAllIndex + 4
            applyColorSpan(text, ss, color, 0, start)
            if (colonIndex > atAllIndex) {
                start = colonIndex + 1
            }
        } else if (atYouIndex >= 0 && (colonIndex < 0 || atYouIndex < colonIndex)) {
            start = atYouIndex + 2
            applyColorSpan(text, ss, color, 0, start)
            if (colonIndex > atYouIndex) {
                start = colonIndex + 1
            }
        }
        // Each match from start onward is coloured. Without a leading mention, start stays 0 and
        // the whole text is scanned.
        Regex("@(?:所有人|[^\\s@]+)").findAll(text, start).forEach {
            applyColorSpan(text, ss, color, it.range.first, it.range.last + 1)
        }
        return ss
    }

    // 家族/联盟入口名称着色
    fun buildFamilyName(conversation: ConversationBean): SpannableString {
        val isAlliance = conversation.user?.hall_type == 1
        // Storage is not read when no MemberSession instance exists, which leaves familyId null.
        val familyId = if (MemberSession.instance != null) {
            MemberSession.getStorage()?.getMember()?.family?.id
        } else {
            null
        }
        val isMyFamily = conversation.user?.member_id == familyId
        val name = conversation.user?.nick_name
        val ss = SpannableString(name ?: "")
        // The member's own family and alliances get the whole name coloured. For other entries
        // colouring starts at character 5: an 8-character name gets characters 5 to 7 coloured,
        // while a name of 5 characters or fewer gets no span because end must exceed start.
        val start = if (!isMyFamily && !isAlliance) 5 else 0
        val end = name?.length ?: 0
        if (start >= 0 && end > 0 && end > start) {
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF5553")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ss
    }

    /**
     * Dispatches on the holder class created by onCreateViewHolder, not on the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConversationListViewHolder -> initItem(holder, position)
            is NotifyViewHolder -> bindNotifyItem(holder, position)
            is ConversationCPEnterViewHolder -> initCPEnterItem(holder, position)
            is MessageBoxEntryViewHolder -> initMessageBoxEntryItem(holder, position)
        }
    }

    /**
     * Binds only when cp_house is present. The deadline is treated as epoch seconds, since it is
     * compared with currentTimeMillis divided by 1000.
     */
    fun initCPEnterItem(holder: ConversationCPEnterViewHolder, position: Int) {
        val dataPosition = toDataPosition(position)
        val bean = conversations[dataPosition]
        bean?.cp_house?.let { cpHouse ->
            val binding = holder.binding
            ImageLoader.load(binding.ivAvatarLeft, cpHouse.avatar, circleCrop = true)
            ImageLoader.load(binding.ivAvatarRight, cpHouse.avatar2, circleCrop = true)
            binding.tvName?.text = cpHouse.nickname ?: ""
            binding.tvStatus?.text =
                if ((cpHouse.count ?: 0) > 0) "${cpHouse.count}人在家" else "不在家"
            binding.tvStatus?.setTextColor(
                Color.parseColor(if ((cpHouse.count ?: 0) > 0) "#008AFF" else "#A7A7A7")
            )
            val deadline = cpHouse.deadline
            var remainSeconds = 0L
            if (deadline != null && deadline > 0L) {
                remainSeconds = (deadline - System.currentTimeMillis() / 1000).coerceAtLeast(0L)
            }
            // 三天内到期时展示剩余时间
            if (remainSeconds in 1L..259200L) {
                binding.tvExpire?.visibility = View.VISIBLE
                // Both units round up. 90000 remaining seconds shows 2 days and 3601 seconds shows
                // 2 hours; exactly 86400 seconds falls to the hour branch and shows 24 hours.
                binding.tvExpire?.text = if (remainSeconds > 86400L) {
                    "${((remainSeconds + 86400L - 1L) / 86400L).toInt()}天后到期"
                } else {
                    val hour = 3600L
                    "${((remainSeconds + hour - 1L) / hour).toInt()}小时后到期"
                }
            } else {
                binding.tvExpire?.visibility = View.GONE
            }
            binding.layoutEnter?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.build("/cp_house/enter").withParam("cp_house", cpHouse).navigate()
                }
            })
        }
    }

    /**
     * Binds an ordinary row. Most views are set in both directions because rows are recycled and
     * would otherwise keep another conversation's state. The rich content is bound only when user
     * is non-null, while indexMap and the content click handlers are set for every row.
     */
    fun initItem(holder: ConversationListViewHolder, position: Int) {
        val dataPosition = toDataPosition(position)
        val conversation = conversations[dataPosition]
        val logger = MsgModule.logger()
        logger.i(TAG, "initItem :: position = $dataPosition")
        if (conversation.user != null) {
            val binding = holder.binding
            // Check icons appear only for rows that can be selected.
            if (selectMode && conversation.isNormal()) {
                binding.msgIvSelect.visibility = View.VISIBLE
                binding.msgIvSelect.setImageResource(
                    if (selectedIds.contains(conversation.id)) ValueIdsSenary.ic_select_checked
                    else ValueIdsSenary.ic_select_unchecked
                )
            } else {
                binding.msgIvSelect.visibility = View.GONE
            }
            initItemSwipeMenu(holder, conversation, position)
            binding.msgIvAvatar.showOnline(conversation.user?.stateInfo?.online == true)
            binding.msgIvAvatar.svgaAvatarView?.setmClearAfterDetached(false)
            // onViewAttachedToWindow reads this tag to load the avatar, so rows without a user
            // never get one.
            binding.msgIvAvatar.tag = conversation
            binding.msgIvNewMember?.visibility =
                if (conversation.user?.stateInfo?.is_meng_new_b == true) View.VISIBLE else View.GONE
            // rank 10 is the pinned value, matching the label logic in initItemSwipeMenu.
            binding.msgIvTop?.visibility = if (conversation.rank == 10) View.VISIBLE else View.GONE
            if (conversation.conversation_type == "FamilyEntranceType") {
                binding.msgTvNickname.text = buildFamilyName(conversation)
                // Family entries allow a wider name (13 ems) than ordinary rows (8 ems).
                binding.msgTvNickname.maxEms = 13
                if (conversation.user?.hall_type == 1) {
                    binding.msgTvFamilyTag?.visibility = View.VISIBLE
                    binding.msgTvFamilyTag?.text = "我的联盟"
                } else if (conversation.user?.hall_type == 2) {
                    binding.msgTvFamilyTag?.visibility = View.VISIBLE
                    binding.msgTvFamilyTag?.text = "我的大厅"
                } else {
                    // Other hall types show the family tag only when the entry's member_id equals
                    // the current member's family id.
                    binding.msgTvFamilyTag?.visibility = if (conversation.user?.member_id ==
                        (if (MemberSession.instance != null) {
                            MemberSession.getStorage()?.getMember()?.family?.id
                        } else {
                            null
                        })
                    ) View.VISIBLE else View.GONE
                    binding.msgTvFamilyTag?.text = "我的家族"
                }
            } else {
                // A chat remark name replaces the nickname when present.
                var nickname: CharSequence? = conversation.user?.stateInfo?.chat_remark_name
                if (nickname.isNullOrEmpty()) {
                    nickname = conversation.user?.nick_name
                }
                binding.msgTvNickname.text = nickname
                binding.msgTvNickname.maxEms = 8
                binding.msgTvFamilyTag?.visibility = View.GONE
            }
            if (conversation.conversation_type == "FamilyEntranceType") {
                // Mention highlighting applies only to family entries; other previews are shown as
                // plain text.
                binding.msgTvPreview.text = highlightMentions(conversation.msg_preview)
            } else {
                binding.msgTvPreview.text = conversation.msg_preview
            }
            val hasCheckInStreak = bindCheckInStreak(holder, conversation)
            val inRoom = isInRoomConversation(conversation)
            binding.msgTvTime.text = conversation.getLastTime()
            val noDisturb = FamilyNoDisturbManager.isConversationNoDisturb(conversation)
            val unreadCount = conversation.unreadCount
            // The badge is hidden when there are no unread messages or the conversation is
            // no-disturb. With the count helper enabled the text is always "1". Otherwise counts
            // above 99 show "99+": 150 shows "99+" and 7 shows "7".
            binding.msgTvUnread.visibility = if (unreadCount <= 0 || noDisturb) View.GONE else View.VISIBLE
            binding.msgTvUnread.text = if (ConversationCountHelper.isEnabled()) {
                "1"
            } else if (unreadCount > 99) {
                "99+"
            } else {
                unreadCount.toString()
            }
            // The streak badge takes precedence over the no-disturb icon.
            binding.msgIvNoDisturb.visibility = if (noDisturb && !hasCheckInStreak) View.VISIBLE else View.GONE
            // An in-room row replaces the online dot with the in-room layout, whose text depends
            // on whether the room is locked.
            if (inRoom) {
                if (conversation.user?.stateInfo?.room?.lock_state == true) {
                    binding.msgTvInRoom?.text = "敲敲门\ud83c\udf6d"
                } else {
                    binding.msgTvInRoom?.text = "一起玩\ud83e\udd73"
                }
                binding.msgIvAvatar?.showOnline(false)
                binding.msgLayoutInRoom.visibility = View.VISIBLE
            } else {
                binding.msgIvAvatar?.showTag(null)
                binding.msgLayoutInRoom.visibility = View.GONE
            }
            binding.msgLayoutBadge?.visibility = View.GONE
            // Relations 1 to 4 show their tag on tvItemIntimacy with color -1, which as an ARGB
            // int is opaque white, and they always hide ivEncounter. For any other value the
            // relation tag is hidden unless the member is a mentor, and ivEncounter then depends
            // on chat_source.
            when (conversation.user?.stateInfo?.intimacy_relation) {
                1 -> {
                    setIntimacyTag(binding.tvItemIntimacy, ValueIdsSenary.bg_tag_cp, -1, "CP ")
                    binding.ivEncounter.visibility = View.GONE
                }

                2 -> {
                    setIntimacyTag(binding.tvItemIntimacy, ValueIdsSenary.bg_tag_guimi, -1, "闺蜜 ")
                    binding.ivEncounter.visibility = View.GONE
                }

                3 -> {
                    setIntimacyTag(binding.tvItemIntimacy, ValueIdsSenary.bg_tag_cydanix, -1, "铁铁 ")
                    binding.ivEncounter.visibility = View.GONE
                }

                4 -> {
                    setIntimacyTag(binding.tvItemIntimacy, ValueIdsSenary.bg_tag_zhiji, -1, "知己 ")
                    binding.ivEncounter.visibility = View.GONE
                }

                else -> {
                    binding.tvItemIntimacy.visibility = View.GONE
                    if (conversation.user?.stateInfo?.is_mentor == true) {
                        setIntimacyTag(
                            binding.tvItemIntimacy,
                            ValueIdsSenary.bg_tag_purple,
                            Color.parseColor("#AC9DFF"),
                            "师徒 "
                        )
                        binding.ivEncounter.visibility = View.GONE
                    } else {
                        val chatSource = conversation.chat_source
                        if (chatSource == 12) {
                            if (conversation.user?.stateInfo?.can_meet_visible == true) {
                                setIntimacyTag(
                                    binding.ivEncounter,
                                    ValueIdsSenary.bg_tag_purple,
                                    Color.parseColor("#AC9DFF"),
                                    "邂逅铃"
                                )
                            } else {
                                binding.ivEncounter.visibility = View.GONE
                            }
                        } else if (chatSource == 9 || chatSource == 16) {
                            // The tag is shown while fewer than 3 valid rounds have passed; 2
                            // shows it and 3 hides it.
                            if (conversation.valid_rounds < 3) {
                                setIntimacyTag(
                                    binding.ivEncounter,
                                    ValueIdsSenary.bg_tag_purple,
                                    Color.parseColor("#AC9DFF"),
                                    "系统匹配"
                                )
                            } else {
                                binding.ivEncounter.visibility = View.GONE
                            }
                        } else if (chatSource == 111) {
                            // The tag is shown only when this app's package name is in the
                            // configured list. A missing config or context counts as disabled.
                            val aiEnabled =
                                appConfig?.tt_ab_switch?.ab_ai_enable_list?.contains(context?.packageName) == true
                            if (aiEnabled) {
                                setIntimacyTag(
                                    binding.ivEncounter,
                                    ValueIdsSenary.bg_tag_virtual_companion,
                                    Color.parseColor("#FFFFFF"),
                                    "虚拟陪伴"
                                )
                            } else {
                                binding.ivEncounter.visibility = View.GONE
                            }
                        } else {
                            binding.ivEncounter.visibility = View.GONE
                        }
                    }
                }
            }
            val chatSource = conversation.chat_source
            if (chatSource == 110) {
                binding.msgIvSourceTag.visibility = View.GONE
            } else {
                binding.msgIvSourceTag.visibility = View.GONE
            }
            // Markers need both the global flag and the id in markedIds.
            if (showMarkers && markedIds.contains(conversation.id)) {
                binding.msgIvMarked.visibility = View.VISIBLE
            } else {
                binding.msgIvMarked.visibility = View.GONE
            }
            val awardScenes = conversation.user?.stateInfo?.carry_award_scenes
            // Exactly two award scenes pick the double icon; any other non-empty count picks the
            // single icon.
            if (awardScenes.isNullOrEmpty()) {
                binding.msgIvCarryAward.visibility = View.GONE
            } else {
                binding.msgIvCarryAward.visibility = View.VISIBLE
                binding.msgIvCarryAward.setImageResource(
                    if (conversation.user?.stateInfo?.carry_award_scenes?.size == 2) ValueIdsSenary.ic_carry_award_double
                    else ValueIdsSenary.ic_carry_award_single
                )
            }
            binding.msgIvCarryAward.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.build("/friend_live/show_red_packet_dialog").withParam("id", conversation.user?.id)
                        .withParam("avatar", conversation.user?.avatar_url).navigate()
                }
            })
            // An in-room avatar tap is forwarded to the in-room layout, so both paths share its
            // tracking and navigation. Otherwise only Normal conversations open the profile.
            binding.msgIvAvatar.setOnClickListener {
                if (inRoom) {
                    binding.msgLayoutInRoom.performClick()
                } else if (conversation.conversation_type == "Normal") {
                    AnalyticsTracker.track("msg", "click_avatar") { params ->
                        params["target_id"] = conversation.user?.id ?: ""
                        params["position"] = position.toString()
                    }
                    Router.build("/member/info").withParam("id", conversation.user?.id).navigate()
                }
            }
            binding.msgLayoutInRoom.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // A locked room is tracked as a knock and an open one as an enter. Both then
                    // navigate to the same join route, using the room from stateInfo.
                    val element = if (conversation.user?.stateInfo?.room?.lock_state == true) {
                        "knock_public_room"
                    } else {
                        "enter_public_room"
                    }
                    trackMutualClick(
                        "message_page",
                        element,
                        conversation.user?.id,
                        conversation.user?.stateInfo?.room?.room_id
                    )
                    AnalyticsTracker.track("msg", "click_avatar") { params ->
                        params["target_id"] = conversation.user?.id ?: ""
                        params["position"] = position.toString()
                    }
                    Router.build("/join/target").withParam("live_params", LiveParamsBean().apply {
                        title = "message_page"
                        room_id = conversation.user?.stateInfo?.room?.room_id
                        n_type = 1
                        target_id = conversation.user?.id
                        room_type = conversation.user?.stateInfo?.room?.room_type
                        enter_type = "message_avatar"
                        attachment_id = conversation.user?.member_id?.toString()
                    }).navigate()
                }
            })
            binding.msgIvSmallTeam.visibility =
                if (conversation.user?.icon_status?.small_team_rounds == 1) View.VISIBLE else View.GONE
            // small_team_depth 1 switches the nickname colour, and the else branch restores the
            // default for recycled rows.
            if (conversation.user?.icon_status?.small_team_depth == 1) {
                binding.msgTvNickname.setTextColor(Color.parseColor("#FF14C7AE"))
            } else {
                binding.msgTvNickname.setTextColor(Color.parseColor("#FF333333"))
            }
            val distance: CharSequence? = conversation.user?.stateInfo?.distance_content
            if (distance.isNullOrEmpty()) {
                binding.msgTvDistance.visibility = View.GONE
                binding.msgViewDistanceDivider.visibility = View.GONE
            } else {
                binding.msgTvDistance.visibility = View.VISIBLE
                binding.msgViewDistanceDivider.visibility = View.VISIBLE
                binding.msgTvDistance.text = distance
            }
        }
        // Recorded for every bound row, even when user is null.
        indexMap[conversation.id] = dataPosition
        when (conversation.conversation_type) {
            "Normal" -> {}
            "SystemNotify" -> {}
        }
        // In select mode a tap toggles only selectable rows, redraws just this row and posts the
        // new count. Otherwise the listener is told first; the local unread count is then zeroed
        // and an UnreadCountEvent with 0 is posted, but the row itself is not redrawn here.
        holder.binding.msgLayoutContent.setOnClickListener {
            if (selectMode) {
                if (conversation.isNormal()) {
                    if (selectedIds.contains(conversation.id)) {
                        selectedIds.remove(conversation.id)
                    } else {
                        selectedIds.add(conversation.id)
                    }
                    // bindingAdapterPosition gives the holder's current position rather than the
                    // position captured at bind time.
                    notifyItemChanged(holder.bindingAdapterPosition)
                    EventBus.post(SelectCountEvent("update", selectedIds.size))
                }
            } else {
                actionListener?.onConversationClick(conversation)
                conversation.unreadCount = 0
                EventBus.post(UnreadCountEvent(conversation.id, 0))
            }
        }
        // Passes the position captured at bind time and returns true, so the long press is
        // consumed.
        holder.binding.msgLayoutContent.setOnLongClickListener { view ->
            longClickListener?.onConversationListLongClick(position, view)
            true
        }
    }

    /**
     * Swiping is enabled only for rows whose isNormal() is true, and only outside select mode.
     * Each action takes two taps. The first reveals its confirm button through closeSwipeMenus.
     * The confirm then hides it and calls the listener with the adapter position captured at bind
     * time, which includes the header offset.
     */
    fun initItemSwipeMenu(holder: ConversationListViewHolder, bean: ConversationBean?, position: Int) {
        val binding = holder.binding
        binding.msgSwipeLayout.setSwipeEnable((bean?.isNormal() ?: false) && !selectMode)
        binding.msgSwipeLayout.setSwipeStateChangeListener(object : SwipeStateChangeListener {
            override fun onOpen() {}

            override fun onClose() {
                closeSwipeMenus(holder, null)
            }
        })
        binding.msgBtnDelete.setOnClickListener { closeSwipeMenus(holder, binding.msgBtnDeleteConfirm) }
        binding.msgBtnRead.setOnClickListener { closeSwipeMenus(holder, binding.msgBtnReadConfirm) }
        binding.msgBtnTop.setOnClickListener { closeSwipeMenus(holder, binding.msgBtnTopConfirm) }
        binding.msgBtnDeleteConfirm.setOnClickListener {
            closeSwipeMenus(holder, null)
            logInfo("delete conversation :: position = $position")
            actionListener?.onConversationDelete(position, bean)
        }
        // The read confirm reports through onConversationMute.
        binding.msgBtnReadConfirm.setOnClickListener {
            closeSwipeMenus(holder, null)
            logInfo("read conversation :: position = $position")
            actionListener?.onConversationMute(position, bean)
        }
        // Both labels follow the same rank 10 test, so the top button and its confirm show
        // matching text.
        binding.msgBtnTop.text = if (bean?.rank == 10) "取消置顶" else "置顶"
        binding.msgBtnTopConfirm.text = if (bean?.rank != 10) "置顶" else "取消置顶"
        binding.msgBtnTopConfirm.setOnClickListener {
            closeSwipeMenus(holder, null)
            logInfo("top conversation :: position = $position")
            actionListener?.onConversationPin(position, bean)
        }
    }

    /**
     * The unread count is shown raw, without the 99+ cap used by ordinary rows.
     */
    fun initMessageBoxEntryItem(holder: MessageBoxEntryViewHolder, position: Int) {
        val dataPosition = toDataPosition(position)
        val bean = conversations[dataPosition]
        holder.previewText.text = bean.msg_preview ?: ""
        holder.unreadText.text = bean.unreadCount.toString()
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                Router.build("/msg/message_box_list").navigate()
            }
        })
    }

    /**
     * Closing the header hides it and stores the current time under show_open_notify_guide. It
     * then rebinds, since every position shifts by one.
     */
    fun bindNotifyItem(holder: NotifyViewHolder, position: Int) {
        holder.binding.tvOpen.setOnClickListener {
            context?.let { NotificationPermissionHelper.openNotificationSettings(it) }
        }
        holder.binding.ivClose.setOnClickListener {
            setHasHeader(false)
            PrefsHolder.get().putLong("show_open_notify_guide", System.currentTimeMillis())
            notifyDataSetChanged()
        }
    }

    /**
     * Only view types 0, 2 and 3 have their own branch. The only other value getItemViewType
     * returns is the header type 1, which inflates the notification switch row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == NORMAL_TYPE) {
            val binding: MsgViewItemConversationListBinding = MsgViewItemConversationListBinding
                .inflate(LayoutInflater.from(context), parent, false)
            return ConversationListViewHolder(binding.root)
        }
        if (viewType == TYPE_CP_HOUSE) {
            val binding = MsgViewItemCpRoomEnterBinding.inflate(LayoutInflater.from(context), parent, false)
            return ConversationCPEnterViewHolder(binding.root)
        }
        if (viewType == TYPE_MESSAGE_BOX) {
            val view = LayoutInflater.from(context)
                .inflate(ValueIdsSeptenary.msg_view_item_message_box_entry, parent, false)
            return MessageBoxEntryViewHolder(view)
        }
        val binding = MsgViewItemNotifySwitchBinding.inflate(LayoutInflater.from(context), parent, false)
        return NotifyViewHolder(binding)
    }

    /**
     * A textBg of -1 leaves the text, colour and background untouched and only makes the view
     * visible. Every caller in this class passes a real drawable.
     */
    fun setIntimacyTag(tvTitleIntimacy: TextView, @DrawableRes textBg: Int, color: Int, type: String) {
        if (textBg != -1) {
            tvTitleIntimacy.text = type
            tvTitleIntimacy.setTextColor(color)
            tvTitleIntimacy.setBackgroundResource(textBg)
        }
        tvTitleIntimacy.visibility = View.VISIBLE
    }

    /**
     * Empty spans or spans outside the text are skipped, which keeps the fixed offsets used in
     * highlightMentions within the string.
     */
    private fun applyColorSpan(text: String, ss: SpannableString, color: Int, start: Int, end: Int) {
        if (start in 0..<end && end <= text.length) {
            ss.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Avatar loading happens at attach time rather than in initItem, using the ConversationBean
     * stored in the avatar tag; rows bound without a user have no tag and return early. Status 2
     * starts the wave animation. Its parameters are set once per wave view, and the tag
     * "set_color" records that this was done.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ConversationListViewHolder) {
            val item = holder.binding?.msgIvAvatar?.tag as? ConversationBean ?: return
            val b = holder.binding
            // 设置头像及头像框
            val avatarFrameUrl: String? =
                AssetUtils.getAvatarFramePath(context, item.user?.stateInfo?.avatar_frame?.svga_name)
            b.msgIvAvatar?.setPadding(dpToPx(0), dpToPx(0))
            b.msgIvAvatar?.setMargin(dpToPx(10), 0)
            b.msgIvAvatar?.showStaticAvatarAsDefault(true)
            b.msgIvAvatar?.showAvatarWithPath(item.user?.avatar_url ?: "", avatarFrameUrl)

            if (item.user?.stateInfo?.status == 2) {
                if (b.msgIvAvatar.waveView?.tag != "set_color") {
                    b.msgIvAvatar.waveView?.setAutoPlay(true)
                    context?.let { activity ->
                        b.msgIvAvatar.waveView?.setColor(ContextCompat.getColor(activity, Colors.avatar_wave))
                    }
                    b.msgIvAvatar.waveView?.setSpeed(800)
                    b.msgIvAvatar.waveView?.setInitialRadius(dpToPx(21))
                    b.msgIvAvatar.waveView?.setAlphaDiffValue(25)
                    b.msgIvAvatar.waveView?.tag = "set_color"
                }
                b.msgIvAvatar.startWave()
            } else {
                b.msgIvAvatar.stopWave()
            }
        }
    }

    /**
     * Stops the avatar effect and wave, so the animations do not continue for a row that has left
     * the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ConversationListViewHolder) {
            val b = holder.binding
            b?.msgIvAvatar?.stopAvatarEffect()
            b?.msgIvAvatar?.stopWave()
        }
    }

    /**
     * All four conditions must hold: the room_scene_tag_tabs switch, status 2, a room_id other
     * than 0, and one of three room types. A null room passes the room_id test, because null is
     * not 0, but then fails every room_type comparison.
     */
    fun isInRoomConversation(conversation: ConversationBean): Boolean {
        return appConfig?.room_scene_tag_tabs?.new_switch2 == true &&
                conversation.user?.stateInfo?.status == 2 &&
                conversation.user?.stateInfo?.room?.room_id != 0 &&
                (conversation.user?.stateInfo?.room?.room_type == 20001 ||
                        conversation.user?.stateInfo?.room?.room_type == 30001 ||
                        conversation.user?.stateInfo?.room?.room_type == 40001)
    }

}
