/*
 * Tracks a mentor live-link progress value pushed over two WebSocket message topics, and shows it
 * as a progress bar with a tap-to-open tip popup. The constructor always starts the progress
 * subscription, and starts the promotion subscription only when the flag is set. Each topic's flow
 * decodes its messages on the IO dispatcher and passes them to a dispatch method. Dispatch filters
 * messages by room, stores the latest progress and posts a redraw to the main-thread handler.
 * There, refreshProgressView combines that progress with the room from setDranoLorRoom and the
 * view from setFemaleView, and release cancels both jobs and drops every reference.
 */
package app.dranolor.avatarbubble

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.shitu.bean.MentorLiveProgressMsg
import com.cydanix.dranolor.dranolor_api.shitu.bean.TrialGuestPromotePopupMsg
import com.cydanix.dranolor.dranolor_api.shitu.popup.MentorLiveProgressTipPopup
import com.cydanix.dranolor.dranolor_api.shitu.view.FemaleMentorLiveProgressView
import com.cydanix.dranolor.dranolor_api.shitu.view.TrialGuestPromoteDialog
import app.navigation.DefaultNavigator
import app.mentor.MemberAcceptStudentRules
import app.mentor.ScoreFormatter
import app.kit.JsonUtils
import app.session2.MemberSession
import app.util.isNullString
import cyvinex.CyviNex
import logging.Logger2
import task.TaskRunner
import dranolor.state.DranoLorState
import wssflow.WssMessageManager
import wssbean.WssMessageBean
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 相亲交友房"拜师时长进度"的状态/弹窗协调器。
 *
 * 本类收敛一切进度条自身职责：
 * 1. 订阅 MENTOR_LIVE_PROGRESS 与 TRIAL_GUEST_PROMOTE_POPUP；
 * 2. 维护 [mentorProgress] 状态与 [dranoLorRoom] 输入；
 * 3. 驱动 [FemaleMentorLiveProgressView] 展示/隐藏及点击弹窗；
 * 4. 构造 [MentorLiveProgressTipPopup.Content] 文案；
 * 5. 收到转正推送时打开"实习女嘉宾转正"弹窗 [TrialGuestPromoteDialog]。
 */
class FemaleMentorLiveProgressController(
    /** 是否订阅实习转正弹窗（[TrialGuestPromoteDialog]） */
    private val subscribePromotePopup: Boolean = true,
) {

    /**
     * The bound bar. Only setFemaleView and release replace or clear it, and both detach the click
     * listener first, so an old view never calls back into this controller.
     */
    private var femaleView: FemaleMentorLiveProgressView? = null
    /**
     * The latest accepted progress. It stays null until the first valid push, and is reset to null
     * by a promote message or by release; whenever it is null, the bar is hidden.
     */
    private var mentorProgress: MentorLiveProgressMsg.MentorLiveProgress? = null
    /**
     * Created lazily on the first qualifying tap, using the bound view's context, and reused
     * afterwards; release dismisses it before dropping the reference.
     */
    private var progressTipPopup: MentorLiveProgressTipPopup? = null
    /**
     * This main-looper handler moves redraws and the promote dialog onto the main thread, and also
     * times the popup's auto-dismiss.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var subscribeProgressJob: Job? = null
    private var subscribePromoteJob: Job? = null
    private var dranoLorRoom: DranoLorRoom? = null

    /**
     * Kept as a single instance so that removeCallbacks cancels exactly the pending auto-dismiss
     * and nothing else.
     */
    private val dismissRunnable = Runnable { dismissTip() }

    /**
     * Subscriptions start at construction, so messages can arrive before any view or room is
     * bound; progress is stored and shown once both exist.
     */
    init {
        subscribeProgressMsg()
        if (subscribePromotePopup) {
            subscribePromoteMsg()
        }
    }

    /**
     * 绑定/解绑 View，并把点击回调转发到本 Controller。
     */
    fun setFemaleView(view: FemaleMentorLiveProgressView?) {
        // Rebinding the same view, or passing null twice, only triggers a redraw and leaves the
        // listener untouched.
        if (this.femaleView == view) {
            refreshProgressView()
            return
        }
        // The previous view is hidden and its listener cleared before the swap, so it stops
        // showing stale progress and taps on it do nothing.
        this.femaleView?.hideProgress()
        this.femaleView?.setOnProgressClickListener(null)
        this.femaleView = view
        this.femaleView?.setOnProgressClickListener { onProgressClick() }
        refreshProgressView()
    }

    /**
     * 更新相亲房数据（房间、目标女嘉宾、是否本人收徒等），不隐式拉取接口。
     */
    fun setDranoLorRoom(room: DranoLorRoom?) {
        // The room decides mic-3 occupancy, the owner check and nickname lookups, so every change
        // triggers a redraw; a null room hides the bar.
        this.dranoLorRoom = room
        refreshProgressView()
    }

    /**
     * 订阅拜师进度 WSS；重复调用会先取消旧订阅。
     */
    fun subscribeProgressMsg() {
        // Cancelling first keeps at most one collector for this topic. Because init already calls
        // this method, a later call restarts the subscription rather than adding a second one.
        subscribeProgressJob?.cancel()
        subscribeProgressJob = CyviNex.scope.launch {
            // The Gson type is captured once per subscription and handed to decodeWssBean for any
            // bean whose data is not yet a MentorLiveProgressMsg.
            val type = object : TypeToken<MentorLiveProgressMsg>() {}.type
            // The per-topic lock comes from WssMessageManager, so other decoders that use the same
            // lock for this topic convert a given bean's JSON only once; decoding runs on IO
            // because of flowOn.
            val lock = WssMessageManager.getLock("MENTOR_LIVE_PROGRESS")
            (WssMessageManager.subscribe("MENTOR_LIVE_PROGRESS") as Flow<WssMessageBean<MentorLiveProgressMsg>>)
                .map { bean -> decodeWssBean<MentorLiveProgressMsg>(bean, type, lock) }
                .flowOn(Dispatchers.IO)
                .collect { msg -> dispatchProgressMsg(msg) }
        }
    }

    /**
     * 订阅实习女嘉宾转正提示 WSS；重复调用会先取消旧订阅。
     */
    fun subscribePromoteMsg() {
        // Same restart rule as the progress topic; init calls this only when subscribePromotePopup
        // is true.
        subscribePromoteJob?.cancel()
        subscribePromoteJob = CyviNex.scope.launch {
            val type = object : TypeToken<TrialGuestPromotePopupMsg>() {}.type
            val lock = WssMessageManager.getLock("TRIAL_GUEST_PROMOTE_POPUP")
            (WssMessageManager.subscribe("TRIAL_GUEST_PROMOTE_POPUP") as Flow<WssMessageBean<TrialGuestPromotePopupMsg>>)
                .map { bean -> decodeWssBean<TrialGuestPromotePopupMsg>(bean, type, lock) }
                .flowOn(Dispatchers.IO)
                .collect { msg -> dispatchPromoteMsg(msg) }
        }
    }

    /**
     * 根据当前进度与房间状态刷新进度条展示。
     */
    fun refreshProgressView() {
        // With no view bound, nothing is drawn or dismissed; the next setFemaleView call performs
        // the redraw.
        val view = femaleView ?: return
        val progress = mentorProgress
        if (progress != null && shouldShowProgress(progress)) {
            // The progress object resolves both elapsed and target seconds, and the view also
            // receives whether the current user owns the room.
            view.bindProgress(
                elapsedSec = progress.resolveLiveSeconds(),
                totalDurationSec = progress.resolveTargetSeconds(),
                firstBindAwardAmount = progress.student_first_bind_award,
                isHost = isRoomOwner()
            )
            view.showProgress()
        } else {
            // Hiding the bar also closes any open tip, so a popup never outlives its bar.
            dismissTip()
            view.hideProgress()
        }
    }

    /**
     * 房间销毁时释放所有订阅、弹窗、View 引用。
     */
    fun release() {
        subscribeProgressJob?.cancel()
        subscribeProgressJob = null
        subscribePromoteJob?.cancel()
        subscribePromoteJob = null
        dismissTip()
        femaleView?.hideProgress()
        femaleView?.setOnProgressClickListener(null)
        femaleView = null
        progressTipPopup = null
        dranoLorRoom = null
        mentorProgress = null
        // Clears queued redraws, any queued promote-dialog post and the auto-dismiss, so nothing
        // posted earlier touches the view after release.
        handler.removeCallbacksAndMessages(null)
    }

    // ==================== 内部：订阅解码泛型工具 ====================

    private inline fun <reified T> decodeWssBean(
        bean: WssMessageBean<T>,
        type: Type,
        lock: Any,
    ): T? {
        // The bean's data may already hold the decoded T. Only when it does not is bean.json
        // parsed with the given type and written back into bean.data, so later readers of the same
        // bean reuse the result.
        val data = bean.data
        if (data !is T) {
            if (WssMessageManager.isDebug) {
                Log.e(
                    "TAG-wss",
                    "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${data?.let { it::class }}"
                )
            }
            // 双重检查：加锁后再次确认，避免重复转换
            synchronized(lock) {
                // This second check runs under the lock because another thread may have converted
                // the data while this one waited; in that case parsing is skipped.
                if (bean.data !is T) {
                    if (WssMessageManager.isDebug && data !is T) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${bean.data?.let { it::class }},重新转换数据"
                        )
                    }
                    bean.data = JsonUtils.fromJsonType<T>(bean.json, type)
                }
            }
        }
        // May return null if the parse produced null; both dispatchers ignore a null message.
        return bean.data
    }

    // ==================== 消息分发 ====================

    /**
     * 处理拜师进度推送：
     * - 消息房间与当前房间都存在且不一致 → 忽略
     * - 否则更新 [mentorProgress]；进度首次达成时立即刷新房间信息；再在主线程 refreshProgressView
     *
     * @param msg wss 解码后的消息体，null 直接忽略
     */
    private fun dispatchProgressMsg(msg: MentorLiveProgressMsg?) {
        TaskRunner.execute { Logger2.log("FemaleMentorLiveProgress", "handleProgressMsg: $msg") }
        if (msg == null) return
        val progress = msg.mentor_live_progress ?: return
        val msgRoomId = msg.room?.id
        val currentRoomId = DranoLorState.getCurrentRoom()?.id
        // A message is dropped only when both room ids are non-empty and differ. For example, "12"
        // against "12" passes, a null message room passes, and "12" against "34" is ignored.
        if (!msgRoomId.isNullOrEmpty() && !currentRoomId.isNullOrEmpty() && msgRoomId != currentRoomId) {
            TaskRunner.execute {
                Logger2.log(
                    "FemaleMentorLiveProgress",
                    "ignore: room mismatch, msg=$msgRoomId cur=$currentRoomId"
                )
            }
            return
        }
        // Completion is read from the previous value before it is overwritten. A room info refresh
        // is therefore scheduled once, on the transition to completed, and not on every repeated
        // completed push; a first message that is already completed also triggers it, because a
        // null previous value counts as not completed.
        val wasProgressCompleted = mentorProgress?.isProgressCompleted() == true
        mentorProgress = progress
        if (progress.isProgressCompleted() && !wasProgressCompleted) {
            DranoLorState.getRoomManager()?.scheduleRoomInfoRefresh(delayMs = 0L, reason = "FemaleMentorLiveProgress.max")
        }
        // The redraw always goes through the main-thread handler, whichever thread runs this
        // dispatch.
        handler.post { refreshProgressView() }
    }

    /**
     * 处理"实习女嘉宾转正"提示弹窗推送：
     * 清空 [mentorProgress]、关闭弹窗并隐藏进度条，然后打开 [TrialGuestPromoteDialog]。
     *
     * @param msg wss 解码后的消息体，null 直接忽略
     */
    private fun dispatchPromoteMsg(msg: TrialGuestPromotePopupMsg?) {
        TaskRunner.execute { Logger2.log("FemaleMentorLiveProgress", "handlePromoteMsg: $msg") }
        if (msg == null) return
        val popupData = msg.trial_guest_promote_popup ?: return
        // The numeric room_id is used only when the message has no room id and room_id is
        // positive. For example, a null room with room_id 0 yields null, so the message is
        // accepted in any room.
        val msgRoomId = msg.room?.id ?: popupData.room_id.takeIf { it > 0L }?.toString()
        val currentRoomId = DranoLorState.getCurrentRoom()?.id
        if (!msgRoomId.isNullOrEmpty() && !currentRoomId.isNullOrEmpty() && msgRoomId != currentRoomId) {
            TaskRunner.execute {
                Logger2.log(
                    "FemaleMentorLiveProgress",
                    "ignore promote: room mismatch, msg=$msgRoomId cur=$currentRoomId"
                )
            }
            return
        }
        handler.post {
            // 转正弹窗出现时隐藏整个进度条
            mentorProgress = null
            dismissTip()
            femaleView?.hideProgress()
            DefaultNavigator.navigate(TrialGuestPromoteDialog.newInstance(popupData))
        }
    }

    // ==================== 点击 / 弹窗 ====================

    /**
     * 点击进度 View 的回调入口：根据当前角色构造 [MentorLiveProgressTipPopup.Content]
     * 并展示。已展示时再次点击则 dismiss（toggle）。
     */
    private fun onProgressClick() {
        // Taps do nothing without a view or progress. If the progress no longer qualifies for
        // display, any open tip is closed instead of opened.
        val view = femaleView ?: return
        val progress = mentorProgress ?: return
        if (!shouldShowProgress(progress)) {
            dismissTip()
            return
        }

        val popup = progressTipPopup ?: MentorLiveProgressTipPopup(view.context).also {
            progressTipPopup = it
        }

        if (popup.isShowing) {
            dismissTip()
            return
        }

        // The content is rebuilt on every open, so the remaining time and names reflect the state
        // at the moment of the tap.
        popup.show(view, buildTipPopup(progress, isRoomOwner()))

        // The tip auto-closes after 5000 ms. Removing the old callback first restarts the timer
        // from this tap, so an earlier timer cannot close the new popup.
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, 5000)
    }

    /**
     * 取消自动关闭任务并关闭进度弹窗（若存在）。
     */
    private fun dismissTip() {
        // Removes the timer even when no popup was ever created; dismissSafely is called only when
        // one exists.
        handler.removeCallbacks(dismissRunnable)
        progressTipPopup?.dismissSafely()
    }

    /**
     * 构造进度弹窗要展示的结构化内容。
     * [isHost] 为 true（房主视角）使用收徒文案与师傅奖励，否则用拜师文案与徒弟奖励。
     */
    private fun buildTipPopup(
        progress: MentorLiveProgressMsg.MentorLiveProgress,
        isHost: Boolean,
    ): MentorLiveProgressTipPopup.Content {
        // For example, a target of 600 and a live time of 475 leave 125 seconds, shown as "2分5秒".
        // If live time exceeds the target, the result clamps to 0 and shows "0秒".
        val remainSeconds = (progress.resolveTargetSeconds() - progress.resolveLiveSeconds())
            .coerceAtLeast(0)
        val remainText = formatRemainTime(remainSeconds)

        return if (isHost) {
            buildHostTipPopup(
                progress,
                remainText,
                progress.teacher_first_bind_award,
                progress.teacher_finish_mentor_award
            )
        } else {
            buildStudentTipPopup(
                progress,
                remainText,
                progress.student_first_bind_award,
                progress.student_finish_mentor_award
            )
        }
    }

    // ==================== 工具 ====================

    /**
     * 判定进度条是否应展示：
     * 1. 状态未 completed；
     * 2. 女嘉宾麦位已上人；
     * 3. 女嘉宾为目标成员（matchesMemberId）；
     * 4. 女嘉宾未命中收徒规则的隐藏条件；
     * 5. 当前用户是房主（收徒）或目标成员（拜师）。
     */
    private fun shouldShowProgress(progress: MentorLiveProgressMsg.MentorLiveProgress): Boolean {
        if (progress.isProgressCompleted()) {
            Logger2.log(
                "FemaleMentorLiveProgress",
                "shouldShowProgress::false::" +
                        " isProgressCompleted"
            )
            return false
        }
        if (!isFemaleMicOccupied()) {
            Logger2.log(
                "FemaleMentorLiveProgress",
                "shouldShowProgress::false::" +
                        " !isFemaleMicOccupied"
            )
            return false
        }
        // The mic-3 occupant is used for both the id match and the accept-rule check below.
        val femaleMember = dranoLorRoom?.getMicMemberByMicNum(3)
        if (!matchesMemberId(progress.member_id, femaleMember)) {
            Logger2.log(
                "FemaleMentorLiveProgress",
                "shouldShowProgress::false::" +
                        " !matchesMemberId，" +
                        "progress.member_id=${progress.member_id}, " +
                        "femaleMemberId=${femaleMember?.member_id}" +
                        ",femaleId=${femaleMember?.id}，" +
                        "femaleName=${femaleMember?.nickname}"
            )
            return false
        }
        if (MemberAcceptStudentRules.isFullyAccepted(femaleMember)) {
            Logger2.log(
                "FemaleMentorLiveProgress",
                "shouldShowProgress::false::" +
                        " !canShowEntry"
            )
            return false
        }
        // Owners always pass this last check; otherwise the progress member must be the logged-in
        // user.
        return isCurrentUserProgressMember(progress.member_id)
    }

    /**
     * 判断当前进度数据是不是"本人要看的那份"：
     * - 当前登录用户是房主（收徒视角）；或
     * - [progressMemberId] 与当前用户 id / member_id 相等（拜师视角）。
     */
    private fun isCurrentUserProgressMember(progressMemberId: Long): Boolean {
        // Without a member object in the session this returns false, even for the room owner,
        // because the owner check comes last.
        val currentMember = MemberSession.manager().member ?: return false
        val currentMemberId = MemberSession.uid
        val progressMemberIdText = progressMemberId.toString()
        // The pushed id is a Long and is compared as text against three session and member id
        // forms; a match on any one of them is enough.
        return progressMemberIdText == currentMemberId ||
                progressMemberIdText == currentMember.id ||
                progressMemberIdText == currentMember.member_id ||
                isRoomOwner()
    }

    private fun isRoomOwner(): Boolean {
        val currentMemberId = MemberSession.uid
        // With no room set, the current user is never treated as the owner.
        return dranoLorRoom?.checkIsOwner(currentMemberId) == true
    }

    /** 3 号麦位为女嘉宾麦位。 */
    private fun isFemaleMicOccupied(): Boolean {
        return dranoLorRoom?.getMicMemberByMicNum(3) != null
    }

    /**
     * 对比 wss 下发的 member_id 与 [member] 的 id / member_id，任一相等即匹配。
     */
    private fun matchesMemberId(memberId: Long, member: DranoLorMember?): Boolean {
        // A null member never matches, which also covers an empty mic 3.
        if (member == null) return false
        val memberIdText = memberId.toString()
        return memberIdText == member.id || memberIdText == member.member_id
    }

    private fun formatRemainTime(remainSeconds: Int): String {
        // Minutes are not capped at hours: 3725 seconds gives "62分5秒". Below one minute only
        // seconds appear, so 45 gives "45秒".
        val safeSeconds = remainSeconds.coerceAtLeast(0)
        val minute = safeSeconds / 60
        val second = safeSeconds % 60
        return if (minute > 0) {
            "${minute}分${second}秒"
        } else {
            "${second}秒"
        }
    }

    private fun getFemaleNickname(memberId: Long): String {
        // Uses the mic-3 occupant when its id matches the given id; otherwise it looks the member
        // up in the room by id. A nickname that isNullString rejects falls back to "TA".
        val femaleMember = dranoLorRoom?.getMicMemberByMicNum(3)
        val nickname = if (matchesMemberId(memberId, femaleMember)) {
            femaleMember?.nickname
        } else {
            dranoLorRoom?.getMemberById(memberId.toString())?.nickname
        }
        return nickname?.takeIf { !it.isNullString() } ?: "TA"
    }

    /**
     * 把后端给的師傅 id（teacher_id）反查房间内昵称，用于 STUDENT 成员的文案上下文。
     * - teacher_id > 0：优先用成员 id 查；
     * - teacher_id <= 0：取 roomOwner；
     * - 未命中时兜底 roomOwner。
     */
    private fun resolveTeacherName(teacherId: Long): String {
        val member = (if (teacherId > 0L) {
            dranoLorRoom?.getMemberById(teacherId.toString())
        } else {
            dranoLorRoom?.getRoomOwner()
        }) ?: dranoLorRoom?.getRoomOwner()
        val nickname = member?.nickname
        return nickname?.takeIf { !it.isNullString() } ?: "TA"
    }

    private fun buildStudentTipPopup(
        progress: MentorLiveProgressMsg.MentorLiveProgress,
        remainText: String,
        firstBonus: Int,
        finishBonus: Int,
    ): MentorLiveProgressTipPopup.Content {
        // The student text uses the teacher's name and amounts formatted by ScoreFormatter with a
        // unit, whereas the host text shows raw amounts clamped at zero.
        val teacherName = resolveTeacherName(progress.teacher_id)
        val firstBonusText =
            "${
                ScoreFormatter.formatScoreWithUnit(
                    firstBonus
                )
            }红包"
        val finishBonusText =
            "${
                ScoreFormatter.formatScoreWithUnit(
                    finishBonus
                )
            }红包"
        val title = "拜${teacherName}为带玩师傅后"
        val body = "你将加入TA的家族，认识更多朋友。成为实习女嘉宾，解锁收礼分成。首次拜师你可得$firstBonusText，首次完成出师任务再得$finishBonusText。"
        // Each highlight reuses the exact string embedded in the body or footer, so editing one of
        // them means editing the other to match.
        val highlights = listOf(
            MentorLiveProgressTipPopup.TextHighlight("收礼分成"),
            MentorLiveProgressTipPopup.TextHighlight(firstBonusText),
            MentorLiveProgressTipPopup.TextHighlight(finishBonusText)
        )
        val footer = "再连麦${remainText}，即可拜${teacherName}为师"
        val footerHighlights = listOf(MentorLiveProgressTipPopup.TextHighlight(remainText))
        return MentorLiveProgressTipPopup.Content(
            title = title,
            body = body,
            bodyHighlights = highlights,
            footer = footer,
            footerHighlights = footerHighlights
        )
    }

    private fun buildHostTipPopup(
        progress: MentorLiveProgressMsg.MentorLiveProgress,
        remainText: String,
        firstBonus: Int,
        finishBonus: Int,
    ): MentorLiveProgressTipPopup.Content {
        // The name comes from the progress member, the person on mic, not from the teacher,
        // because here the owner is the one taking a student.
        val taName = getFemaleNickname(progress.member_id)
        // Negative amounts are shown as zero; for example, -5 becomes "0红钻".
        val firstBonusText = "${firstBonus.coerceAtLeast(0)}红钻"
        val finishBonusText = "${finishBonus.coerceAtLeast(0)}红钻"
        val title = "收徒后你可获得"
        val body = "TA将加入你的家族，并成为实习女嘉宾。TA首次拜师成功，你可得$firstBonusText。TA首次完成出师任务，你可得$finishBonusText。"
        val highlights = listOf(
            MentorLiveProgressTipPopup.TextHighlight(firstBonusText),
            MentorLiveProgressTipPopup.TextHighlight(finishBonusText)
        )
        val footer = "再连麦${remainText}，即可收${taName}为徒"
        val footerHighlights = listOf(MentorLiveProgressTipPopup.TextHighlight(remainText))
        return MentorLiveProgressTipPopup.Content(
            title = title,
            body = body,
            bodyHighlights = highlights,
            footer = footer,
            footerHighlights = footerHighlights
        )
    }
}
