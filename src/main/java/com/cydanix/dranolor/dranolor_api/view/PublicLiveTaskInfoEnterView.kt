/*
 * Shows the host's live score and rank in a small vertical panel and shows timed tip bubbles in
 * its first row. bindHostLive writes the score and rank into the rows and may show a ranking tip
 * once per user. Attaching to the window schedules one delayed qualification tip. Both tips go
 * through canShowBubble and showBubble, which share the posted hide Runnable, and detaching
 * cancels both pending Runnables. Tapping the second row opens the current room's task page in a
 * web dialog.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.env.AppInfo
import app.session2.MemberSession
import com.cydanix.feature.common.bean.bean.dranolor.JhHostLiveInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTaskInfoEnterViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import prefs.PrefsHolder
import dranolor.state.DranoLorState
import router.Router

/**
 * 主持人直播积分入口。
 * 依赖 [DranoLorState.currentRoom] 与 [bindHostLive] 入参做展示。
 */
class PublicLiveTaskInfoEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    companion object {
        /** 首次进入主持人直播「排行榜提示」气泡的持久化 key 前缀（按 uid）。 */
        private const val PREF_RANK_BUBBLE_SHOWN = "jh_host_live_rank_bubble_shown_"
        /** 气泡展示时长（ms）。 */
        private const val BUBBLE_SHOW_MS = 5_000L
        /** 进房延迟触发「达到 qualify_score」气泡的时长（ms）。 */
        private const val OPEN_BUBBLE_DELAY_MS = 10_000L
        /** 气泡富文本高亮色。 */
        private val HIGHLIGHT_COLOR = Color.parseColor("#FFF176")
    }

    private var mBinding: PublicLiveTaskInfoEnterViewBinding? = null

    /** 是否已安排「达到 qualify_score 可参与排行」气泡；只安排一次。 */
    private var qualifyBubbleScheduled = false

    /** 延迟触发「进房达到 qualify_score 可参与排行」气泡。 */
    private val showQualifyBubbleTask = Runnable {
        // Checked when the Runnable runs, not when it is posted, so visibility, ownership and
        // canShow reflect the room ten seconds after attach.
        if (!canShowBubble()) {
            return@Runnable
        }
        val room = DranoLorState.currentRoom
        // A missing or non-positive qualify_score falls back to 100. For example, qualify_score 0
        // and score 80 give qualifyScore 100, so the tip shows, while a score of 120 returns
        // early.
        val qualifyScore = room?.ext?.jh_host_live?.qualify_score?.takeIf { it > 0 } ?: 100
        val myScore = DranoLorState.currentRoom?.ext?.jh_host_live?.score ?: 0
        if (myScore >= qualifyScore) {
            return@Runnable
        }
        val msg = "达到${qualifyScore}分即可参与主持人榜排名，获得超高红钻奖励"
        showBubble(msg, listOf("${qualifyScore}分", "超高红钻奖励"))
    }

    /** 延迟隐藏气泡的 Runnable。 */
    private val hideBubbleTask = Runnable { mBinding?.firstRow?.visibility = View.INVISIBLE }

    init {
        orientation = VERTICAL
        gravity = Gravity.END
        // Inflating with attachToRoot true makes the rows children of this vertical, end-aligned
        // LinearLayout.
        mBinding = PublicLiveTaskInfoEnterViewBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.secondRow?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                openHostLiveTask()
            }
        })
    }

    /**
     * 判断是否可展示气泡（可见、当前用户为房主、jh_host_live.canShow 为 true）。
     * @return true 表示可展示气泡
     */
    private fun canShowBubble(): Boolean {
        // Any state other than VISIBLE, including INVISIBLE, suppresses bubbles.
        if (visibility != VISIBLE) return false
        val room = DranoLorState.currentRoom ?: return false
        if (!room.checkIsOwner(MemberSession.uid)) return false
        return room.ext?.jh_host_live?.canShow == true
    }

    /**
     * 在 firstRow 中展示提示气泡，并递延 [BUBBLE_SHOW_MS] 后隐藏。
     * highlightKeywords 内子串在 [message] 中每次出现的位置用 [HIGHLIGHT_COLOR] + 加粗。
     * @param message 气泡全文
     * @param highlightKeywords 需要高亮的关键词列表
     */
    private fun showBubble(message: String, highlightKeywords: List<String>) {
        val b = mBinding ?: return
        val title = b.titleText ?: return
        val sp = SpannableString(message)
        highlightKeywords.forEach { kw ->
            var start = 0
            // Finds every occurrence, not only the first, so a keyword that appears twice gets
            // color and bold spans on both ranges.
            while (start < message.length) {
                val idx = message.indexOf(kw, start)
                if (idx < 0) break
                val end = idx + kw.length
                sp.setSpan(ForegroundColorSpan(HIGHLIGHT_COLOR), idx, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.setSpan(StyleSpan(Typeface.BOLD), idx, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching again from the end of the match skips occurrences that overlap this
                // one.
                start = end
            }
        }
        title.text = sp
        mBinding?.firstRow?.visibility = VISIBLE
        // Removing the pending hide first restarts the five-second timer. A bubble shown while an
        // earlier one is up therefore stays for its full time instead of being hidden by the
        // earlier timer.
        removeCallbacks(hideBubbleTask)
        postDelayed(hideBubbleTask, BUBBLE_SHOW_MS)
    }

    /**
     * 读取 [jhHostLiveInfo] 分数/排名覆盖数字显示；100 分以上且首次进入时（按 uid 持久化）弹一次排行榜气泡。
     * @param jhHostLiveInfo 主播直播积分信息
     */
    fun bindHostLive(jhHostLiveInfo: JhHostLiveInfo?) {
        // A null info shows score 0 and hides the rank row. A rank of 0 or below counts as
        // unranked.
        val score = jhHostLiveInfo?.score ?: 0
        val rank = jhHostLiveInfo?.rank ?: 0
        mBinding?.valueText?.text = score.toString()
        if (rank > 0) {
            mBinding?.subtitleText?.text = rank.toString()
            mBinding?.thirdRow?.visibility = VISIBLE
        } else {
            mBinding?.thirdRow?.visibility = GONE
        }

        // This threshold is fixed at 100 and does not read qualify_score. The pref key adds the
        // uid, so each user gets the tip at most once on this device, across rooms.
        if (score >= 100 && canShowBubble()) {
            val key = PREF_RANK_BUBBLE_SHOWN + MemberSession.uid
            if (!PrefsHolder.prefs.getBoolean(key, false)) {
                // Written before the bubble shows. For example, a bind with score 150 and rank 3
                // shows the tip with "3名" highlighted, and a later bind with score 160 shows
                // nothing.
                PrefsHolder.prefs.putBoolean(key, true)
                val msg = "已进入排行榜，当前${rank}名"
                showBubble(msg, listOf("${rank}名"))
            }
        }
    }

    /** 进房后延迟 [OPEN_BUBBLE_DELAY_MS] 触发一次「达到 qualify_score 可参与排行」气泡。 */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is never cleared, so reattaching after a detach does not post the qualification
        // tip again.
        if (!qualifyBubbleScheduled) {
            qualifyBubbleScheduled = true
            postDelayed(showQualifyBubbleTask, OPEN_BUBBLE_DELAY_MS)
        }
    }

    /** 离房取消俩定时 Runnable，并把 firstRow 复位为隐藏。 */
    override fun onDetachedFromWindow() {
        // Cancelling here stops both Runnables from firing while detached. The row goes back to
        // INVISIBLE, so it keeps its space in the layout.
        removeCallbacks(showQualifyBubbleTask)
        removeCallbacks(hideBubbleTask)
        mBinding?.firstRow?.visibility = View.INVISIBLE
        super.onDetachedFromWindow()
    }

    /**
     * 打开开播任务 H5 页，测试环境走测试域名。
     * 路径：/webview/page/social/view/kaibo_task/index.html?room_id={roomId}。
     */
    fun openHostLiveTask() {
        val room = DranoLorState.currentRoom
        // With no current room, the room_id parameter is empty.
        val roomId = room?.id.orEmpty()
        // The host is chosen on each call from the environment flag, and the full URL goes to the
        // web dialog route as the "url" extra.
        val host = if (AppInfo.isTestEnvironment()) "https://h5-test.host.example" else "https://h5.host.example"
        val url = host + "/webview/page/social/view/kaibo_task/index.html?room_id=" + roomId
        Router.route("/webview_dialog").withString("url", url).navigate()
    }
}
