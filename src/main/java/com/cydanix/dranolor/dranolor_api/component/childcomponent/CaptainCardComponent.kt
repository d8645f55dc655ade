/*
 * Shows a tip view (SendCaptainCardTipsView) in the live room when a member asks for a captain
 * card or a first pay, placing the first-pay tip just under that member's mic seat. Requests
 * arrive as socket messages in subscribeData and are also kept in companion-level statics, so a
 * component whose view is rebuilt replays them in onViewCreated. The companion clears these
 * statics on EventExitRoom, and CLOSE_ROOM clears them too. Mic, room and fleet-exit events re-run
 * the saved first-pay request, so the tip follows the member's current seat. A shown first-pay tip
 * is removed after ten seconds.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.AskCaptainCardBean
import com.cydanix.dranolor.dranolor_api.bean.AskFirstPayBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.fleet.view.PublicLiveFleetMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveShareScreenMembersContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicContainer
import com.cydanix.dranolor.dranolor_api.view.SendCaptainCardTipsView
import com.cydanix.visible
import com.weparty.base.component.MVVMComponent
import com.daltavia.core.common.event.dranolor.EventExitFleetRoom
import com.daltavia.core.common.event.dranolor.EventExitRoom
import com.daltavia.core.common.kotlin_ext.launchSafely
import app.eventbus.FlowEventBus
import dranolor.state.DranoLorState
import logging.Logger2
import app.session2.MemberSession
import util.runSafe
import wssflow.WssMessageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CaptainCardComponent : MVVMComponent<FragmentPublicLiveBinding, Any, CaptainCardComponent.MyViewModel>() {

    /**
     * One tip instance is created lazily and reused, so at most one tip is attached at a time.
     */
    private var sendCaptainCardTipsView: SendCaptainCardTipsView? = null
    /**
     * Instance copy of the last first-pay request, kept so it can be shown again on seat or room
     * changes; the static askFirstPayBean decides whether it is still valid.
     */
    private var askFirstPay: AskFirstPayBean? = null
    /**
     * Pending auto-hide job for the current tip; it is replaced every time a first-pay tip is
     * shown.
     */
    private var tipsJob:Job? = null

    class MyViewModel : ViewModel() {

    }

    /**
     * Runs after onCreate has subscribed, so requests cached by an earlier instance of this
     * component are shown once the binding exists.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        runSafe {
            askCaptainCardBean?.let {
                Logger2.d("CaptainCardComponent", "subscribeData:ASK_CAPTAIN_CARD=$it ")
                onAskCaptainCard(it)
            }
            askFirstPayBean?.let { onAskFirstPay(it) }
        }
    }
    override fun onCreate() {
        super.onCreate()
        runSafe {
            subscribeData()
        }
    }

    /**
     * The captain-card tip is skipped entirely in fleet share-screen mode. Elsewhere it is
     * attached to the root with no seat positioning and no auto-hide timer.
     */
    private fun onAskCaptainCard(message: AskCaptainCardBean) = runSafe {
        if (!isFleetShareScreen()) {
            ensureSendTipsView()
            sendCaptainCardTipsView?.let {
                it.setData(message)
                it.visible()
                (binding?.root as? ViewGroup)?.addView(it)
            }
        }
    }

    /**
     * Picks the room by room type: currentRoom for a fleet room, lastRoom for an ask-captain room,
     * and none otherwise, so any other room yields null. Example: if mic_areas holds uid "u1" at
     * mic_num 4, "u1" gives 4.
     */
    private fun findMicNumByMember(memberId: String?): Int? {

        val room = when {
            isFleetRoom() -> DranoLorState.currentRoom
            isAskCaptainRoom() -> DranoLorState.lastRoom
            else -> null
        }

        // The room is resolved before this check, but a null member still returns null even when a
        // room exists.
        if (memberId == null) {
            Logger2.d("CaptainCardComponent", "findFleetMicItemView: memberId为null")
            return null
        }

        //从房间麦位信息中找到memberId对应的micNum
        val micNum = room?.mic_areas?.firstOrNull { it.uid == memberId }?.mic_num
        if (micNum != null) {
            Logger2.d("CaptainCardComponent", "findFleetMicItemView: 找到用户 $memberId 在车队麦位 $micNum")
            return micNum
        }
        Logger2.d("CaptainCardComponent", "findFleetMicItemView: 没找到麦位")
        return null
    }

    /**
     * 根据6人房麦位号获取麦位头像View对象
     * @param micNum 麦位号 (1-6)
     * @return 对应麦位的头像View，如果找不到则返回null
     */
    private fun findP6MicItemView(micNum: Int?): View? {
        // Any exception while looking up views is caught and turned into null, so callers see it
        // as a seat with no view and skip the tip.
        return try {
            if (micNum == null) return null
            // 通过binding访问6人房麦位容器
            val p6MicContainer = binding?.root?.findViewById<PublicLiveThreeMicContainer>(R.id.three_mic_container)
            if (p6MicContainer == null) {
                Logger2.w("CaptainCardComponent", "findP6MicItemView: 未找到6人房麦位容器，可能ViewStub未inflate")
                return null
            }
            // 根据麦位号获取对应的头像View
            val micAvatarView = when (micNum) {
                // Seats 1 to 3 are fixed avatars on the container, while seats 4 to 6 are the
                // avatar views inside their item views.
                1 -> p6MicContainer.getOwnerAvatar()
                2 -> p6MicContainer.getMaleAvatar()
                3 -> p6MicContainer.getFemaleAvatar()
                4 -> p6MicContainer.getMic4View()?.mPublicLiveMicAvatarView
                5 -> p6MicContainer.getMic5View()?.mPublicLiveMicAvatarView
                6 -> p6MicContainer.getMic6View()?.mPublicLiveMicAvatarView
                else -> {
                    Logger2.w("CaptainCardComponent", "暂不支持麦位${micNum}的SendCaptainCardTipsView展示")
                    return null
                }
            }
            // A safe cast, so a result that is not a View also gives null.
            micAvatarView as? View
        }catch (e:Throwable){
            e.printStackTrace()
            null
        }
    }

    /**
     * 根据车队房麦位号获取麦位View对象
     * @param micNum 车队房麦位号 (1-6: 对应item1-item6)
     * @return 对应麦位的View，如果找不到则返回null
     */
    private fun findFleetMicItemView(micNum: Int?): View? {
        // Used only by showForStandardMic, the ask-captain room path, even though it reads the
        // fleet mic container.
        return try {
            if (micNum == null) return null
            // 通过binding访问车队房麦位容器
            val fleetMicContainer = binding?.root?.findViewById<PublicLiveFleetMicContainer>(R.id.fleet_mic_container)
            if (fleetMicContainer == null) {
                Logger2.w("CaptainCardComponent", "findFleetMicItemView: 未找到车队房麦位容器")
                return null
            }
            // 根据麦位号获取对应的item
            val micItem = when (micNum) {
                1 -> fleetMicContainer.item1
                2 -> fleetMicContainer.item2
                3 -> fleetMicContainer.item3
                4 -> fleetMicContainer.item4
                5 -> fleetMicContainer.item5
                6 -> fleetMicContainer.item6
                else -> {
                    Logger2.w("CaptainCardComponent", "暂不支持车队麦位${micNum}的SendCaptainCardTipsView展示")
                    return null
                }
            }
            micItem as? View
        }catch (e:Throwable){
            e.printStackTrace()
            null
        }
    }
    /**
     * 投屏模式下根据麦位号获取麦位View对象
     * @param micNum 麦位号 (1-6: 对应item1-item6)
     * @return 对应麦位的View，如果找不到则返回null
     */
    private fun findP6MicItemViewInProjectionScreenMode(micNum: Int?): View? {
        // Used by the fleet share-screen path and reads the share-screen members container, whose
        // items map to seats 1 to 6.
        return try {
            if (micNum == null) return null
            // 通过binding访问麦位容器
            val p6MicContainer = binding?.root?.findViewById<PublicLiveShareScreenMembersContainer>(R.id.share_screen_members_container)
            if (p6MicContainer == null) {
                Logger2.w("CaptainCardComponent", "findP6MicItemViewInProjectionScreenMode: 未找到6人房麦位容器，可能ViewStub未inflate")
                return null
            }
            // 根据麦位号获取对应的View
            val micAvatarView = when (micNum) {
                1 -> p6MicContainer.item1
                2 -> p6MicContainer.item2
                3 -> p6MicContainer.item3
                4 -> p6MicContainer.item4
                5 -> p6MicContainer.item5
                6 -> p6MicContainer.item6
                else -> {
                    Logger2.w("CaptainCardComponent", "暂不支持麦位${micNum}的SendCaptainCardTipsView展示")
                    return null
                }
            }
            micAvatarView as? View
        }catch (e:Throwable){
            e.printStackTrace()
            null
        }
    }
    private fun onAskFirstPay(bean: AskFirstPayBean?) {
        // A null bean or a missing ask_first_pay returns at once and leaves the earlier saved
        // request in place.
        val askInfo = bean?.ask_first_pay ?: return
        Logger2.d("CaptainCardComponent", "收到求队长卡消息: message=$bean")
        // 保存数据，供后续使用
        this.askFirstPay = bean
        // The seat is looked up again on every call, so replays after MIC_CHANGE place the tip at
        // the member's new seat.
        showTipsForMic(askFirstPay = askInfo, micNum = findMicNumByMember(askInfo.member_id))
    }

    /** Shows the saved request again; one the shared cache no longer holds is forgotten. */
    private fun showAskFirstPayAgain() {
        if (askFirstPayBean == null) askFirstPay = null
        // When the static cache has been cleared, askFirstPay is null here and onAskFirstPay
        // returns without showing anything.
        onAskFirstPay(askFirstPay)
    }

    private fun isCurrentUserOnMic(): Boolean {
        val room = when {
            isAskCaptainRoom() -> DranoLorState.lastRoom
            else -> DranoLorState.currentRoom
        }
        return room?.getMicMemberById(MemberSession.uid) != null
    }

    private fun isFleetRoom(): Boolean{
        // A room counts as a fleet room only when currentRoom has the P6 black-room mode; a null
        // currentRoom gives false.
        return DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM
    }

    /**
     * 判断是否为求队长房间
     */
    private fun isAskCaptainRoom(): Boolean{
        // Reads show_type from currentRoom, although the ask-captain paths take their seat data
        // from lastRoom.
        return DranoLorState.currentRoom?.show_type == DranoLorRoom.SHOW_TYPE_FLEET || DranoLorState.currentRoom?.show_type == DranoLorRoom.SHOW_TYPE_FLEETING
    }

    /**
     * 判断是否为车队房投屏模式
     */
    private fun isFleetShareScreen(): Boolean{
        return if (isFleetRoom()) {
            // Comparing with true turns a null room or a null result into false.
            true == DranoLorState.currentRoom?.isShareScreenMode()
        } else {
            false
        }
    }

    private fun showTipsForMic(askFirstPay: AskFirstPayBean.AskFirstPayInfo, micNum: Int?) {
        // Fleet checks come first, so a fleet room whose show_type also matches ask-captain uses a
        // fleet layout. A room that matches no branch shows nothing.
        when {
            // 车队投屏模式（车队房专用方法）
            isFleetRoom() && isFleetShareScreen() -> {
                showForShareScreen(askFirstPay, micNum)
            }

            // 车队麦位模式（车队房专用方法）
            isFleetRoom() && !isFleetShareScreen() -> {
                showForFleetMic(askFirstPay, micNum)
            }

            // 求队长卡房间（使用FriendLiveState.lastRoom）
            isAskCaptainRoom() -> {
                showForStandardMic(askFirstPay, micNum)
            }
        }
    }

    /**
     * 车队房投屏模式下的显示逻辑
     * 使用 findP6MicItemViewInProjectionScreenMode
     */
    private fun showForShareScreen(askFirstPay: AskFirstPayBean.AskFirstPayInfo, micNum: Int?) {
        // The tip is dropped when no view exists for the seat; a missing member only changes
        // whether the send button shows.
        val room = DranoLorState.currentRoom
        val micItemView = findP6MicItemViewInProjectionScreenMode(micNum) ?: return
        val member = room?.getMemberById(askFirstPay.member_id)
        // Seats 5 and 6 right-align the tip to the seat's right edge. The lambda reads currentRoom
        // again when it is called rather than keeping this snapshot.
        showSendTips(micItemView, askFirstPay, member, micNum == 5 || micNum == 6, micNum) { DranoLorState.currentRoom }
    }

    /**
     * 车队房麦位模式下的显示逻辑
     * 使用 findP6MicItemView 和 DranoLorState.currentRoom
     */
    private fun showForFleetMic(askFirstPay: AskFirstPayBean.AskFirstPayInfo, micNum: Int?) {
        val room = DranoLorState.currentRoom
        val micItemView = findP6MicItemView(micNum) ?: return
        val member = room?.getMemberById(askFirstPay.member_id)
        // In this layout seats 3 and 6 are the ones right-aligned.
        showSendTips(micItemView, askFirstPay, member, micNum == 3 || micNum == 6, micNum) { DranoLorState.currentRoom }
    }

    /**
     * 求队长卡房间下的显示逻辑
     * 使用 findFleetMicItemView 和 DranoLorState.lastRoom
     */
    private fun showForStandardMic(askFirstPay: AskFirstPayBean.AskFirstPayInfo, micNum: Int?) {
        val room = DranoLorState.lastRoom
        val micItemView = findFleetMicItemView(micNum) ?: return
        val member = room?.getMemberById(askFirstPay.member_id)
        // Member and later membership checks come from lastRoom, matching findMicNumByMember for
        // ask-captain rooms.
        showSendTips(micItemView, askFirstPay, member, micNum == 5 || micNum == 6, micNum) { DranoLorState.lastRoom }
    }

    companion object {
        private var askFirstPayBean:AskFirstPayBean? = null
        private var askCaptainCardBean:AskCaptainCardBean? = null

        /**
         * Runs once, when the companion is first initialised. MainScope is never cancelled, so
         * this collector keeps clearing the shared cache on every room exit for the life of the
         * process.
         */
        init {
            MainScope().launch  {
                FlowEventBus.subscribe(EventExitRoom::class).collect {
                    // 退出房间时清除缓存的求队长消息
                    askCaptainCardBean = null
                    askFirstPayBean = null
                }
            }
        }
    }

    /**
     *  订阅求队长相关的消息与事件
     */
    private fun subscribeData() {
        // Each collector runs in lifecycleScope and stops with the component's lifecycle. flowOn
        // moves only the upstream to IO, while collection and view work stay on the scope's main
        // dispatcher.
        lifecycleScope.launch {
            WssMessageManager.subscribe<AskCaptainCardBean>("ask_captain_card")
                .flowOn(Dispatchers.IO)
                .collect { message ->
                    Logger2.d("CaptainCardComponent", "subscribeData:ASK_CAPTAIN_CARD=$message ")
                    message?.let {
                        // The message is cached before it is shown, so a later view recreation can
                        // replay it.
                        askCaptainCardBean = it
                        onAskCaptainCard(it)
                    }
                }
        }

        lifecycleScope.launch {
            WssMessageManager.subscribe<AskFirstPayBean>("ASK_FIRST_PAY")
                .flowOn(Dispatchers.IO)
                .collect { message ->
                    askFirstPayBean = message
                    runSafe {
                        onAskFirstPay(message)
                    }
                }
        }

        lifecycleScope.launch {
            WssMessageManager.subscribe<Any>("CLOSE_ROOM")
                .flowOn(Dispatchers.IO)
                .collect {
                    // Only the tip view is detached here; the pending auto-hide job still runs,
                    // but it finds no parent.
                    sendCaptainCardTipsView?.let { tipsView ->
                        (tipsView.parent as? ViewGroup)?.removeView(tipsView)
                    }
                    askCaptainCardBean = null
                    askFirstPayBean = null
                }
        }

        lifecycleScope.launch {
            FlowEventBus.subscribe(EventExitFleetRoom::class).collect {
                // Leaving the fleet room changes which room the seat lookups read, so the saved
                // request is placed again.
                showAskFirstPayAgain()
            }
        }

        lifecycleScope.launch {
            WssMessageManager.subscribe<Any>("MIC_CHANGE")
                .flowOn(Dispatchers.IO)
                .collect {
                    showAskFirstPayAgain()
                }
        }

        lifecycleScope.launch {
            WssMessageManager.subscribe<Any>("ROOM_INFO_CHANGE")
                .flowOn(Dispatchers.IO)
                .collect { message ->
                    showAskFirstPayAgain()
                    Logger2.d("CaptainCardComponent", "自动刷新队长卡: ROOM_INFO_CHANGE=$message")
                }
        }

        lifecycleScope.launch {
            FlowEventBus.subscribe(PublicLiveFleetMicContainer.MicContainerDismissEvent::class).collect {
                sendCaptainCardTipsView?.let { tipsView ->
                    (tipsView.parent as? ViewGroup)?.removeView(tipsView)
                }
                // The cache is cleared only in a fleet room; in other rooms the saved request can
                // still be replayed.
                if (isFleetRoom()) {
                    askFirstPayBean = null
                    askCaptainCardBean = null
                }
            }
        }
    }


    /**
     * reverse selects right-edge alignment under the seat. roomProvider is handed to the send path
     * so membership is checked against the room state at click time.
     */
    private fun showSendTips(
        micItemView: View, askFirstPay: AskFirstPayBean.AskFirstPayInfo,
        member: DranoLorMember?, reverse: Boolean, micNum: Int?, roomProvider: () -> DranoLorRoom?
    ) {
        try {
            // Detaches any tip that is already showing, so the addView below does not fail because
            // the view already has a parent.
            ensureSendTipsView()
            sendCaptainCardTipsView?.let {
                it.visible()
                // The asker sees no send button. The empty listener replaces one set on an earlier
                // showing, so a stale send action cannot fire.
                if (MemberSession.uid == member?.id) {
                    it.setButtonVisible(false)
                    it.setOnClickSendListener {

                    }
                } else {
                    it.setButtonVisible(true)
                    it.setOnClickSendListener {
                        askFirstPayRequest(askFirstPay) { gift ->
                            confirmSendCaptainCard(member, gift, askFirstPay, roomProvider)
                        }
                    }
                }
                // 获取根容器用于添加提示视图
                val rootContainer = binding?.root as? ViewGroup ?: return
                rootContainer.addView(it)
                // Positioning is deferred because the tip's width is only known after layout.
                postSendTips(micItemView, it, rootContainer, reverse, micNum)
                // Starting the timer after attaching resets the ten-second window for this
                // showing.
                startTipsJob(it)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * 在麦位视图位置显示提示
     * @param micItemView 麦位视图，提示将显示在此位置
     * @param reverse 是否反向对齐
     * @param tipsView 从上游传递 SendCaptainCardTipsView 实例
     * @param rootContainer 根容器ViewGroup，用于验证视图层级关系
     * @param micNum 麦位号
     */
    private fun postSendTips(
            micItemView: View,
            tipsView: SendCaptainCardTipsView,
            rootContainer: ViewGroup,
            reverse: Boolean,
            micNum: Int?
        ) {
            // Posting to the seat view runs the code after the pending layout pass, when both
            // views have their sizes and screen positions.
            micItemView.post {
                runSafe {
                    // 提示已不在根容器中，无需定位
                    if (tipsView.parent !== rootContainer) return@runSafe
                    val micLocation = IntArray(2)
                    val rootLocation = IntArray(2)
                    micItemView.getLocationOnScreen(micLocation)
                    rootContainer.getLocationOnScreen(rootLocation)
                    // Converts screen coordinates into the root's space. Example: seat at (300,
                    // 800), root at (0, 100), seat 120x120, tip width 200 gives left 300, top 700;
                    // reverse x = 300+120-200 = 220, otherwise x = 300; y = 820.
                    val left = micLocation[0] - rootLocation[0]
                    val top = micLocation[1] - rootLocation[1]
                    tipsView.x = if (reverse) {
                        (left + micItemView.width - tipsView.width).toFloat()
                    } else {
                        left.toFloat()
                    }
                    tipsView.y = (top + micItemView.height).toFloat()
                }
            }

        }


    private fun askFirstPayRequest(info: AskFirstPayBean.AskFirstPayInfo,callback: (gift: Gift)->Unit){
        componentScope.launchSafely {
            Logger2.d("CaptainCardComponent", "askFirstPayRequest: member=${info.member_id}")
        }
    }

    /**
     * Membership is checked again at confirm time, because the asker may have left between the tip
     * appearing and the gift being chosen.
     */
    private fun confirmSendCaptainCard(
        member: DranoLorMember?,
        gift: Gift,
        info: AskFirstPayBean.AskFirstPayInfo,
        roomProvider: () -> DranoLorRoom?
    ) {
        runSafe {
            if (roomProvider()?.getMemberById(info.member_id) != null) {
                sendCaptainCard(info, roomProvider, gift)
            } else {
                // 用户已离开房间，收起提示
                Logger2.d("CaptainCardComponent", "confirmSendCaptainCard: member=${member?.id} not in room")
                // Used here only for its side effect of detaching the tip from its parent, which
                // hides it.
                ensureSendTipsView()
            }
        }
    }

    private fun sendCaptainCard(
        info: AskFirstPayBean.AskFirstPayInfo,
        roomProvider: () -> DranoLorRoom?,
        gift: Gift?
    ) {
        runSafe {
            Logger2.d("CaptainCardComponent", "sendCaptainCard: member=${info.member_id} gift=$gift room=${roomProvider()}")
        }
    }


    private fun requestAskCaptainCard() {
        componentScope.launchSafely {
            Logger2.d("CaptainCardComponent", "requestAskCaptainCard")
        }
    }


    /**
     * 确保tips实例化
     */
    private fun ensureSendTipsView() = runSafe {
        // The first call creates the tip with the host's context and initialises it; later calls
        // reuse that same instance.
        if (sendCaptainCardTipsView == null) {
            sendCaptainCardTipsView = SendCaptainCardTipsView(host.context)
            sendCaptainCardTipsView?.initView()
        }
        sendCaptainCardTipsView?.let { tipsView ->
            // 如果tipsView已经在某个容器中，先移除
            (tipsView.getParent() as? ViewGroup)?.let { parent ->
                parent.removeView(tipsView)
            }
        }
    }

    /**
     * Cancelling the previous job keeps an older timer from removing a newly shown tip early.
     */
    private fun startTipsJob(view: View) {
        // 取消之前的结束任务
        tipsJob?.cancel()
        // Runs in componentScope, so the delay ends if that scope is cancelled; after 10000 ms the
        // tip is removed from whatever parent it has at that time.
        tipsJob = componentScope.launch {
            // 10秒后
            delay(10000)
            // 关闭 tips
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
