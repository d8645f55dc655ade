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
import com.cydanix.dranolor.dranolor_api.mining.view.JhMiningGameOverlayView
import com.cydanix.dranolor.dranolor_api.restaurant.view.JhRestaurantGameOverlayView
import com.daltavia.core.uikit.containers.BaseFragment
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

    /** The layer over a room's web game, set up once a game has loaded ([initGameOverlayView]). */
    var mGameOverlayView: TTGameOverlayView? = null
    var mJhFishingOverlayView: JhFishingGameOverlayView? = null
    var mJhMiningOverlayView: JhMiningGameOverlayView? = null
    var mJhRestaurantOverlayView: JhRestaurantGameOverlayView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[PublicLiveViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = mBinding ?: FragmentPublicLiveBinding.inflate(inflater, container, false).also { mBinding = it }
        return binding.root
    }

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

    override fun onDestroyView() {
        mGameOverlayView = null
        mBinding = null
        super.onDestroyView()
    }
}
