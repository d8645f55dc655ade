package app.dranolor

import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.eventbus.EventBus
import app.model.RewardVisibleEvent
import com.cydanix.core.common.data.live.OnMicRedPacketBean
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageView
import dranolor.state.DranoLorState
import httpcall.enqueueResult
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The sign-on-mic red packet task (member-asset sign_mic_activity/info): fetched on login and on
 * the checks the room pages make, then handed to every listener as the entry's action
 * (0 idle: a task exists; [ACTION_HIDDEN]: none) and to the home page as a sticky [RewardVisibleEvent].
 */
object RedPacketManager {

    interface RedPacketListener {
        fun onActionChanged(redPacketBean: OnMicRedPacketBean?, action: Int)
        fun onRewardPositive(result: Long)
        fun onRewardNegative(cooldownSec: Long)
        fun onCountDownUpdate(secondsLeft: Long)
        fun onDataUpdated(data: PublicLiveRedPackageView.RedPackageData)
        fun onTipShow(msg: String, withdrawTips: Boolean)
    }

    private const val ACTION_IDLE = 0
    private const val ACTION_HIDDEN = 5
    private const val DEFAULT_CHECK_INTERVAL_MS = 60_000L

    private val listeners = CopyOnWriteArrayList<RedPacketListener>()
    private var info: OnMicRedPacketBean? = null
    private var action = ACTION_HIDDEN
    private var checkIntervalMs = DEFAULT_CHECK_INTERVAL_MS
    private var lastCheckAt = 0L

    fun addListener(listener: RedPacketListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: RedPacketListener) {
        listeners.remove(listener)
    }

    /** The next [checkShow] asks the server again once [ms] have passed since the last ask (0: at once). */
    fun setCheckIntervalMs(ms: Long) {
        checkIntervalMs = ms
    }

    /** Asks the server again when the check interval has passed, else hands the kept state to the listeners. */
    fun checkShow(from: Int) {
        if (System.currentTimeMillis() - lastCheckAt >= checkIntervalMs) refreshInfo() else dispatch()
    }

    /** Asks the server for the task; with [rewardAnim] the listeners then play the reward's animation with its score. */
    fun refreshInfo(rewardAnim: Boolean = false) {
        lastCheckAt = System.currentTimeMillis()
        checkIntervalMs = DEFAULT_CHECK_INTERVAL_MS
        HttpClientManager.create(DranoLorApi::class.java).getSignMicActivityInfo().enqueueResult(false) {
            onSuccess { bean: OnMicRedPacketBean? ->
                info = bean
                action = if (bean != null) ACTION_IDLE else ACTION_HIDDEN
                dispatch()
                if (rewardAnim) for (listener in listeners) listener.onRewardPositive(bean?.total_reward_score ?: 0)
            }
        }
    }

    /** The on-mic guide shows while a task waits and the user holds no mic seat. */
    fun checkShowOnMicGuide(): Boolean =
        action == ACTION_IDLE && DranoLorState.getRoomManager()?.isSelfOnMic() != true

    private fun dispatch() {
        EventBus.postSticky(RewardVisibleEvent(action == ACTION_IDLE, info?.total_reward_score ?: 0))
        for (listener in listeners) {
            listener.onActionChanged(info, action)
            listener.onDataUpdated(PublicLiveRedPackageView.RedPackageData(action))
        }
    }
}
