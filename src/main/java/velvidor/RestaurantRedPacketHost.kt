/*
 * Listens to RedPacketManager and keeps a local copy of the red packet's action, countdown
 * progress, amount and tip. Each change becomes a JSON payload that is passed to the pushSync
 * callback. bind registers the listener once and replays the state; unbind removes the listener
 * and resets the cache and the change markers. Progress updates in the running state are
 * throttled, and the last payload is cached so resendState can send it again without rebuilding
 * it. The companion opens the red packet task web page through the router.
 */
package velvidor

import com.cydanix.core.common.data.live.OnMicRedPacketBean
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageView
import app.env.AppInfo
import game.logging.Logger
import org.json.JSONObject
import app.dranolor.RedPacketManager
import router.Router
import kotlin.math.abs

/**
 * 游戏插件内托管红包状态，并将状态以 JSON 推送出去。
 */
internal class RestaurantRedPacketHost(
    private val pushSync: (JSONObject) -> Unit
) : RedPacketManager.RedPacketListener {

    /**
     * Prevents a second addListener call; a repeated bind only replays the state.
     */
    private var bound = false

    /** 最近一次推送的状态，重发时复用。 */
    private var lastPayload: JSONObject? = null

    override fun onActionChanged(redPacketBean: OnMicRedPacketBean?, action: Int) = Unit

    /** 红包当前 action：0 idle / 1 limit / 2 running / 3 pause / 4 resume，其余为 hidden。 */
    private var action: Int = 5

    /** countDownProgress，取值 0..360。 */
    private var progress: Float = 0f

    private var amount: Long? = null
    private var tip: String? = null
    private var withdrawTips: Boolean = false

    /**
     * Start values that make the first onDataUpdated after construction or unbind count as an
     * action change, so it is pushed.
     */
    private var lastAction: Int = Int.MIN_VALUE
    private var lastProgress: Float = -1f

    fun bind(notifyExistingTask: Boolean) {
        if (bound) {
            resendState()
            return
        }
        RedPacketManager.addListener(this)
        bound = true
        if (notifyExistingTask) {
            RedPacketManager.checkShow(0)
        }
        resendState()
        Logger.d("JhRestaurantRedPacketHost", "bind checkShow=$notifyExistingTask")
    }

    fun unbind() {
        if (!bound) return
        RedPacketManager.removeListener(this)
        bound = false
        // Once the cache is cleared, the next resendState builds a payload from the fields, which
        // unbind leaves as they are.
        lastPayload = null
        lastAction = Int.MIN_VALUE
        lastProgress = -1f
        Logger.d("JhRestaurantRedPacketHost", "unbind")
    }

    fun resendState() {
        // Sends the cached payload, or builds one from the current fields if nothing has been
        // pushed since the last bind or unbind.
        val payload = lastPayload ?: buildPayload()
        pushSync(payload)
    }

    /**
     * Reward results and cooldowns go into the same amount field as the countdown, so the
     * payload's amount holds whichever value arrived last.
     */
    override fun onRewardPositive(result: Long) {
        onCountDownUpdate(result)
    }

    override fun onRewardNegative(cooldownSec: Long) {
        onCountDownUpdate(cooldownSec)
    }

    override fun onCountDownUpdate(secondsLeft: Long) {
        amount = secondsLeft
        pushPayload()
    }

    override fun onDataUpdated(data: PublicLiveRedPackageView.RedPackageData) {
        action = data.action
        // In the running state, progress is clamped to 0..360. Pause and resume keep the previous
        // value, so the bar stays where it was. Every other action resets progress to 0.
        progress = when (data.action) {
            2 -> {
                data.countDownProgress.coerceIn(0f, 360f)
            }
            3,
            4 -> progress
            else -> 0f
        }

        val actionChanged = data.action != lastAction
        val progressDelta = abs(progress - lastProgress)
        // Only the running state is throttled. For example, if the last push was at 97, an update
        // at 100 has a delta of 3 and is skipped, while 103 pushes. Any non-running update is
        // pushed even when nothing changed.
        if (!actionChanged && data.action == 2 && progressDelta < 6f) {
            // 运行中进度变化不足 6 时不推送
            return
        }
        lastAction = data.action
        lastProgress = progress
        pushPayload()
    }

    override fun onTipShow(msg: String, withdrawTips: Boolean) {
        this.tip = msg
        this.withdrawTips = withdrawTips
        pushPayload()
    }

    private fun pushPayload() {
        val payload = buildPayload()
        lastPayload = payload
        pushSync(payload)
    }

    private fun buildPayload(): JSONObject {
        val displayMax = 60
        // totalSec is always 60; remainSec is derived from action and progress in
        // remainingSecondsForAction.
        val remainSec = remainingSecondsForAction(action, progress)
        return JSONObject().apply {
            put("action", actionName(action))
            put("actionCode", action)
            put("remainSec", remainSec)
            put("totalSec", displayMax)
            // 进度 0~360
            put("progress", progress)
            amount?.let { put("amount", it) }
            if (!tip.isNullOrBlank()) put("tip", tip)
            put("withdrawTips", withdrawTips)
        }
    }

    private fun remainingSecondsForAction(action: Int, progress: Float): Int {
        return when (action) {
            0,
            1 -> 60
            2,
            3,
            4 -> {
                // Example: progress 90 gives a ratio of 0.25, so (1 - 0.25) * 60 = 45 seconds;
                // progress 360 gives 0. Idle and limit always give 60, and hidden gives 0.
                val ratio = (progress / 360f).coerceIn(0f, 1f)
                ((1f - ratio) * 60).toInt().coerceIn(0, 60)
            }
            else -> 0
        }
    }

    companion object {
        private fun actionName(action: Int): String = when (action) {
            0 -> "idle"
            1 -> "limit"
            2 -> "running"
            3 -> "pause"
            4 -> "resume"
            else -> "hidden"
        }

        fun openTaskPage() {
            val url = if (AppInfo.isTestServer()) {
                "https://h5-test.app.example/webview/page/social/view/activity/hongbao_task/index.html"
            } else {
                "https://h5.app.example/webview/page/social/view/activity/hongbao_task/index.html"
            }
            Router.build("/webview")
                .withParam("url", url)
                .withParam("show_title_bar", false)
                .navigate()
        }
    }
}
