/*
 * Shows a reward badge on the live room screen, with gold count, a double-reward marker and a
 * round countdown, and only for three room modes. The room flow triggers one data request through
 * the view model, and both the room flow and the view model's rewardInfo flow feed
 * updateRewardState, which shows or hides the badge. Websocket award messages update the gold
 * count, the double marker and the countdown directly, and request fresh data when an award
 * arrives. The round deadline is kept in the companion object, so it outlives any single component
 * and is reset by exit-room and kick-out events.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.RoomRewardInfoBean
import com.cydanix.dranolor.dranolor_api.bean.RoomRewardMessageBean
import com.cydanix.dranolor.dranolor_api.component.viewmodel.RoomRewardViewModel
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.dialog.RoomRewardJoinFamilyDialog
import com.cydanix.dranolor.dranolor_api.dialog.RoomRewardNextRoundDialog
import com.cydanix.gone
import com.cydanix.visible
import com.weparty.base.component.MVVMComponent
import com.daltavia.core.common.event.dranolor.EventExitRoom
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import app.eventbus.FlowEventBus
import httpcall.launchHttp
import app.kit.JsonUtils
import user.event.KickOutPolicy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dranolor.state.DranoLorState
import prefs.PrefsHolder
import com.cydanix.NumberFormatter
import garden.LoopAnimManager
import app.session2.MemberSession
import app.clock.Clock
import wssbean.WssMessageBean
import wssflow.WssMessageManager

class RoomRewardComponent :
    MVVMComponent<FragmentPublicLiveBinding, Any, RoomRewardViewModel>() {

    /**
     * Created lazily and shared by every method that starts or stops the bouncing tip animation or
     * the label's scale animation.
     */
    private val tipsHelper: LoopAnimManager by lazy { LoopAnimManager() }
    /**
     * Last info drawn by showRewardView; an equal value is skipped, and hideRewardView clears it
     * so the next show redraws.
     */
    private var currentBean: RoomRewardInfoBean? = null
    /**
     * The room flow emits on every room change, so this flag limits the automatic first request to
     * one per component instance.
     */
    private var hasRequested = false

    override fun initView() {
        super.initView()
        getBinding()
    }

    override fun initData() {
        super.initData()
        subscribeData()
    }

    private fun subscribeData() {
        // 监听离开房间
        lifecycleScope.launch {
            FlowEventBus.subscribe(EventExitRoom::class).collect {
                // Back at zero, the next rewardInfo emission works out a new deadline instead of
                // reusing the previous room's deadline.
                roundDeadline = 0
            }
        }

        // 房间数据更新 → 首次请求奖励信息 + 更新显示
        lifecycleScope.launch {
            DranoLorState.getRoomFlow().collect { room ->
                val roomId = DranoLorState.getCurrentRoom()?.id
                val ownerId = DranoLorState.getCurrentRoom()?.getRoomOwner()?.id
                if (roomId != null && ownerId != null && !hasRequested) {
                    hasRequested = true
                    getViewModel().requestData(roomId, ownerId)
                }
                // Before the request returns, info is null and updateRewardState returns early.
                updateRewardState(room, getViewModel().rewardInfo.value)
            }
        }

        // 奖励信息更新 → 更新显示
        lifecycleScope.launch {
            getViewModel().rewardInfo.collect { info ->
                if (roundDeadline == 0L && info?.progress != null) {
                    // Deadline in seconds: with now at 1,000,000 s and roundTotalProgress 300, it
                    // becomes 1,000,300. It is set only while zero, so later info updates keep the
                    // first deadline.
                    roundDeadline = Clock.now() / 1000 + info.progress!!.roundTotalProgress
                }
                updateRewardState(DranoLorState.getRoomFlow().value, info)
            }
        }

        // WSS 奖励消息
        lifecycleScope.launch {
            val type = object : TypeToken<RoomRewardMessageBean>() {}.type
            // The lock and the flow are looked up by the same message key, so every subscriber to
            // this message type shares them.
            val lock = WssMessageManager.getLock("GARDEN_IN_ROOM_AWARD")
            @Suppress("UNCHECKED_CAST")
            val messages = WssMessageManager.getFlow("GARDEN_IN_ROOM_AWARD") as Flow<WssMessageBean<RoomRewardMessageBean>>
            // A message's data may hold an object parsed for another subscriber's type. It is then
            // parsed again from the raw json under the shared lock and re-checked inside it, so
            // only one thread converts it. Parsing runs on IO and collecting runs in the lifecycle
            // scope.
            messages.map { message ->
                val data: Any? = message.data
                // 内存中的数据类型与订阅类型不符时，按订阅类型重新解析
                if (data == null || data !is RoomRewardMessageBean) {
                    if (WssMessageManager.isDebug()) {
                        Log.e("TAG-wss", "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${data?.let { it::class }}")
                    }
                    synchronized(lock) {
                        if (message.data == null || message.data !is RoomRewardMessageBean) {
                            if (WssMessageManager.isDebug() && data !is RoomRewardMessageBean) {
                                Log.e(
                                    "TAG-wss",
                                    "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${message.data?.let { it::class }},重新转换数据"
                                )
                            }
                            // The converted object is written back into the shared message, so
                            // later readers can use it without parsing again.
                            message.data = JsonUtils.fromJsonType(message.json, type)
                        }
                    }
                }
                message.data
            }.flowOn(Dispatchers.IO).collect { msg ->
                if (msg != null) {
                    val doubleDeadline = msg.double_deadline_unix_s
                    // The marker shows only while the current second is at or before the deadline:
                    // with a deadline of 100 it shows at 100 and hides at 101.
                    getBinding()?.roomRewardView?.setDoubleViewVisible(
                        msg.is_double && Clock.now() / 1000 <= doubleDeadline
                    )
                    // Earnings are patched into the view model's current info object, and the
                    // label is set directly rather than through updateRewardState.
                    msg.earnings?.let { earnings ->
                        getViewModel().rewardInfo.value?.earnings = earnings
                        val goldVal = earnings.goldVal
                        getBinding()?.roomRewardView?.setGoldCount(NumberFormatter.formatCount(goldVal))
                    }
                    // Passing true means that when this countdown ends, the idle tips appear
                    // rather than the claim button, and the server's round end time is used.
                    msg.progress?.let { progress ->
                        startCountDown(progress.roundTotalProgress, progress.roundEndUnixS, true)
                    }
                }
                // 有奖励领取 → 刷新接口
                msg?.award?.let { award ->
                    bindEarnings(getBinding(), award)
                    // An award causes a new request, and its result comes back through the
                    // rewardInfo collector above.
                    val roomId = DranoLorState.getCurrentRoom()?.id
                    val ownerId = DranoLorState.getCurrentRoom()?.getRoomOwner()?.id
                    if (roomId != null && ownerId != null) {
                        getViewModel().requestData(roomId, ownerId)
                    }
                }
            }
        }
    }

    private fun bindEarnings(binding: FragmentPublicLiveBinding?, earnings: RoomRewardInfoBean.Earnings?) {
    }

    /**
     * Nothing changes until both room and info exist. After that the badge is shown only for the
     * three listed modes and only when isShowReward is set; in any other case it is hidden.
     */
    private fun updateRewardState(room: DranoLorRoom?, info: RoomRewardInfoBean?) {
        room ?: return
        info ?: return
        val mode = room.mode
        // 仅这些房间模式展示奖励
        if (mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM || mode == DranoLorRoom.ROOM_MODE_THREE || mode == DranoLorRoom.ROOM_MODE_MAKE_FRIENDS) {
            if (info.isShowReward) {
                showRewardView(info)
            } else {
                hideRewardView()
            }
        } else {
            hideRewardView()
        }
    }

    private fun isInFamily(myFamilyId: Int): Boolean {
        // A positive family id means the user belongs to a family; zero or a negative id means
        // they do not.
        return myFamilyId > 0
    }

    private fun showRewardView(info: RoomRewardInfoBean) {
        // Skipping equal info avoids binding the listeners again and restarting the countdown each
        // time the room flow emits.
        if (currentBean == info) {
            return
        }
        currentBean = info
        getBinding()?.let { binding ->
            binding.roomRewardView.visible()
            binding.roomRewardTV.visible()
            showRewardTips()
            binding.roomRewardView.setOnSingleClickListener {
                showDialog()
            }
            info.earnings?.let { earnings ->
                val goldVal = earnings.goldVal
                binding.roomRewardView.setGoldCount(NumberFormatter.formatCount(goldVal))
            }
            val doubleDeadline = info.double_deadline_unix_s
            val isActive = info.is_double && (Clock.now() / 1000 <= doubleDeadline)
            binding.roomRewardView.setDoubleViewVisible(isActive)
            info.progress?.let {
                // Family members count down to the server's roundEndUnixS. Other users count down
                // to the local roundDeadline, which was worked out from the first info.
                val inFamily = isInFamily(info.my_family_id)
                if (inFamily) {
                    startCountDown(it.roundTotalProgress, it.roundEndUnixS, inFamily)
                } else {
                    startCountDown(it.roundTotalProgress, roundDeadline, inFamily)
                }
            }
        }
    }

    private fun hideRewardView() {
        currentBean = null
        getBinding()?.let { binding ->
            binding.roomRewardView.gone()
            binding.roomRewardTV.gone()
            binding.roomRewardTips.gone()
            tipsHelper.stopDownUpAnim(binding.roomRewardTips)
        }
    }

    /**
     * Returns the label to its idle text, hides the bouncing tip and stops both animations. Clicks
     * still open the dialog.
     */
    private fun showRewardTips() {
        getBinding()?.let { binding ->
            binding.roomRewardTips.gone()
            tipsHelper.stopDownUpAnim(binding.roomRewardTips)

            binding.roomRewardTV.setText("5分钟奖励")
            binding.roomRewardTV.setOnSingleClickListener {
                showDialog()
            }
            tipsHelper.stopScaleAnim(binding.roomRewardTV)
        }
    }

    /**
     * Claim state: the label pulses. The bouncing tip appears at most once in a 24-hour window per
     * user, and it is marked as shown before it is made visible.
     */
    private fun showClaimButton() {
        getBinding()?.let { binding ->
            if (!isTipsShownToday()) {
                markTipsShown()
                binding.roomRewardTips.visible()
                tipsHelper.startDownUpAnim(this@RoomRewardComponent, binding.roomRewardTips)
                binding.roomRewardTips.setOnSingleClickListener {
                    showDialog()
                }
            }

            binding.roomRewardTV.setText("领取")
            binding.roomRewardTV.setOnSingleClickListener {
                showDialog()
            }
            tipsHelper.startScaleAnim(this@RoomRewardComponent, binding.roomRewardTV)
        }
    }

    private fun showDialog() {
        // Each click fetches fresh info instead of using the cached value. Missing ids or a null
        // result end the click without showing anything.
        lifecycleScope.launchHttp {
            val roomId = DranoLorState.getCurrentRoom()?.id
            val ownerId = DranoLorState.getCurrentRoom()?.getRoomOwner()?.id
            if (roomId == null || ownerId == null) {
               return@launchHttp
            }
            val info = this@RoomRewardComponent.getViewModel()
                .requestDataSuspend(roomId, ownerId) ?: return@launchHttp
            if (info.my_family_id > 0) {
                RoomRewardNextRoundDialog.show(info)
            } else {
                showJoinFamilyDialog(info)
            }
        }
    }

    private fun showJoinFamilyDialog(info: RoomRewardInfoBean) {
        // A result of -1 puts the idle tips back. Any other result hides the tip and stops both
        // animations.
        RoomRewardJoinFamilyDialog.newInstance(info) { result ->
            if (result == -1) {
                showRewardTips()
            } else {
                getBinding()?.let { binding ->
                    binding.roomRewardTips.gone()
                    tipsHelper.stopDownUpAnim(binding.roomRewardTips)
                    tipsHelper.stopScaleAnim(binding.roomRewardTV)
                }
            }
        }
    }

    /**
     * Seconds are turned into milliseconds for the view: 300 s becomes 300,000 ms. When the
     * countdown ends, the callback chooses idle tips or the claim button.
     */
    fun startCountDown(totalProgress: Long, endUnixS: Long, inFamily: Boolean) {
        getBinding()?.let { binding ->
            binding.roomRewardView?.startCountDown(
                getComponentScope(),
                totalProgress * 1000L,
                endUnixS * 1000L
            ) {
                if (inFamily) {
                    showRewardTips()
                } else {
                    showClaimButton()
                }
            }
        }
    }


    /**
     * The deadline is kept at class level, so a component created again for the same round still
     * uses the deadline already worked out.
     */
    companion object {

        // 本轮倒计时结束时间（秒）
        var roundDeadline = 0L

        init {
            // This subscription runs in GlobalScope from the moment the companion is first set up,
            // so kick-out events reset the deadline even when no component is active.
            GlobalScope.launch {
                FlowEventBus.subscribe(KickOutPolicy::class).collect {
                    roundDeadline = 0
                }
            }
        }

        private fun isTipsShownToday(): Boolean {
            val lastShownTime = PrefsHolder.prefs().getLong("$KEY_TIPS_TODAY_SHOW_TIME${MemberSession.uid}", 0L)
            // The window runs for 24 hours from the last showing, not to the end of the calendar
            // day. A tip shown at 10:00 stays hidden until 10:00 the next day.
            return System.currentTimeMillis() < lastShownTime + (24 * 3600 * 1000)
        }

        private fun markTipsShown() {
            PrefsHolder.prefs().putLong("$KEY_TIPS_TODAY_SHOW_TIME${MemberSession.uid}", System.currentTimeMillis())
        }

        /**
         * Base of the prefs key; the user id is added to it, so each account keeps its own time of
         * last showing.
         */
        private const val KEY_TIPS_TODAY_SHOW_TIME = "key_room_reward_tips_today_show_time"

    }
}
