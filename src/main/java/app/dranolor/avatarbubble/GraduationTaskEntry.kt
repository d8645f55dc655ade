/*
 * Decides whether the graduation-task entry is shown in a room and opens the task-detail dialog
 * from it. Room events and delayed refreshes go through dispatchCheck, which hides the entry at
 * the first failed gate. Otherwise it branches into an owner check or a guest check, each fetching
 * mentor data in a coroutine. Both end in show or hideFrom, which set wantShow and push the result
 * to every live banner and the refreshListener. Every request shares one job and one requestSeq,
 * so a newer check cancels the older one and discards its late result.
 */
package app.dranolor.avatarbubble

import app.auth.HttpClientManager
import app.env.AppInfo
import com.daltavia.core.common.kotlin_ext.launchTask
import app.mentor.api.MentorApi
import app.session2.MemberSession
import app.util.isNullString
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.ShituTabInfo
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.view.RightEntryBannerView
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.daltavia.core.common.kotlin_ext.await
import cyvinex.CyviNex
import logging.Logger2
import router.Router
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * 直播房内"毕业任务"入口控制器：
 * - 入口显隐（onEnterRoom / onMicChanged → show/hide 决策）
 * - 任务详情打开（openTaskDetail：owner 拉取麦上学生后打开、student 直接打开）
 */
class GraduationTaskEntry {

    companion object {
        private const val TAG = "GraduationTaskEntry"
    }

    /**
     * Held weakly so that banners can be garbage collected. Entries whose view has been collected
     * stay in the list until the next attach or release.
     */
    private val bannerViews = mutableListOf<WeakReference<RightEntryBannerView>>()
    /**
     * The result of the last check. The entry is shown only if this flag and AppInfo.isAnyKnownApp
     * are both true.
     */
    private var wantShow: Boolean = false

    /**
     * The student whose tasks the entry points at. It is set on show and cleared by hideFrom.
     */
    private var entryStudentId: String? = null
    /**
     * Bumped for each new request and whenever the guest leaves the mic. A coroutine whose
     * captured seq no longer matches drops its result.
     */
    private var requestSeq: Int = 0
    /**
     * Shared by both checks and by openTaskDetail, so starting any of them cancels whichever is
     * still running.
     */
    private var job: Job? = null
    /**
     * Used only for logging.
     */
    private var extra: String? = null
    /**
     * Updated only by the guest check. Null means no guest check has run yet, and it counts as off
     * mic.
     */
    private var lastOnMic: Boolean? = null

    /**
     * Replaces any earlier banners rather than adding to them. It then pushes the current
     * visibility at once, so banners attached after a check still show its result.
     */
    fun attach(vararg bannerViews: RightEntryBannerView) {
        this.bannerViews.clear()
        bannerViews.forEach { this.bannerViews += WeakReference(it) }
        Logger2.log(TAG, "attach bannerAlive=${bannerAliveCount()}")
        refreshVisibility("attach")
    }

    /** 进房 / 上下麦后触发显隐校验 */

    fun onEnterRoom(room: DranoLorRoom? = dranolor.state.DranoLorState.currentRoom) {
        Logger2.log(TAG, "trigger onEnterRoom roomId=${room?.id}")
        dispatchCheck("enterRoom", room)
    }

    /**
     * The "micChanged" tag matters: checkAsGuest matches it exactly to skip a refetch while the
     * guest stays on the mic.
     */
    fun onMicChanged(room: DranoLorRoom? = dranolor.state.DranoLorState.currentRoom) {
        Logger2.log(TAG, "trigger onMicChanged roomId=${room?.id}")
        dispatchCheck("micChanged", room)
    }

    /** 红包可见性变化时通知所有存活的 banner */
    fun notifyRedPackageVisibilityChanged() {
        Logger2.log(TAG, "trigger onRedPackageVisibilityChanged wantShow=$wantShow")
        forEachBanner { it.onRedPackageVisibilityChanged() }
    }

    /** 逐个对 bannerViews 中仍存活的项回调 */
    private fun forEachBanner(action: (RightEntryBannerView) -> Unit) {
        // Banners whose views have been collected are skipped.
        bannerViews.forEach { it.get()?.let(action) }
    }

    /** 打开毕业任务详情：owner 拉 relationList 找麦上学生后打开；student 直接打开 */
    fun openTaskDetail() {
        // Does nothing until a check has decided to show the entry.
        if (!wantShow) {
            Logger2.log(TAG, "openTaskDetail blocked wantShow=false")
            return
        }
        val room = dranolor.state.DranoLorState.currentRoom ?: return
        // With no room or no usable uid, the method returns without opening anything.
        val selfId = MemberSession.uid?.takeIf { !it.isNullString() } ?: return
        val isOwner = room.checkIsOwner(selfId)

        if (!isOwner) {
            // 学生视角：直接打开自己的任务详情
            val targetId = entryStudentId ?: selfId
            // Uses the room's member object when present. Otherwise it builds a bare Member with
            // only the id.
            val targetMember = room.getMemberById(targetId)
                ?: Member().apply { id = targetId }
            Router.build("/shitu/task/detail/dialog")
                .withParam("target_member", targetMember)
                .withParam("is_teacher", false)
                .navigate()
            return
        }

        // This cancels any visibility check still in flight, because they share job. Unlike the
        // checks, it does not bump requestSeq.
        job?.cancel()
        job = CyviNex.scope.launchTask {
            Logger2.log(TAG, "openTaskDetail owner fetch relationList")
            val result = HttpClientManager.getService(MentorApi::class.java)
                .getRelationList().await()
            // A failed call is treated like an empty relation list. It ends in the no-student
            // branch and hides the entry.
            val relationInfo = (result as? ApiResult.Success<ShituTabInfo>)?.data
            val myStudentIds = ArrayList<Member>()
            relationInfo?.my_student_list?.forEach { wrapper ->
                val member = wrapper.member ?: return@forEach
                val id = member.id?.takeIf { !it.isNullString() } ?: return@forEach
                // A student counts as on mic if they hold a mic seat or are in the mic area.
                val inMic = room.getMicMemberById(id) != null || room.checkMemberIsInMicArea(id)
                if (inMic) {
                    val memberObj = room.getMemberById(id) ?: member
                    myStudentIds += memberObj
                }
            }
            if (myStudentIds.isEmpty()) {
                Logger2.log(TAG, "openTaskDetail owner no onMic student, hide")
                withContext(Dispatchers.Main) {
                    hideFrom("openTaskDetail.noOnMicStudent")
                }
                return@launchTask
            }
            // The last shown student is preferred while still on mic. Example: students A (off
            // mic), B and C (on mic) give the list [B, C]. With entryStudentId = C the target is
            // C. With entryStudentId = A the target is B.
            val firstStudent = myStudentIds.firstOrNull { it.id == entryStudentId } ?: myStudentIds.first()
            Logger2.log(TAG, "openTaskDetail owner students=${myStudentIds.size} target=${firstStudent.id}")
            withContext(Dispatchers.Main) {
                Router.build("/shitu/task/detail/dialog")
                    .withParam("target_member", firstStudent)
                    .withParam("is_teacher", true)
                    .withParam("students", myStudentIds)
                    .navigate()
            }
        }
    }

    /** Re-checks the entry for the current room after [delayMs] (e.g. once a mentor relation is made). */
    fun refresh(delayMs: Long, from: String) {
        // The room is read when the delayed task runs, not when refresh is called.
        task.TaskRunner.postDelayed(delayMs) { dispatchCheck(from, dranolor.state.DranoLorState.currentRoom) }
    }

    /** 点击入口时打开任务详情 */
    fun onOpenTaskDetailClick() = openTaskDetail()

    fun dispatchCheck(from: String, room: DranoLorRoom?) {
        // Gates run in order and the first failure hides the entry. Its reason is appended to from
        // for the log.
        if (!AppInfo.isAnyKnownApp) {
            hideFrom("$from.notCyreRexLike"); return
        }
        if (room == null) {
            hideFrom("$from.roomNull"); return
        }
        val isFamilyMode = isSupportedMode(room)
        if (!isFamilyMode) {
            hideFrom("$from.unsupportedMode mode=${room.mode}"); return
        }
        if (!isOwnerFamilyHost(room)) {
            hideFrom("$from.ownerNotFamilyHost"); return
        }
        val selfId = MemberSession.uid?.takeIf { !it.isNullString() }
        if (selfId.isNullOrEmpty()) {
            hideFrom("$from.selfIdEmpty"); return
        }

        val isOwner = room.checkIsOwner(selfId)
        Logger2.log(
            TAG,
            "check start from=$from isOwner=$isOwner selfId=$selfId roomId=${room.id} " +
                    "mode=${room.mode} fishing=${room.isJhFishingRoom()}"
        )
        if (isOwner) checkAsOwner(from, room, selfId) else checkAsGuest(from, room, selfId)
    }

    // 观众侧：先按麦位状态判断；仍在麦上且由 micChanged 触发时不重复请求
    private fun checkAsGuest(from: String, room: DranoLorRoom, selfId: String) {
        // The previous mic state is read before it is overwritten, so it reflects the last guest
        // check.
        val onMic = (room.getMicMemberById(selfId) != null) || room.checkMemberIsInMicArea(selfId)
        val prev = lastOnMic == true
        lastOnMic = onMic
        if (!onMic) {
            // Invalidates any pending guest request, so a late success cannot show the entry for
            // someone who is off the mic.
            requestSeq++; job?.cancel()
            hideFrom("$from.guestOffMic"); return
        }
        // 已在麦上且由 micChanged 触发，跳过请求
        if (prev && from == "micChanged") {
            Logger2.log(TAG, "guest skip api stillOnMic from=$from wantShow=$wantShow")
            return
        }
        // The teacher id comes from the room leader, not from getRoomOwner.
        val owner = room.ext?.leader?.id?.takeIf { !it.isNullString() }
        if (owner.isNullOrEmpty()) {
            hideFrom("$from.ownerIdEmpty"); return
        }
        val seq = ++requestSeq
        job?.cancel()
        job = CyviNex.scope.launchTask {
            Logger2.log(TAG, "guest request from=$from seq=$seq teacherId=$owner studentId=$selfId")
            val call = HttpClientManager.getService(MentorApi::class.java)
                .getStudentTasks(owner, selfId)
            val result = call.await()
            // A newer check or a mic drop has started since this request, so its result is stale.
            if (seq != requestSeq) {
                Logger2.log(TAG, "guest ignore stale seq=$seq current=$requestSeq"); return@launchTask
            }
            val taskDetail = (result as? ApiResult.Success<ShituTaskDetailBean>)?.data
            // A failed call and an empty task_list both hide the entry.
            val hasTasks = taskDetail?.task_list?.isNotEmpty() == true
            extra = "guest taskSize=${taskDetail?.task_list?.size}"
            if (hasTasks) {
                entryStudentId = selfId
                show("$from.guestApiOk")
            } else hideFrom("$from.guestNoTasks")
        }
    }

    private fun checkAsOwner(from: String, room: DranoLorRoom, selfId: String) {
        val seq = ++requestSeq
        job?.cancel()
        job = CyviNex.scope.launchTask {
            Logger2.log(TAG, "owner request from=$from seq=$seq selfId=$selfId")
            val call = HttpClientManager.getService(MentorApi::class.java).getRelationList()
            val result = call.await()
            if (seq != requestSeq) {
                Logger2.log(TAG, "owner ignore stale seq=$seq current=$requestSeq"); return@launchTask
            }
            val relationInfo = (result as? ApiResult.Success<ShituTabInfo>)?.data
            val studentIds = relationInfo?.my_student_list?.mapNotNull { wrapper ->
                wrapper.member?.id?.takeIf { !it.isNullString() }
            } ?: emptyList()
            // Takes the first on-mic student in the order the relation list returns them.
            val onMicStudentId = studentIds.firstOrNull { sid ->
                room.getMicMemberById(sid) != null || room.checkMemberIsInMicArea(sid)
            }
            // Records the mic-area uids alongside the result, to explain why no student matched.
            extra = "owner students=${studentIds.size} onMicStudent=$onMicStudentId micUids=${room.mic_areas?.mapNotNull { it.uid }}"
            Logger2.log(TAG, "owner result from=$from seq=$seq $extra")
            if (onMicStudentId != null) {
                entryStudentId = onMicStudentId
                show("$from.ownerHasStudentOnMic")
            } else hideFrom("$from.ownerNoStudentOnMic")
        }
    }

    private fun isSupportedMode(room: DranoLorRoom): Boolean {
        // 仅放行模式 24 与 20
        return room.mode == DranoLorRoom.ROOM_MODE_THREE || room.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM
    }

    /** 校验房主是否为家族房主 */
    private fun isOwnerFamilyHost(room: DranoLorRoom): Boolean {
        // Falls back to looking up the leader id among the room members when getRoomOwner is null.
        val owner = room.getRoomOwner() ?: room.getMemberById(room.ext?.leader?.id)
        val isFamilyHost = owner?.isFamilyRoomHost == true
        if (!isFamilyHost) {
            Logger2.log(TAG, "ownerNotFamilyHost ownerId=${owner?.id} family_role=${owner?.family_role}")
        }
        return isFamilyHost
    }

    internal fun shouldShow(): Boolean = AppInfo.isAnyKnownApp && wantShow

    /** 释放：取消请求、重置状态并隐藏、释放所有 banner */
    fun release() {
        Logger2.log(TAG, "release")
        // Cancelling the job before resetting state keeps a finishing request from showing the
        // entry again.
        job?.cancel(); job = null
        wantShow = false
        entryStudentId = null
        extra = null
        lastOnMic = null
        forEachBanner {
            it.setGraduationWantShow(false)
            it.release()
        }
        // After release, no banner is updated until attach is called again.
        bannerViews.clear()
    }

    /**
     * entryStudentId is left as is, so callers set it before calling show.
     */
    private fun show(from: String) { wantShow = true; refreshVisibility(from) }
    /**
     * Clearing entryStudentId here keeps a later openTaskDetail from targeting a student from an
     * older result.
     */
    private fun hideFrom(from: String) { wantShow = false; entryStudentId = null; refreshVisibility(from) }

    private fun refreshVisibility(from: String) {
        // Even when wantShow is true, banners get false if AppInfo.isAnyKnownApp is false.
        val show = shouldShow()
        Logger2.log(TAG, "refreshVisibility from=$from show=$show wantShow=$wantShow entryStudentId=$entryStudentId extra=$extra bannerAlive=${bannerAliveCount()}")
        // 把显示状态同步给所有存活的 banner
        forEachBanner { it.setGraduationWantShow(show) }
        // Invoked after every visibility refresh, including attach, whether or not the value
        // changed.
        refreshListener?.invoke()
    }

    /**
     * Counts only banners whose views have not yet been garbage collected.
     */
    private fun bannerAliveCount(): Int = bannerViews.count { it.get() != null }

    // 每次刷新显隐后回调
    var refreshListener: (() -> Unit)? = null
}
