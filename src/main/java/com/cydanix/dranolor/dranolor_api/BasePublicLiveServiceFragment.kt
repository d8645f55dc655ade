package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cydanix.ads.bean.AdsBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.fishing.view.JhFishingGameOverlayView
import com.cydanix.dranolor.dranolor_api.game.view.TTGameOverlayView
import com.cydanix.dranolor.dranolor_api.mining.JhMiningGameViewModel
import com.cydanix.dranolor.dranolor_api.mining.view.JhMiningGameOverlayView
import com.cydanix.dranolor.dranolor_api.restaurant.view.JhRestaurantGameOverlayView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveKtvMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicContainer
import com.daltavia.core.uikit.containers.BaseFragment
import com.cydanix.core.common.data.keepsake.KeepsakeSendCpBean
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRewardList
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.dialog.FindMaleGuestDialog
import livebean.MicCookData
import dranolor.state.DranoLorState
import logging.Logger2

/**
 * The room screen's views and view model, shared by [PublicLiveFragment] and the flow collectors
 * it starts: the binding, the view model and the game overlays (TT game layer, fishing, mining
 * and restaurant rooms).
 */
abstract class BasePublicLiveServiceFragment : BaseFragment() {

    val TAG: String get() = javaClass.simpleName

    @get:JvmName("mViewModelValue")
    var mViewModel: PublicLiveViewModel? = null
    fun getMViewModel(): PublicLiveViewModel? = mViewModel

    @get:JvmName("mBindingValue")
    var mBinding: FragmentPublicLiveBinding? = null
    fun getMBinding(): FragmentPublicLiveBinding? = mBinding

    /** The room this page shows ("room_id" of its arguments). */
    @get:JvmName("roomIdValue")
    val roomId: String? get() = arguments?.getString("room_id")
    fun getRoomId(): String? = roomId

    /** The room to go back to once this one is left ("back_room_id"; none when 0). */
    val backRoomId: Int? get() = arguments?.getInt("back_room_id")?.takeIf { it != 0 }

    /** The layer over a room's web game, set up once a game has loaded ([initGameOverlayView]). */
    var mGameOverlayView: TTGameOverlayView? = null
    var mJhFishingOverlayView: JhFishingGameOverlayView? = null
    var mJhMiningOverlayView: JhMiningGameOverlayView? = null
    var mJhRestaurantOverlayView: JhRestaurantGameOverlayView? = null
    /** The room's mic seats, chosen by its mode ([initMicSeats]). */
    var mMicContainer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[PublicLiveViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = mBinding ?: FragmentPublicLiveBinding.inflate(inflater, container, false).also { mBinding = it }
        return binding.root
    }

    /** The mining room's Cocos game, kept with the page (room chat, room checks and game data go through it). */
    val jhMiningGameViewModel: JhMiningGameViewModel get() = ViewModelProvider(this)[JhMiningGameViewModel::class.java]

    /** A game has loaded: the overlay layer over it is taken from the layout (once) and shown. */
    fun initGameOverlayView() {
        val overlay = mGameOverlayView ?: mBinding?.ttGameOverlayView?.also { mGameOverlayView = it } ?: return
        overlay.show()
    }

    /** As [initGameOverlayView], with the room's message area opened ([expandMsg]) or folded over the game. */
    fun initTtGameOverlayView(expandMsg: Boolean) {
        initGameOverlayView()
        mGameOverlayView?.expandOrCollapseMsg(expandMsg)
    }

    /**
     * A fishing room's game changed its page layout: "clear" hides the overlay's side menu, and
     * while the game plays ("gaming") the message drawer folds away; the other layouts bring it back.
     */
    fun onJhFishingPageLayout(type: String?) {
        if (DranoLorState.currentRoom?.isJhFishingRoom() != true) return
        val overlay = mJhFishingOverlayView ?: return
        overlay.setRightMenuVisible(type != "clear")
        if (type == "gaming") overlay.collapseMessageDrawerIfExpanded() else overlay.expandMessageDrawerIfCollapsed()
    }

    /** After a mini game closes in a restaurant room, the restaurant overlay comes back and re-attaches its game. */
    fun restoreRestaurantOverlayAfterMiniGame(from: String) {
        if (DranoLorState.currentRoom?.isJhRestaurantRoom() != true) return
        val view = mJhRestaurantOverlayView ?: return
        Logger2.log(TAG, "restoreRestaurantOverlayAfterMiniGame from=$from")
        view.visibility = View.VISIBLE
        view.reattachGameIfNeeded()
    }

    /** The room's ad banners (the live ads of [bean]); the banner view drops those not for this room's mode. */
    fun showAdBanners(bean: AdsBean) {
        mBinding?.bannerView?.bindData(bean.liveAds)
    }

    /** The room's activity entries arrived: the banner view merges them into its pages. */
    fun onBannerActivityInfoLoaded(data: PublicLiveBannerActivityData?) {
        mBinding?.bannerView?.refreshData(data)
    }

    /** The user's own mic state changed (1 open): the input bar's mic button follows it. */
    fun notifySelfMicState(selfMicState: Int) {
        mBinding?.inputView?.setMicState(selfMicState)
    }

    /** The room's chat was cleared (by the host or a mode change): the message list empties. */
    fun notifyClearChat() {
        mBinding?.messageView?.clearMessage()
    }

    /** The room's mid-autumn info last shown ([updateMidAutumnInfo]). */
    var mMidAutumnInfo: MidAutumnInfoBean? = null
    /** The seat and cook type of the user's last accepted mic apply ([refreshFriendListState]). */
    var mMicCookData: MicCookData? = null
    /** The two-mic room's state last told ([updateTwoMicRoomState]). */
    var mTwoMicRoomState = 0
    /** The pending keepsake CP apply and its state ([updateKeepsakeCpApplyView]). */
    var mKeepsakeCpApply: KeepsakeSendCpBean? = null
    var mKeepsakeCpApplyState: Int? = null

    /** The guests search came back: the found members are offered in the find-guest dialog (one tap greets them all). */
    fun showFindGuests(wrapper: MemberWrapper) {
        DefaultNavigator.showDialog(
            FindMaleGuestDialog.newInstance(
                wrapper.items, null, null, null, null, null,
                wrapper.find_female, wrapper.show_score_guide == true, wrapper.task_score_bonus ?: 0
            )
        )
    }

    /** The answer to a family join request: a request made (state > 0) shows as applied, otherwise the top bar rechecks. */
    fun notifyJoinFamilyState(state: Int) {
        val top = mBinding?.topView ?: return
        if (state > 0) top.setJoinState() else top.refreshJoinState()
    }

    /** Members fetched again replace the room's copies (one not yet in the room joins it), and the member list and seats redraw. */
    fun notifyMembersInfoWithData(members: List<DranoLorMember>?, type: Int) {
        Logger2.i(TAG, "notifyMembersInfoWithData type=$type size=${members?.size}")
        val room = DranoLorState.currentRoom ?: return
        members?.forEach { if (!room.addMember(it)) room.updateMember(it) }
        mBinding?.memberListView?.initViewByData()
        if (!members.isNullOrEmpty()) bindMicSeats()
    }

    /** The room's mid-autumn level: the box shows from level 1 on. */
    fun updateMidAutumnInfo(bean: MidAutumnInfoBean) {
        mMidAutumnInfo = bean
        mBinding?.midAutumnBoxView?.visibility = if (bean.level > 0) View.VISIBLE else View.GONE
    }

    /** A mid-autumn level was reached: the box follows it and its reward is announced. */
    fun showMidAutumnRewardDialog(bean: MidAutumnInfoBean) {
        updateMidAutumnInfo(bean)
        val name = bean.reward?.name ?: return
        ToastUtils.showToast("恭喜获得$name")
    }

    /** The knock-door (qiaomen) requests waiting: their entry shows while there are any. */
    fun notifyQiaomenCountChanged(count: Int) {
        mBinding?.addApplyView?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /** A quick match paired the user: the paired members are announced. */
    fun showQuickMatchProcess(msg: DranoLorRoomMsg?) {
        val names = msg?.pair_members?.mapNotNull { it.nickname }.orEmpty()
        if (names.isNotEmpty()) ToastUtils.showToast("已为你匹配到：" + names.joinToString("、"))
    }

    /** The red packet rain's grab result: what was won, or that nothing was. */
    fun notifyRedPeldeTiaRewardListReady(rainId: Boolean, rewardList: PeldeTiaRewardList?) {
        Logger2.i(TAG, "notifyRedPeldeTiaRewardListReady rain=$rainId reward=$rewardList")
        ToastUtils.showToast(if (rewardList != null) "红包奖励已发放" else "很遗憾，没有抢到红包")
    }

    /** The room's red packet rain info changed: it is kept and its countdown shows while there is one. */
    fun notifyRedPeldeTiaInfoChanged(info: PeldeTiaMemberInfo?, isFirst: Boolean?, isFromRelive: Boolean?) {
        DranoLorState.setPeldeTiaInfo(info)
        mBinding?.redPeldeTiaCountDownView?.visibility = if (info != null) View.VISIBLE else View.GONE
    }

    /** A keepsake CP apply of the room and its state. */
    fun updateKeepsakeCpApplyView(applyData: KeepsakeSendCpBean?, applyState: Int?) {
        mKeepsakeCpApply = applyData
        mKeepsakeCpApplyState = applyState
    }

    fun updateTwoMicRoomState(state: Int) {
        mTwoMicRoomState = state
    }

    /** The user's mic apply took a seat (with its cook type in a restaurant room): the seats and the mic button follow it. */
    fun refreshFriendListState(micNum: Int?, micCookType: Int?) {
        mMicCookData = MicCookData(micNum, micCookType)
        if (micNum == null) return
        notifySelfMicState(1)
    }

    /** The call for players ("shake people") over a loaded mesh game: offered while the room plays one. */
    fun checkShowShakePeople() {
        val show = DranoLorState.currentRoom?.isPlayingMeshGame() == true
        mBinding?.bottomGameView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideShakePeople() {
        mBinding?.bottomGameView?.visibility = View.GONE
    }

    override fun onDestroyView() {
        mGameOverlayView = null
        (mMicContainer as? PublicLiveKtvMicContainer)?.destroyKtv(childFragmentManager)
        (mMicContainer as? PublicLiveThreeMicContainer)?.onDestroy()
        mMicContainer = null
        mBinding = null
        super.onDestroyView()
    }
}
