/*
 * Renders the header card above a chat conversation, showing one of five card variants: CP, close
 * friend, non-CP profile, mentor task (shitu) and growth task. Each public bind method stores the
 * conversation and hides the other variants. It inflates its own ViewStub on first use and caches
 * the binding, then fills the card and makes the container visible; a null conversation hides the
 * whole view instead. Online state, follow visibility and the miss count are held in fields so
 * later binds can reapply them. The growth and shitu cards run one-second countdown coroutines
 * tied to the view tree's lifecycle owner, cancelled and relaunched on each rebind, while clicks
 * go to host callbacks, Router paths or ChatMemberApi requests.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import network.service.ChatMemberApi
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.member.JhGrowthTask
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.msg.msg_api.conversation.adapter.MsgStudentTaskListAdapter
import com.cydanix.msg.msg_api.databinding.ConversaitonHeaderViewBinding
import com.cydanix.msg.msg_api.databinding.ConversationHeaderCloseFriendViewBinding
import com.cydanix.msg.msg_api.databinding.ConversationHeaderCpViewBinding
import com.cydanix.msg.msg_api.databinding.ConversationHeaderGrowthTaskViewBinding
import com.cydanix.msg.msg_api.databinding.ConversationHeaderNoCpViewBinding
import com.cydanix.msg.msg_api.databinding.ConversationHeaderShituTaskViewBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.RelationSpaceTodayTaskBean
import com.cydanix.view.banner.Banner
import com.cydanix.view.banner.BannerCreator2
import com.cydanix.view.banner.DashPointView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.env.CountdownFormatter
import app.core.DimenUtils
import httpcall.request
import imageload.ImageLoader
import intimacy.CloseFriendFreezeHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.auth.HttpClientManager
import app.res.values.ResourceIds
import app.res.values.ValueIdsSenary
import app.res.values.ValueIdsSeptenary
import router.Router
import app.session2.MemberSession
import app.util.isNullString
import java.util.Locale

/**
 * 会话页顶部卡片视图容器。
 *
 * - 负责管理 CP / 密友 / 非 CP / 师徒任务 / 成长任务卡片的展示与文案更新。
 * - 通过点击回调向外部分发事件。
 */
class ConversationHeaderCardView : FrameLayout {

    /**
     * Both constructors rely on the binding property initializer below, which inflates the
     * container layout and attaches it to this view.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Container layout holding the card ViewStubs; inflated with attachToParent true, so the stubs
     * become children of this FrameLayout right away.
     */
    private val binding: ConversaitonHeaderViewBinding =
        ConversaitonHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Follow action supplied through setShowFollow; it is invoked only from the non-CP card's
     * follow button.
     */
    private var followCb: (() -> Unit)? = null
    /**
     * Card bindings start null and are created by inflating the matching ViewStub on the first
     * bind of that card; a ViewStub can be inflated only once, so the cached binding is reused on
     * every later bind.
     */
    private var noCpBinding: ConversationHeaderNoCpViewBinding? = null
    private var cpBinding: ConversationHeaderCpViewBinding? = null
    private var growthTaskBinding: ConversationHeaderGrowthTaskViewBinding? = null
    private var closeFriendBinding: ConversationHeaderCloseFriendViewBinding? = null
    /**
     * Internal so other code in the module can reach the shitu card views; the shitu ticker
     * coroutine also reads it on each tick.
     */
    internal var shituTaskBinding: ConversationHeaderShituTaskViewBinding? = null
    /**
     * Last value passed to setShowFollow; checkShowFollow reads it whenever the non-CP card is
     * filled.
     */
    private var showFollow: Boolean = false
    /**
     * Last online state from bindOnlineState, kept so that a CP or close-friend card inflated or
     * rebound later shows the same badge.
     */
    private var isOnline: Boolean = false
    private var onlineText: String = ""
    private var onlineResId: Int = 0
    /**
     * Count of miss-Ta taps, incremented after each accepted tap and never reset in this class, so
     * it carries over across CP rebinds.
     */
    private var missTaCount = 0L
    /**
     * Conversation from the most recent bind; click handlers for the relation space, close-friend
     * page and ask-online read it when clicked, not when bound.
     */
    internal var conversation: ConversationBean? = null
    /**
     * Running countdown jobs; each bind of the matching card cancels the previous job before
     * launching a new one.
     */
    private var growthTickerJob: Job? = null
    private var shituTickerJob: Job? = null
    /**
     * Kept so the previous callback can be unregistered from the task pager before a new one is
     * registered.
     */
    private var shituPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * 基础回调。
     */
    private var onPatHeadClick: (() -> Unit)? = null
    private var onMissTaClick: (() -> Unit)? = null
    /**
     * Host callback for the collapse/expand arrows; it is looked up on each click, so replacing it
     * later takes effect without rebinding.
     */
    private var onExpandActionClick: (() -> Unit)? = null
    /**
     * Notified after every setGrowthContentExpanded call, including the reset to expanded done on
     * each growth bind.
     */
    private var onGrowthContentExpandChanged: (() -> Unit)? = null
    /**
     * Whether the growth card's detail sections are shown; starts true and is set back to true on
     * each growth bind.
     */
    private var growthContentExpanded = true

    /**
     * 绑定“折叠/展开箭头”的点击事件，统一回调给外部处理。
     */
    private fun bindExpandActionClicks() {
        // One shared listener for every arrow; it reads onExpandActionClick at click time.
        val listener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                onExpandActionClick?.invoke()
            }
        }
        // Cards not yet inflated are skipped by the null-safe calls, so this is re-run right after
        // the CP, close-friend and growth cards are inflated; the non-CP and shitu arrows get no
        // listener here.
        cpBinding?.expandArrow?.setOnClickListener(listener)
        closeFriendBinding?.expandArrow?.setOnClickListener(listener)
        growthTaskBinding?.expandArrow?.setOnClickListener(listener)
        // The growth card's expand hint triggers the same action as its arrow.
        growthTaskBinding?.expandHint?.setOnClickListener(listener)
    }

    /**
     * Intimacy relation used by banner pages that jump to the relation space; each
     * bindRelationBanner call overwrites it, so when both the CP and close-friend banners exist
     * the last bound relation wins. Starts at 1.
     */
    internal var bannerJumpIntimacyRelation = 1

    /**
     * One banner page: type 2 renders the check-in layout from value (streak days) and fire, and
     * any other type renders the plain layout showing value.
     */
    private data class CarouselItem(
        val type: Int? = null,
        val text: String? = null,
        val value: Int? = null,
        val days: Int? = null,
        val fire: Int? = null
    )

    /**
     * 按火焰等级设置打卡火焰图标：1、2 分别对应一、二级火焰，其余为默认图标。
     */
    private fun bindCheckInFlame(view: ImageView?, fire: Int) {
        val flameView = view ?: return
        /**
         * A null view is ignored above; a missing fire value arrives as 0 and falls to the default
         * icon.
         */
        val res = when (fire) {
            1 -> ValueIdsSenary.flameLevel1
            2 -> ValueIdsSenary.flameLevel2
            else -> ValueIdsSenary.flameNone
        }
        flameView.setImageResource(res)
        flameView.visibility = View.VISIBLE
    }

    // region 轮播拼装
    private fun buildCarouselItems(relation: BosomFriendBean): List<CarouselItem> {
        val intimacyDays = relation.has_been_day ?: 0
        val intimacyScore = relation.intimacy_score ?: 0
        val streakDays = relation.check_in_streak_days ?: 0
        val clockInFire = relation.clock_in_fire ?: 0

        val intimacyItem = CarouselItem(
            type = 1,
            text = "${intimacyDays}日亲密度",
            value = intimacyScore,
            days = intimacyDays,
        )
        val streakItem = CarouselItem(
            type = 2,
            text = "连续打卡",
            value = streakDays,
            fire = clockInFire,
        )
        val items = listOf(
            intimacyItem, streakItem
        )
        return items
    }
    // endregion

    private fun bindRelationBanner(
        banner: Banner?,
        indicator: DashPointView?,
        relation: BosomFriendBean
    ) {
        // Both views must exist; otherwise nothing is configured and the banner keeps whatever
        // state it had.
        if (banner == null || indicator == null) {
            return
        }
        val items = buildCarouselItems(relation)
        if (items.isEmpty()) {
            banner.visibility = View.GONE
            indicator.visibility = View.GONE
            return
        }
        // Stored before the pages are built so the page click listeners navigate with this
        // relation's value; null becomes 0.
        bannerJumpIntimacyRelation = relation.intimacy_relation ?: 0
        banner.visibility = View.VISIBLE
        // Pages advance automatically every 3000 ms.
        banner.autoTurningTime = 3000L
        // Indicator dots are 6dp squares and the selected dot is capped at the same width;
        // selected dots are white, the others half-transparent white.
        val pointSize = DimenUtils.dp(6)
        indicator.pointWidth = pointSize
        indicator.pointHeight = pointSize
        indicator.maxPointWidth = pointSize
        indicator.pointSelectColor = Color.WHITE
        indicator.pointColor = Color.parseColor("#80FFFFFF")
        banner.setIndicator(indicator, false)
        // The holder creator is set before setPages, so RelationBannerCreator is in place to build
        // each page view.
        banner.setHolderCreator(RelationBannerCreator())
        banner.setPages(items)
    }

    /**
     * 绑定关系空间今日任务：展示第一个未完成的任务及“去完成”按钮。
     */
    @SuppressLint("SetTextI18n")
    private fun bindRelationTodayTask(
        taskLabel: TextView,
        taskName: TextView,
        taskButton: TextView,
        task: RelationSpaceTodayTaskBean?,
        relationType: Int
    ) {
        // With no task data the label shows a fallback message, the name and button are hidden,
        // and the button's old listener is removed so a task from an earlier bind cannot be
        // opened.
        if (task == null) {
            taskLabel.visibility = View.VISIBLE
            taskLabel.text = "未获取到任务信息"
            taskName.visibility = View.GONE
            taskButton.visibility = View.GONE
            taskButton.setOnClickListener(null)
            return
        }
        // Picks the first task whose completed flag is not true, so a null flag counts as pending;
        // a null or empty list is treated as all done.
        val pendingTask = task.tasks?.firstOrNull { it.completed != true }
        if (pendingTask == null) {
            taskLabel.visibility = View.VISIBLE
            taskLabel.text = "今日任务已完成～"
            taskName.visibility = View.GONE
            taskButton.visibility = View.GONE
            taskButton.setOnClickListener(null)
            return
        }
        taskLabel.visibility = View.VISIBLE
        taskLabel.text = "今日未完成任务:"
        taskName.visibility = View.VISIBLE
        // A name that isNullString rejects falls back to the no-info text while the button stays
        // available.
        taskName.text = pendingTask.name?.takeIf { !isNullString(it) } ?: "未获取到任务信息"
        taskButton.visibility = View.VISIBLE
        taskButton.text = "去完成"
        taskButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Opens the relation space for the card's relation type, with no tab.
                enterRelationSpace(relationType)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    internal fun addMissTaCount() {
        // Increments and then rewrites the CP label; if the CP card is not inflated only the
        // counter changes, and the next bindCpData shows it.
        missTaCount += 1L
        cpBinding?.missTaText?.text = "今日你想Ta $missTaCount 次"
    }

    private fun missTa(conversation: ConversationBean) {
        // With a host callback, the host handles the action and the count rises at once, with no
        // request sent from here.
        val callback = onMissTaClick
        if (callback != null) {
            callback.invoke()
            addMissTaCount()
            return
        }
        // Without a callback, the missCp request is sent for the conversation's user and the count
        // rises only on success; failures and errors leave everything unchanged.
        HttpClientManager.create(ChatMemberApi::class.java).missCp(conversation.user_id).request {
            onSuccess { addMissTaCount() }
            onFailure { }
            onError { }
        }
    }

    private fun enterCpJournal(hintCard: HintCardApiResult) {
        // Falls back to relation type 1 when the hint card has no relation or its
        // intimacy_relation is null.
        enterRelationSpace(hintCard.relation?.intimacy_relation ?: 1)
    }

    internal fun enterRelationSpace(intimacyRelation: Int, tab: Int? = null) {
        // Target is the other user's id, or an empty string when the conversation or its user is
        // missing.
        val targetId = conversation?.user?.id ?: ""
        val builder = Router.build("/open/dialog/cp/space")
            .withParam("target_id", targetId)
            .withParam("member_id", MemberSession.currentMemberId())
            .withParam("intimacy_relation", intimacyRelation)
        // The tab parameter is added only when one is given; no caller in this class passes one.
        if (tab != null) {
            builder.withParam("tab", tab)
        }
        builder.navigate()
    }

    internal fun openCloseFriendIntimacyH5() {
        val currentConversation = conversation
        // Prefers the nested user id and falls back to conversation.user_id; with no conversation
        // at all the method returns without navigating.
        val targetId = currentConversation?.user?.id ?: (currentConversation ?: return).user_id
        Router.build("/open/webview/close_friend")
            .withParam("member_id", MemberSession.currentMemberId())
            .withParam("target_id", targetId)
            .navigate()
    }

    /**
     * 隐藏除 [current] 以外的其它卡片。
     */
    private fun hideOtherHeaderCards(current: String) {
        // Keys are the plain strings 'cp', 'nocp', 'shitu', 'growth' and 'closefriend' used by the
        // bind methods, so an unrecognised key hides all five cards; only the card roots'
        // visibility changes.
        if (current != "cp") {
            cpBinding?.root?.visibility = View.GONE
        }
        if (current != "nocp") {
            noCpBinding?.root?.visibility = View.GONE
        }
        if (current != "shitu") {
            shituTaskBinding?.root?.visibility = View.GONE
        }
        if (current != "growth") {
            growthTaskBinding?.root?.visibility = View.GONE
        }
        if (current != "closefriend") {
            closeFriendBinding?.root?.visibility = View.GONE
        }
    }

    /**
     * 按固定间隔发出的计时流，用于刷新倒计时。
     */
    internal fun countdownTickerFlow(intervalMillis: Long = 1000L): Flow<Unit> = flow {
        // Emits at once, then once per interval for as long as it is collected; it never completes
        // on its own, so stopping depends on cancelling the collecting coroutine through
        // repeatOnLifecycle or the stored Job.
        while (true) {
            emit(Unit)
            delay(intervalMillis)
        }
    }

    // region 点击回调
    fun setOnMissTaClick(callback: (() -> Unit)?) {
        // Setting a callback switches missTa from sending the request itself to delegating to the
        // host.
        onMissTaClick = callback
    }

    fun setOnPatHeadClick(callback: (() -> Unit)?) {
        // Used only by the close-friend card's pat-head views, and only while that relation is not
        // frozen.
        onPatHeadClick = callback
    }

    /**
     * 设置用户手动触发折叠/展开手势时的行为回调。
     */
    fun setOnExpandActionClick(callback: (() -> Unit)?) {
        onExpandActionClick = callback
        // Rebinding applies the listener to cards already inflated; cards inflated later get it
        // from their own bind.
        bindExpandActionClicks()
    }

    /**
     * 设置成长任务卡片折叠/展开状态切换后的回调。
     */
    fun setOnGrowthContentExpandChanged(callback: (() -> Unit)?) {
        onGrowthContentExpandChanged = callback
    }
    // endregion

    // region 数据绑定
    /**
     * 绑定 CP 卡片数据
     *
     * 逻辑说明：
     * - 使用 [HintCardApiResult] 中的关系信息展示在一起天数、亲密度与轮播；
     * - 使用 [RelationSpaceTodayTaskBean] 填充关系空间的今日任务区域。
     */
    @SuppressLint("SetTextI18n")
    fun bindCpData(
        hintCard: HintCardApiResult,
        todayTask: RelationSpaceTodayTaskBean?,
        conversation: ConversationBean?
    ) {
        // A null conversation hides the whole header and leaves the cards and the stored
        // conversation as they were.
        if (conversation == null) {
            visibility = View.GONE
            return
        }

        this.conversation = conversation
        // The close-friend card is about to be hidden, so its auto-turning banner is stopped
        // first.
        closeFriendBinding?.banner?.stopTurning()
        hideOtherHeaderCards("cp")
        if (cpBinding == null) {
            val stub = binding.localCpStub
            // The stub's inflated root must be a ConstraintLayout; if the cast fails the binding
            // stays null and every cpBinding step below is skipped.
            cpBinding = (stub.inflate() as? ConstraintLayout)?.let { ConversationHeaderCpViewBinding.bind(it) }
        }
        cpBinding?.root?.visibility = View.VISIBLE
        // Clears the container click listener that bindNotCpData installs for entering a live
        // room.
        setOnClickListener(null)
        // Attaches the expand listener now that the CP card exists.
        bindExpandActionClicks()

        // A missing relation becomes an empty bean, so every field read below falls back to 0.
        val relation = hintCard.relation ?: BosomFriendBean()
        bindRelationBanner(cpBinding?.banner, cpBinding?.bannerIndicator, relation)

        cpBinding?.apply {
            togetherDaysText.text = "在一起${relation.has_been_day ?: 0}天"
            // Shows intimacy_score_total here, while the banner's intimacy page shows
            // intimacy_score.
            intimacyText.text = "${relation.intimacy_score_total ?: 0}亲密度"
            missTaText.text = "今日你想Ta $missTaCount 次"
            // The icon, label and count text all trigger the same missTa action, using the
            // conversation captured at this bind.
            missTaIcon.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    missTa(conversation)
                }
            })
            missTaLabel.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    missTa(conversation)
                }
            })
            missTaText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    missTa(conversation)
                }
            })


            // CP 卡片始终可触达手记入口
            journalButton.visibility = View.VISIBLE
            // Navigates with the hint card captured at bind time.
            journalButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    enterCpJournal(hintCard)
                }
            })
            // Relation type defaults to 0 here, while the journal button path defaults to 1.
            bindRelationTodayTask(
                taskLabel =  taskStateText,
                taskName = taskDescText,
                taskButton = toDoTaskButton,
                task = todayTask,
                relationType = relation.intimacy_relation ?: 0,
            )
        }
        // Reapplies the stored online state because the CP card may have been inflated just now.
        bindOnlineState(isOnline, onlineText, onlineResId)
        visibility = View.VISIBLE
    }

    /**
     * 绑定非 CP 卡片数据
     */
    @SuppressLint("SetTextI18n")
    fun bindNotCpData(hintCard: HintCardApiResult, conversation: ConversationBean?) {
        if (conversation == null) {
            visibility = View.GONE
            return
        }

        this.conversation = conversation
        // Unlike the CP bind, no expand listener is attached here, and the container's click
        // listener is replaced further down rather than cleared.
        hideOtherHeaderCards("nocp")
        if (noCpBinding == null) {
            val stub = binding.unpairedCpStub
            noCpBinding = (stub.inflate() as? ConstraintLayout)?.let { ConversationHeaderNoCpViewBinding.bind(it) }
        }
        noCpBinding?.root?.visibility = View.VISIBLE

        val targetMember = hintCard.Target
        val tagList = hintCard.target_tags
        val photoUrls = hintCard.photos
        val liveRoomInfo = hintCard.live_room
        noCpBinding?.apply {
            nicknameText.text = targetMember?.nickname ?: ""
            // The family badge shows only when title_theme passes isNullString, with the
            // family-head suffix appended to it.
            if (!isNullString(hintCard.title_theme)) {
                familyBadge.visibility = View.VISIBLE
                familyTitleText.setText("${hintCard.title_theme}家族长")
            } else {
                familyBadge.visibility = View.GONE
            }
            // The gender pill stays hidden unless the target reports male or female; in that case
            // the age text keeps the colour from the previous bind.
            genderButton.visibility = View.INVISIBLE
            if (targetMember?.isMale() == true) {
                genderIcon.setImageResource(ValueIdsSenary.maleIcon)
                ageText.setTextColor(Color.parseColor("#35C2FF"))
                genderButton.setNormalBackgroundColor(Color.parseColor("#1A35C2FF"))
                genderButton.setPressedBackgroundColor(Color.parseColor("#1A35C2FF"))
                genderButton.visibility = View.VISIBLE
            }
            if (targetMember?.isFemale() == true) {
                genderIcon.setImageResource(ValueIdsSenary.femaleIcon)
                ageText.setTextColor(Color.parseColor("#FF91CC"))
                genderButton.setNormalBackgroundColor(Color.parseColor("#1AFF61A1"))
                genderButton.setPressedBackgroundColor(Color.parseColor("#1AFF61A1"))
                genderButton.visibility = View.VISIBLE
            }
            ageText.text = targetMember?.age_str ?: ""
            tagText1.visibility = View.GONE
            tagText2.visibility = View.GONE
            tagText3.visibility = View.GONE
            // Keeps at most the first three tags with non-empty names, in order; for example tags
            // [A, '', B, C, D] show A, B and C. All three slots are hidden first so a shorter list
            // clears old tags.
            tagList?.filter { !isNullString(it.name) }?.take(3)?.withIndex()?.forEach {
                when (it.index) {
                    0 -> {
                        tagText1.visibility = View.VISIBLE
                        tagText1.text = it.value.name
                    }

                    1 -> {
                        tagText2.visibility = View.VISIBLE
                        tagText2.text = it.value.name
                    }

                    2 -> {
                        tagText3.visibility = View.VISIBLE
                        tagText3.text = it.value.name
                    }
                }
            }

            // A null pledge uses a default invitation text; a value that isNullString rejects is
            // kept and hides the view below.
            val pledgeStr = targetMember?.pledge ?: "快来跟我聊天吧！"
            pledgeText.text = pledgeStr
            if (isNullString(pledgeStr)) {
                pledgeText.visibility = View.GONE
            } else {
                pledgeText.visibility = View.VISIBLE
            }
            // All four photo slots are reset to hidden and unpressed before reuse.
            photo1.visibility = View.GONE
            photo2.visibility = View.GONE
            photo3.visibility = View.GONE
            photo4.visibility = View.GONE
            photo1.isPressed = false
            photo2.isPressed = false
            photo3.isPressed = false
            photo4.isPressed = false




            // At most four photo URLs are used; any beyond that are dropped.
            val limitPhotos =
                photoUrls?.take(4)
            // Cloned from the current layout so only the card background's ratio changes: 328:80
            // with no photos, 328:174 with at least one.
            val constraintSet = ConstraintSet()
            constraintSet.clone(photoLayout)
            if ((limitPhotos?.size ?: 0) <= 0) {
                photoBg.setImageResource(ValueIdsSenary.emptyPhotoIcon)
                constraintSet.setDimensionRatio(ResourceIds.cardBg, "328:80")
                constraintSet.applyTo(photoLayout)
            } else {
                photoBg.setImageResource(ValueIdsSenary.photoIcon)
                constraintSet.setDimensionRatio(ResourceIds.cardBg, "328:174")
                constraintSet.applyTo(photoLayout)
                // Each URL goes to the slot with the same index; slots past the list size stay
                // hidden.
                limitPhotos?.withIndex()?.forEach {
                    when (it.index) {
                        0 -> {
                            ImageLoader.load(photo1, it.value)
                            photo1.visibility = View.VISIBLE
                        }

                        1 -> {
                            ImageLoader.load(photo2, it.value)
                            photo2.visibility = View.VISIBLE
                        }

                        2 -> {
                            ImageLoader.load(photo3, it.value)
                            photo3.visibility = View.VISIBLE
                        }

                        3 -> {
                            ImageLoader.load(photo4, it.value)
                            photo4.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // The live label shows only when a room id is present; modes not matched below hide
            // it.
            if (liveRoomInfo?.room_id != null) {
                // Stroke widths are set to 0, so the label shows without an outline in every mode.
                liveModeText.setNormalStrokeWidth(0)
                liveModeText.setPressedStrokeWidth(0)
                liveModeText.visibility = View.VISIBLE
                when (liveRoomInfo.live_mode) {
                    ROOM_MODE_THREE -> {
                        liveModeText.setTextColor(Color.parseColor("#FF579B"))
                        liveModeText.text = "组CP中"
                    }

                    // The make-friends mode and both league-hall modes share the party label.
                    ROOM_MODE_MAKE_FRIENDS -> {
                        showInLivingParty()
                    }

                    ROOM_MODE_LEAGUE_HALL_MEET -> {
                        showInLivingParty()
                    }

                    ROOM_MODE_LEAGUE_HALL -> {
                        showInLivingParty()
                    }

                    ROOM_MODE_P6_BLACK_ROOM -> {
                        liveModeText.setTextColor(Color.parseColor("#00C0FF"))
                        liveModeText.text = "一起玩中"
                    }

                    else -> {
                        liveModeText.visibility = View.GONE

                    }
                }
            } else {
                liveModeText.visibility = View.GONE
            }
            // Must run after liveModeText visibility is settled, because the follow button shows
            // only while that label is gone.
            checkShowFollow()
        }

        // 点击卡片：对方在直播房中时进入房间
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // room_id is read from the live room info captured at bind time; with no room the
                // click does nothing.
                val roomId = liveRoomInfo?.room_id ?: return
                Router.build("/live/room")
                    .withParam("room_id", roomId)
                    .withParam("target_id", conversation.user_id ?: "")
                    .navigate()
            }
        })

        visibility = View.VISIBLE
    }

    private fun showInLivingParty() {
        // Party label and colour shared by several live modes.
        noCpBinding?.liveModeText?.setTextColor(Color.parseColor("#C945FF"))
        noCpBinding?.liveModeText?.text = "派对中"
    }

    companion object {

        const val TAG = "CHCardView"

        /**
         * Rule text for the growth rules dialog when the rule text passed to bindGrowthTaskData is
         * empty.
         */
        private val GROWTH_TASK_RULE_FALLBACK =
            """
            1. 在出师后30天内，徒弟同时完成以下任务，即可获得16000红钻奖励
            2. 游戏互动任务：在成长期，在钓鱼游戏和挖矿游戏中完成50场钓鱼，即算完成任务
            3. 亲密等级任务：在成长期，任何一段亲密关系达到初遇（1级）可完成任务，请注意维护好亲密关系，若关系等级因不活跃下降，任务状态会变更为未完成
            """.trimIndent()

        /**
         * Live mode values compared with live_room.live_mode in bindNotCpData; values not handled
         * there hide the live label.
         */
        const val ROOM_MODE_THREE = 24

        const val ROOM_MODE_TWO = 21

        /**
         * 房间模式：联盟大厅
         */
        const val ROOM_MODE_LEAGUE_HALL = 25
        const val ROOM_MODE_LEAGUE_HALL_MEET = 26

        const val ROOM_MODE_MAKE_FRIENDS = 22
        const val ROOM_MODE_GRAB_SING = 23
        const val ROOM_MODE_P6_BLACK_ROOM = 20
        const val ROOM_MODE_FIND_CP = 100
        const val ROOM_MODE_CP_OFFICIAL = 50
    }

    /**
     * Builds banner page views; declared inner so it can call this view's helpers and read
     * bannerJumpIntimacyRelation.
     */
    private inner class RelationBannerCreator : BannerCreator2 {
        @SuppressLint("InflateParams")
        override fun createView(context: Context, position: Int, item: Any?): View {
            val carousel = item as? CarouselItem

            // An item that is not a CarouselItem yields an empty placeholder view.
            carousel ?: return View(this@ConversationHeaderCardView.context)

            val inflater = LayoutInflater.from(context)
            // Check-in pages open the relation space using the last stored relation type; every
            // other page opens the close-friend web page.
            val jumpToSpace = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    enterRelationSpace(bannerJumpIntimacyRelation)
                }
            }
            val jumpToCloseFriendH5 = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    openCloseFriendIntimacyH5()
                }
            }
            return if (carousel.type == 2) {
                inflater.inflate(ValueIdsSeptenary.checkInBannerItemLayout, null).apply {
                    // Inflated without a parent, so full-size layout params are set explicitly to
                    // fill the page.
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    findViewById<TextView>(ResourceIds.checkInDaysText).apply {
                        text =
                            this@ConversationHeaderCardView.buildCheckInDaysText(carousel.value ?: 0)
                    }
                    val flameView = findViewById<ImageView>(ResourceIds.checkInFlameImage)
                    this@ConversationHeaderCardView.bindCheckInFlame(flameView, carousel.fire ?: 0)
                    setOnClickListener(jumpToSpace)
                }
            } else {
                inflater.inflate(ValueIdsSeptenary.normalBannerItemLayout, null).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    findViewById<TextView>(ResourceIds.bannerValueText).apply {
                        // The plain page shows only the numeric value; null shows 0.
                        text = "${carousel.value ?: 0}"
                    }
                    setOnClickListener(jumpToCloseFriendH5)
                }
            }
        }
    }

    /**
     * 绑定成长任务卡片数据
     *
     * 逻辑说明：
     * - 渲染钓鱼任务、亲密等级两项进度；
     * - 显示剩余时间与奖励文案；
     * - 点击卡片展示任务规则。
     */
    @SuppressLint("SetTextI18n")
    fun bindGrowthTaskData(
        data: JhGrowthTask,
        ruleText: String?,
        conversation: ConversationBean?
    ) {
        val currentConversation = conversation

        if (currentConversation == null) {
            visibility = View.GONE
            return
        }

        this.conversation = currentConversation
        // Clears the non-CP live-room click handler from the container.
        setOnClickListener(null)
        hideOtherHeaderCards("growth")
        val stub = binding.growTaskCpViewStub
        // Expand listeners are attached only right after the first inflation; later growth binds
        // reuse them.
        if (growthTaskBinding == null) {
            (stub.inflate() as? ConstraintLayout)?.let {
                growthTaskBinding = ConversationHeaderGrowthTaskViewBinding.bind(it)
                bindExpandActionClicks()
            }
        }
        growthTaskBinding?.let { holder ->
            holder.root.visibility = View.VISIBLE
            // Target is raised to at least 1 so the division cannot divide by zero, and the
            // percent is clamped to 0..100; for example 30 of 50 gives 3000 / 50 = 60, and 80 of
            // 50 gives 160, clamped to 100.
            val fishingTarget = data.fishing_target.coerceAtLeast(1L)
            val fishingPercent = (data.fishing_count * 100L / fishingTarget).toInt().coerceIn(0, 100)
            holder.fishingProgress.setProgress(fishingPercent)
            // The text uses the raw target, so a target of 0 still prints '/0' while the bar
            // divides by 1.
            holder.fishingCountText.setText(
                buildGrowthCountText(
                    data.fishing_count.toString(),
                    "/${data.fishing_target}",
                    "#0877FF"
                )
            )

            // Same clamping for the intimacy level; for example Lv2 of target Lv5 gives 200 / 5 =
            // 40 percent.
            val intimacyTarget = data.intimacy_target_level.coerceAtLeast(1L)
            val intimacyPercent = (data.intimacy_level * 100L / intimacyTarget).toInt().coerceIn(0, 100)
            holder.intimacyProgress.setProgress(intimacyPercent)
            holder.levelText.setText(
                buildGrowthCountText(
                    "Lv${data.intimacy_level}",
                    " / Lv${data.intimacy_target_level}",
                    "#FF488A"
                )
            )
            // Grouped with commas under the Chinese locale, so 16000 becomes '16,000'.
            val rewardValue = String.format(Locale.CHINA, "%,d", data.reward_amount)
            val rewardText = "完成两项任务可获得 $rewardValue 红钻"
            val rewardSpannable = SpannableString(rewardText)
            // Finds the number inside the sentence so only the digits are coloured; the check
            // guards against indexOf returning -1.
            val highlightStart =
                rewardText.indexOf(rewardValue).takeIf { it >= 0 } ?: -1
            if (highlightStart >= 0) {
                rewardSpannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF488A")),
                    highlightStart,
                    highlightStart + rewardValue.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.rewardText.text = rewardSpannable

            holder.clickArea.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // The rule is chosen at click time from the text captured at bind, falling
                    // back to GROWTH_TASK_RULE_FALLBACK when it is empty.
                    val rule = if (isNullString(ruleText)) GROWTH_TASK_RULE_FALLBACK else ruleText
                    AlertDialog.Builder(context).setMessage(rule).show()
                }
            })

            // expire_at is treated as seconds and converted to milliseconds; 0 or a negative value
            // means no countdown.
            val endTimeMillis = data.expire_at * 1000L

            // The end time is kept in the card root's tag, and each tick reads the tag rather than
            // the captured value. A later bind cancels the running countdown before starting its
            // own. If the tag is not a Long, that tick is skipped.
            holder.root.tag = endTimeMillis

            // Cancels before the end-time check, so a bind without an end time also stops an
            // earlier countdown.
            growthTickerJob?.cancel()
            if (endTimeMillis > 0) {
                // Without a lifecycle owner, for example before the view is attached, no countdown
                // runs and the remaining-time text is not set here.
                val owner = findViewTreeLifecycleOwner()
                if (owner != null) {
                    growthTickerJob = owner.lifecycleScope.launch {
                        // Ticks only while the owner is at least STARTED; the flow restarts, with
                        // its first tick emitted at once, each time the owner returns to STARTED.
                        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            countdownTickerFlow().collect {
                                val rawEnd = holder.root.tag as? Long ?: return@collect
                                refreshGrowthRemainTime(endTimeMillis = rawEnd)
                            }
                        }
                    }
                }
            } else {
                // Without an end time the remain_days value is shown instead of a ticking clock.
                holder.remainText.text = "剩余 ${data.remain_days}天"
            }
            // Each bind resets the card to expanded and notifies onGrowthContentExpandChanged.
            setGrowthContentExpanded(expanded = true)
            val expandListener = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // This button only expands; collapsing goes through
                    // toggleGrowthExpandIfShowing or setGrowthExpanded.
                    if (!growthContentExpanded) {
                        setGrowthContentExpanded(expanded = true)
                    }
                }
            }
            holder.expandButton.setOnClickListener(expandListener)
        }
        visibility = View.VISIBLE
    }

    fun isShowingGrowthCard(): Boolean {
        // True only when the growth card has been inflated and is currently the visible card.
        return growthTaskBinding?.root?.visibility == View.VISIBLE
    }

    /**
     * 刷新成长任务剩余时间文案。
     */
    @SuppressLint("SetTextI18n")
    internal fun refreshGrowthRemainTime(endTimeMillis: Long) {
        // Splits the time left until endTimeMillis into the day count and time text used below.
        val (days, timeText) = CountdownFormatter.formatRemaining(endTimeMillis)
        // The ended text appears only when the day count is 0 or less and the time text is all
        // zeros; otherwise days 2 with '05:10:03' shows '剩余 2天 05:10:03', and days 0 shows '剩余
        // 05:10:03'.
        if (days <= 0 && timeText == "00:00:00") {
            growthTaskBinding?.remainText?.text = "已结束"
            return
        }
        val daysPrefix = if (days > 0) "${days}天 " else ""
        growthTaskBinding?.remainText?.text = "剩余 $daysPrefix$timeText"
    }

    /**
     * 更新成长任务卡片的展开态 UI，并通知外部。
     */
    private fun setGrowthContentExpanded(expanded: Boolean) {
        // Stored first so the expand button listener and the toggle methods read the new state.
        growthContentExpanded = expanded
        growthTaskBinding?.let { holder ->
            val visibility = if (expanded) View.VISIBLE else View.GONE
            holder.detailLeft.visibility = visibility
            holder.detailRight.visibility = visibility
            // The hint row stays visible in both states so the user can switch back.
            holder.expandHint.visibility = View.VISIBLE
            holder.expandLabel.text = if (expanded) "收起" else "展开"
            holder.expandArrow.setImageResource(
                if (expanded) ValueIdsSenary.arrowUp else ValueIdsSenary.arrowDown
            )
        }
        // The callback fires even when the growth card has not been inflated.
        onGrowthContentExpandChanged?.invoke()
    }

    /**
     * 构建任务进度富文本：当前值加粗并着色，总量使用灰色。
     */
    private fun buildGrowthCountText(current: String, total: String, color: String): SpannableString {
        // The current part is bold and in the given colour, the rest gray; for example current
        // '30' and total '/50' style indices 0..2 and 2..5.
        val content = SpannableString("$current$total")
        content.setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            0,
            current.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        content.setSpan(StyleSpan(Typeface.BOLD), 0, current.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(
            ForegroundColorSpan(Color.parseColor("#777CB3")),
            current.length,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return content
    }

    /**
     * 绑定师徒任务卡片数据
     *
     * 逻辑说明：
     * - 渲染任务列表与页码指示器；
     * - 根据出师时间启动倒计时。
     */
    fun bindShituTaskData(
        data: ShituTaskDetailBean,
        conversation: ConversationBean?
    ) {
        val streakConversation = conversation

        if (streakConversation == null) {
            visibility = View.GONE
            return
        }

        this.conversation = streakConversation
        // Clears the non-CP live-room click handler from the container.
        setOnClickListener(null)
        hideOtherHeaderCards("shitu")
        if (shituTaskBinding == null) {
            val stub = binding.growTaskViewStub
            shituTaskBinding = (stub.inflate() as? ConstraintLayout)?.let { ConversationHeaderShituTaskViewBinding.bind(it) }
        }
        // A new adapter is created and set on every bind, replacing the previous one with the new
        // task list.
        val pageAdapter = MsgStudentTaskListAdapter()
        shituTaskBinding?.taskPager?.setAdapter(pageAdapter)
        pageAdapter.setData(data.task_list)
        // The previous callback is unregistered first so repeated binds do not stack callbacks
        // that each update the dots.
        shituPageChangeCallback?.let { shituTaskBinding?.taskPager?.unregisterOnPageChangeCallback(it) }
        shituPageChangeCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                shituTaskBinding?.indicatorLayout?.let { holder ->
                    updateIndicators(holder, position)
                }
            }
        }
        shituPageChangeCallback?.let { shituTaskBinding?.taskPager?.registerOnPageChangeCallback(it) }
        // Rebuilds one 6dp dot with a 6dp end margin per task, with the first dot selected; a null
        // task list leaves no dots.
        shituTaskBinding?.indicatorLayout?.removeAllViews()
        (0 until (data.task_list?.size ?: 0)).forEach { index ->
            val indicatorView = View(context).apply {
                setBackgroundResource(ValueIdsSenary.indicatorDot)
                layoutParams = LinearLayout.LayoutParams(
                    DimenUtils.dp(6),
                    DimenUtils.dp(6)
                ).apply {
                    marginEnd = DimenUtils.dp(6)
                }
                isSelected = index == 0
            }
            shituTaskBinding?.indicatorLayout?.addView(indicatorView)
        }
        // Syncs the dots to page 0 to match the fresh adapter.
        this@ConversationHeaderCardView.shituTaskBinding?.indicatorLayout?.let {
            updateIndicators(it, 0)
        }
        // graduation_at is treated as seconds; the end time is kept in the row's tag and read on
        // each tick, as with the growth card.
        val endTimeMillis = data.graduation_at * 1000L

        // Same cancel-before-check order as the growth countdown.
        shituTickerJob?.cancel()
        if (endTimeMillis > 0) {
            shituTaskBinding?.endTimeRow?.tag = endTimeMillis
            shituTaskBinding?.endTimeRow?.visibility = View.VISIBLE
            val owner = findViewTreeLifecycleOwner()
            if (owner != null) {
                shituTickerJob = owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        countdownTickerFlow().collect {
                            val rawEnd = shituTaskBinding?.endTimeRow?.tag as? Long ?: return@collect
                            refreshEndTime(endTimeMillis = rawEnd)
                        }
                    }
                }
            }
        } else {
            // Without a graduation time the time row is hidden and no countdown runs.
            shituTaskBinding?.endTimeRow?.visibility = View.GONE
        }
        shituTaskBinding?.root?.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    internal fun refreshEndTime(endTimeMillis: Long) {
        val (days, timeText) = CountdownFormatter.formatRemaining(endTimeMillis)
        // The day part is blanked when the day count is 0 or less; otherwise days 3 shows '限时 3 天
        // ' before the time.
        if (days <= 0) {
            shituTaskBinding?.limitPrefixText?.text = ""
            shituTaskBinding?.daysText?.text = ""
            shituTaskBinding?.daysSuffixText?.text = ""
        } else {
            shituTaskBinding?.limitPrefixText?.text = "限时 "
            shituTaskBinding?.daysText?.text = "${days}"
            shituTaskBinding?.daysSuffixText?.text = " 天 "
        }


        // An all-zero time text hides the whole row, including any day part set just above.
        if (timeText == "00:00:00") {
            shituTaskBinding?.endTimeText?.text = ""
            shituTaskBinding?.endTimeRow?.visibility = View.GONE
        } else {
            shituTaskBinding?.endTimeText?.text = timeText
            shituTaskBinding?.endTimeRow?.visibility = View.VISIBLE

        }
    }

// endregion

    /**
     * 更新 CP / 密友卡片的在线状态
     */
    fun bindOnlineState(isOnline: Boolean, onlineText: String, onlineResId: Int) {
        // Stored before rendering so later CP and close-friend binds can reapply the same state.
        this.isOnline = isOnline
        this.onlineText = onlineText
        this.onlineResId = onlineResId

        // Applied to both cards; a card not yet inflated is skipped.
        bindOnlineBadge(cpBinding?.onlineBadge, cpBinding?.onlineIcon, cpBinding?.onlineLabel)
        bindOnlineBadge(closeFriendBinding?.onlineBadge, closeFriendBinding?.onlineIcon, closeFriendBinding?.onlineLabel)

        cpBinding?.apply {
            // While offline, the CP card offers an ask-online prompt that sends pushCpBack for the
            // conversation's user.
            if (isOnline) {
                askOnlineText.visibility = View.GONE
            } else {
                askOnlineText.visibility = View.VISIBLE
                askOnlineText.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        askOnline()
                    }
                })
            }
        }
    }

    private fun bindOnlineBadge(container: View?, icon: ImageView?, label: TextView?) {
        // Reads the stored fields, not parameters, so it must run after bindOnlineState has saved
        // them.
        if (container == null) return
        // Online text that isNullString rejects hides the whole badge.
        if (isNullString(this.onlineText)) {
            container.visibility = View.GONE
            return
        }
        // The icon shows only for a non-zero resource id; 0 hides the icon but keeps the label.
        if (this.onlineResId != 0 && icon != null) {
            icon.setImageResource(this.onlineResId)
            icon.visibility = View.VISIBLE
        } else {
            icon?.visibility = View.GONE
        }
        label?.text = this.onlineText
        container.visibility = View.VISIBLE
    }

    private fun askOnline() {
        // No request is sent when the conversation or its user_id is null, and the response is not
        // handled.
        conversation?.user_id?.let { userId ->
            HttpClientManager.create(ChatMemberApi::class.java).pushCpBack(userId).request { }
        }
    }

    private fun checkShowFollow() {
        noCpBinding?.apply {
            // Hidden first, then shown only when showFollow is set and no live label is visible.
            followButton.visibility = View.GONE
            // 不在直播房中时才展示关注按钮
            if (liveModeText.visibility == View.GONE && showFollow) {
                followButton.visibility = View.VISIBLE
                followButton.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        followCb?.invoke()
                    }
                })
            }
        }
    }

    fun setShowFollow(show: Boolean, followCb: (() -> Unit)?) {
        showFollow = show
        this.followCb = followCb
        // Applies at once if the non-CP card exists; otherwise the next bindNotCpData applies it.
        checkShowFollow()
    }

    /**
     * 切换收起/展开图标
     */
    fun updateExpandState(isExpanded: Boolean) {
        val iconRes = if (isExpanded) ValueIdsSenary.arrowUp else ValueIdsSenary.arrowDown
        cpBinding?.expandArrow?.setImageResource(iconRes)
        noCpBinding?.expandArrow?.setImageResource(iconRes)
        shituTaskBinding?.expandArrow?.setImageResource(iconRes)
        // While the growth card is showing, its arrow and label follow growthContentExpanded, so
        // they are updated here only when it is not showing.
        if (!isShowingGrowthCard()) {
            growthTaskBinding?.expandArrow?.setImageResource(iconRes)
            growthTaskBinding?.expandLabel?.text = if (isExpanded) "收起" else "展开"
        }
        closeFriendBinding?.expandArrow?.setImageResource(iconRes)
    }

    fun toggleGrowthExpandIfShowing(): Boolean {
        // Returns false when the growth card is not showing, so the caller can handle the toggle
        // itself.
        if (!isShowingGrowthCard()) {
            return false
        }
        val current = growthContentExpanded
        setGrowthContentExpanded(expanded = !current)
        return true
    }

    fun isGrowthContentExpanded(): Boolean = growthContentExpanded

    fun setGrowthExpanded(expanded: Boolean): Boolean {
        if (!isShowingGrowthCard()) {
            return false
        }
        // Returns true without firing the change callback when the state already matches.
        if (growthContentExpanded == expanded) {
            return true
        }
        setGrowthContentExpanded(expanded = expanded)
        return true
    }

    private fun updateIndicators(holder: LinearLayout, position: Int) {
        // Selects only the dot at position; a position past the child count leaves every dot
        // unselected.
        val count = holder.childCount
        (0 until count).forEach { index ->
            holder.getChildAt(index).isSelected = index == position
        }
    }

    private fun buildCheckInDaysText(days: Int): SpannableString {
        val daysStr = days.toString()
        val text = "连续打卡" + daysStr + "天"
        val spannable = SpannableString(text)
        // 4 is the length of the fixed '连续打卡' prefix, so the number spans 4 to 4 plus its digit
        // count; for example 12 days colours indices 4..6 in '连续打卡12天'.
        val prefixLength = 4
        val highlightStart = prefixLength
        val highlightEnd = prefixLength + daysStr.length
        if (highlightEnd > highlightStart && highlightEnd <= text.length) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFDD29")),
                highlightStart,
                highlightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * 构建密友冻结说明，高亮还需增加的亲密度。
     */
    private fun buildCloseFriendFreezeDesc(needIntimacy: Int): CharSequence {
        // Zero or a negative value means the unfreeze condition is already met, returned as plain
        // text without a span.
        if (needIntimacy <= 0) {
            return "最近7日新增亲密度已经达到解冻条件，明日将解除冻结"
        }
        val needStr = needIntimacy.toString()
        val text = "有段时间没和 TA 互动啦，别让这段关系慢慢变淡～\n再增加 " + needStr + " 亲密度即可解冻关系恢复到从前。"
        // 30 is the length of the fixed text before the number, counting the newline and the
        // trailing space, so the span covers exactly the digits; for example 150 colours indices
        // 30..33.
        val highlightEnd = needStr.length + 30
        val spannable = SpannableString(text)
        if (highlightEnd > 30 && highlightEnd <= text.length) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#A78AE8")),
                30,
                highlightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    @SuppressLint("SetTextI18n")
    fun bindCloseFriendData(
        hintCard: HintCardApiResult,
        todayTask: RelationSpaceTodayTaskBean?,
        conversation: ConversationBean?
    ) {
        if (conversation == null) {
            visibility = View.GONE
            return
        }

        this.conversation = conversation
        hideOtherHeaderCards("closefriend")
        if (closeFriendBinding == null) {
            val stub = binding.bosomFriendLevelStub
            closeFriendBinding = (stub.inflate() as? ConstraintLayout)?.let { ConversationHeaderCloseFriendViewBinding.bind(it) }
        }

        val relation = hintCard.relation ?: BosomFriendBean()
        closeFriendBinding?.apply {
            root.visibility = View.VISIBLE
            togetherDaysText.text = "在一起${relation.has_been_day ?: 0}天"
            intimacyText.text = "${relation.intimacy_score_total ?: 0}亲密度"
            // Only freeze_status 1 counts as frozen.
            val isFrozen = relation.freeze_status == 1
            // The frozen UI is applied before the task and banner binds; when frozen those binds
            // are skipped, so the task row and the stopped banner stay hidden.
            applyCloseFriendFrozenUi(this, relation, isFrozen)
            if (!isFrozen) {
                bindRelationTodayTask(
                    taskLabel =  taskStateText,
                    taskName =  taskDescText,
                    taskButton =  toDoTaskButton,
                    task = todayTask,
                    relationType = relation.intimacy_relation ?: 0
                )
                bindRelationBanner(
                    banner = banner,
                    indicator = bannerIndicator,
                    relation = relation
                )
            }
            val patListener = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    onPatHeadClick?.invoke()
                }
            }
            // Pat-head clicks are removed while frozen and restored on the next unfrozen bind.
            if (isFrozen) {
                patHeadAvatar.setOnClickListener(null)
                patHeadIcon.setOnClickListener(null)
                patHeadText.setOnClickListener(null)
            } else {
                patHeadAvatar.setOnClickListener(patListener)
                patHeadIcon.setOnClickListener(patListener)
                patHeadText.setOnClickListener(patListener)
            }
            val jumpListener = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    enterRelationSpace(relation.intimacy_relation ?: 0)
                }
            }
            relationSpaceLayout.setOnClickListener(jumpListener)
            // Both the relation-space row and the card root open the relation space.
            root.setOnClickListener(jumpListener)
            // Attaches the expand listener now that the close-friend card exists.
            bindExpandActionClicks()
        }
        // Clears the non-CP live-room click handler from the container.
        setOnClickListener(null)
        // Reapplies the stored online state to the card, which may have been inflated just now.
        bindOnlineState(isOnline, onlineText, onlineResId)
        visibility = View.VISIBLE
    }

    private fun applyCloseFriendFrozenUi(
        holder: ConversationHeaderCloseFriendViewBinding,
        relation: BosomFriendBean,
        isFrozen: Boolean
    ) {
        val conversationView = holder
        (conversationView.frozenBg.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // The frozen background drops its fixed ratio; the unfrozen one uses 328:160.
            dimensionRatio = if (isFrozen) null else "328:160"
        }
        // Reassigning the mutated params makes the view request a new layout with the new ratio.
        conversationView.frozenBg.layoutParams = (conversationView.frozenBg.layoutParams as? ConstraintLayout.LayoutParams)
        conversationView.frozenBg.setImageResource(if (isFrozen) ValueIdsSenary.frozenIcon else ValueIdsSenary.unfrozenIcon)
        conversationView.frozenMask.alpha = if (isFrozen) 0.5f else 1f
        conversationView.contentLayer.alpha = if (isFrozen) 0.8f else 1f
        conversationView.divider.visibility = if (isFrozen) View.GONE else View.VISIBLE
        conversationView.taskStateText.visibility = if (isFrozen) View.GONE else View.VISIBLE
        // When unfrozen, the task name and button are left for bindRelationTodayTask to set.
        if (isFrozen) {
            conversationView.taskDescText.visibility = View.GONE
            conversationView.toDoTaskButton.visibility = View.GONE
        }
        conversationView.patHeadIcon.visibility = if (isFrozen) View.GONE else View.VISIBLE
        conversationView.patHeadText.visibility = if (isFrozen) View.GONE else View.VISIBLE
        conversationView.patHeadAvatar.visibility = if (isFrozen) View.GONE else View.VISIBLE
        // When unfrozen, banner visibility is left to bindRelationBanner.
        if (isFrozen) {
            conversationView.banner.stopTurning()
            conversationView.banner.visibility = View.GONE
            conversationView.bannerIndicator.visibility = View.GONE
        }
        conversationView.freezeDescText.visibility = if (isFrozen) View.VISIBLE else View.GONE
        if (isFrozen) {
            val needIntimacy = CloseFriendFreezeHelper.calcNeedIntimacy(relation.intimacy_score)
            conversationView.freezeDescText.text = buildCloseFriendFreezeDesc(needIntimacy)
        }

        // 展开/收起箭头
        conversationView.expandArrow.visibility = View.VISIBLE
        conversationView.expandArrow.elevation = 2f
        // If the row's params are not ConstraintLayout params, the re-anchoring below is skipped.
        val params = conversationView.relationSpaceLayout.layoutParams as? ConstraintLayout.LayoutParams
        params ?: return
        params.apply {
            // Frozen: the row is centred vertically in freezeArea with bias 0.5 and no margins.
            // Unfrozen: it sits below the task row, bottom-aligned to the card background, with
            // 17dp top and 21dp bottom margins and bias 0.
            topToBottom = if (isFrozen) ConstraintLayout.LayoutParams.UNSET else ResourceIds.taskRowLayout
            topToTop = if (isFrozen) ResourceIds.freezeArea else ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = if (isFrozen) ResourceIds.freezeArea else ResourceIds.cardBg
            topMargin = if (isFrozen) 0 else DimenUtils.dp(17)
            bottomMargin = if (isFrozen) 0 else DimenUtils.dp(21)
            verticalBias = if (isFrozen) .5f else 0f
        }
        // Reassigned so the constraint changes take effect.
        conversationView.relationSpaceLayout.layoutParams = params
    }

}
