/*
 * Builds the restaurant hub screen. It first fills every stat with zero placeholders and the local
 * member profile. It then sends three independent requests (family center, family rank and
 * personal rank), and their success callbacks overwrite those placeholders. The center and
 * personal rank responses are cached in centerMe and personalRank because the personal bonus line
 * depends on both, so whichever response arrives last decides what it shows. Buttons open web
 * pages through the router, show dialogs, or hand cook, fish and order actions to an attached
 * restaurant game fragment and then close the hub.
 */
package com.cydanix.dranolor.dranolor_api.restaurant.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentJhRestaurantHubBinding
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantCenterMe
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantCenterResult
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantRankItem
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantRankResult
import com.cydanix.dranolor.dranolor_api.restaurant.CyrerexRestaurantGameFragment
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import cyvanex.ConfigManager
import app.env.AppInfo
import app.env.ToastUtils
import httpcall.request
import imageload.ImageLoader
import app.dranolor.api.DranoLorApi
import dranolor.state.DranoLorState
import logging.Logger2
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import solmenia.RestaurantPreloader
import router.Router
import app.session2.MemberSession
import velvidor.RestaurantTextFormatter

/**
 * Restaurant family entry hub.
 */
class JhRestaurantHubFragment : BaseImmersiveFragment() {

    companion object {
        private const val TAG = "JhRestaurantHub"
        /**
         * Rank tab values are passed unchanged as the tab query parameter of the rank page.
         */
        private const val RANK_TAB_FAMILY = 1
        private const val RANK_TAB_PERSONAL = 2
        /**
         * Fallback order target, used when the personal rank data gives no positive
         * order_threshold.
         */
        private const val PERSONAL_RANK_ORDER_THRESHOLD = 15
        private const val RANK_PREVIEW_SIZE = 3
    }

    /**
     * Non-null only between onCreateView and onDestroyView; once it is cleared, every binder
     * returns early or no-ops through safe calls.
     */
    private var binding: FragmentJhRestaurantHubBinding? = null
    /**
     * Read in onCreateView by loadCenter and later by the order history click, so it must be set
     * before the view is created or the center request is skipped.
     */
    var familyId: String? = null
    var familyName: String? = null
    /**
     * Cached from the center response so bindPersonalBonus can choose between progress and reward
     * when the personal rank response arrives later.
     */
    private var centerMe: JhRestaurantCenterMe? = null
    /**
     * Null until the personal rank response arrives; while null, the ranked branch of
     * bindPersonalBonus leaves the current text unchanged.
     */
    private var personalRank: JhRestaurantRankResult? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.attach(this)
        binding = FragmentJhRestaurantHubBinding.inflate(inflater, container, false)
        // Placeholders are set first so the screen shows zeros rather than layout defaults while
        // the requests below are in flight.
        bindZeros()
        bindLocalProfile()
        binding?.btnHubBack?.setOnSingleClickListener { DefaultNavigator.navigateUp() }
        binding?.btnHubOrderHistory?.setOnSingleClickListener {
            JhRestaurantOrderHistoryDialog.newInstance(familyId).show(
                childFragmentManager,
                "JhRestaurantOrderHistoryDialog"
            )
        }
        binding?.btnHubOrderHelp?.setOnSingleClickListener {
            JhRestaurantScaleUpgradeDialog.createInstance()
                .show(childFragmentManager, "JhRestaurantScaleUpgradeDialog")
        }
        binding?.btnHubRules?.setOnSingleClickListener { openRulesH5() }
        binding?.btnHubCook?.setOnSingleClickListener { dispatchRoomAction("cook") }
        binding?.btnHubFish?.setOnSingleClickListener { dispatchRoomAction("fish") }
        binding?.btnHubOrder?.setOnSingleClickListener { dispatchRoomAction("order") }
        binding?.btnHubRank?.setOnSingleClickListener { openRankCenterH5() }
        val section = binding?.layoutHubRankSection
        section?.btnHubRankFamily?.setOnSingleClickListener { openRankH5(RANK_TAB_FAMILY) }
        section?.btnHubRankFamilyEnter?.setOnSingleClickListener { openRankH5(RANK_TAB_FAMILY) }
        section?.btnHubRankPersonal?.setOnSingleClickListener { openRankH5(RANK_TAB_PERSONAL) }
        section?.btnHubRankPersonalEnter?.setOnSingleClickListener { openRankH5(RANK_TAB_PERSONAL) }
        // Both loads are asynchronous and their callbacks may run in either order; each redraws
        // only its own fields, except the personal bonus, which both touch.
        loadCenter()
        loadRankSection()
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so that any callback after this point finds no binding.
        binding = null
        super.onDestroyView()
    }

    private fun bindZeros() {
        val b = binding ?: return
        b.tvHubFamilyTotalOrders.text = RestaurantTextFormatter.formatCount(0L)
        b.tvHubFamilyTodayRevenue.text = RestaurantTextFormatter.formatWanYuan(0L)
        b.tvHubFamilyRank.text = RestaurantTextFormatter.rankLabel(0)
        b.tvHubFamilyReward.text = RestaurantTextFormatter.formatAmount(0L)
        b.tvHubMyTotalOrders.text = RestaurantTextFormatter.formatCount(0L)
        b.tvHubMyFamilyOrderRank.text = RestaurantTextFormatter.familyRankText(0, 0)
        b.tvHubMyFamilyOrderRank.visibility = View.VISIBLE
        b.tvHubMyTodayRevenue.text = RestaurantTextFormatter.formatWanYuan(0L)
        b.tvHubMyRank.text = RestaurantTextFormatter.rankLabel(0)
        // Matches the unranked branch of bindPersonalBonus with empty data: no orders against the
        // default threshold.
        b.tvHubPersonalBonus.text = RestaurantTextFormatter.orderProgressText(0, PERSONAL_RANK_ORDER_THRESHOLD)
        b.tvHubPersonalBonus.visibility = View.VISIBLE
    }

    private fun loadCenter() {
        val uid = MemberSession.getUid()
        val fid = familyId
        // Skips the request when either id is null or empty; the zero placeholders then stay.
        if (uid.isNullOrEmpty() || fid.isNullOrEmpty()) {
            return
        }
        httpcallCenterHome(uid, fid)
    }

    private fun loadRankSection() {
        // Only a null uid stops the rank requests; an empty uid is still sent.
        val uid = MemberSession.getUid() ?: return
        val api = HttpClientManager.create(DranoLorApi::class.java)
        httpcallFamilyRank(api, uid)
        httpcallPersonalRank(api, uid)
    }

    private fun openRankCenterH5() {
        // Unlike openWebView, this route passes no show_title_bar flag.
        Router.route("/webview")
            .withParam("url", ConfigManager.rankCenterUrl)
            .open()
    }

    private fun openRankH5(tab: Int) {
        // The origin switches on the test environment; tab selects the list the page opens, 1 for
        // family and 2 for personal.
        val origin = if (AppInfo.isTestEnv()) "https://h5-test.app.example" else "https://h5.app.example"
        openWebView("$origin/webview/page/social/view/app/family_restaurant/rank/index.html?tab=$tab")
    }

    private fun openRulesH5() {
        val origin = if (AppInfo.isTestEnv()) "https://h5-test.app.example" else "https://h5.app.example"
        openWebView("$origin/webview/page/social/view/app/family_restaurant/rule/index.html")
    }

    private fun openWebView(url: String) {
        Router.route("/webview")
            .withParam("url", url)
            .withParam("show_title_bar", false)
            .open()
    }

    private fun bindLocalProfile() {
        val b = binding ?: return
        val name = familyName.orEmpty()
        // A blank family name leaves whatever the layout already shows in both name fields.
        if (name.isNotEmpty()) {
            b.tvHubFamilyName.text = name
            b.tvHubFamilyNameTitle.text = name
        }
        val member = MemberSession.getStorage().getCurrentMember()
        b.tvHubNickname.text = member.nickname.orEmpty()
        ImageLoader.load(b.ivHubAvatar, member.realAvatar)
    }

    private fun bindCenter(data: JhRestaurantCenterResult?) {
        val b = binding ?: return
        // A null response gives null family and me, so every field below falls back to 0 and
        // centerMe is reset to null.
        val family = data?.family
        val me = data?.me
        // Must be stored before bindPersonalBonus reads it at the end of this method.
        this.centerMe = me
        // The family reward field is not set here; the family rank response fills it.
        b.tvHubFamilyTotalOrders.text = RestaurantTextFormatter.formatCount(family?.total_finished_orders ?: 0L)
        b.tvHubFamilyTodayRevenue.text = RestaurantTextFormatter.formatWanYuan(family?.today_revenue ?: 0L)
        b.tvHubFamilyRank.text = RestaurantTextFormatter.rankLabel(family?.rank ?: 0)
        b.tvHubMyTotalOrders.text = RestaurantTextFormatter.formatCount(me?.total_finished_orders ?: 0L)
        b.tvHubMyTodayRevenue.text = RestaurantTextFormatter.formatWanYuan(me?.today_revenue ?: 0L)
        b.tvHubMyRank.text = RestaurantTextFormatter.rankLabel(me?.rank ?: 0)
        b.tvHubMyFamilyOrderRank.text = RestaurantTextFormatter.familyRankText(
            me?.family_order_rank ?: 0,
            me?.family_member_count ?: 0
        )
        b.tvHubMyFamilyOrderRank.visibility = View.VISIBLE
        bindPersonalBonus()
    }

    /** Without a global rank shows today's order progress toward the threshold, else the estimated reward. */
    private fun bindPersonalBonus() {
        val b = binding ?: return
        val me = centerMe
        // Example: with a missing me or rank 0 the member counts as unranked; with
        // today_finished_orders 7 and no positive order_threshold, the text becomes
        // orderProgressText(7, 15).
        val hasGlobalRank = (me?.rank ?: 0) > 0
        val personal = personalRank?.self
        if (!hasGlobalRank) {
            val orders = (centerMe?.today_finished_orders ?: 0L).toInt()
            val threshold = personal?.order_threshold?.takeIf { it > 0 } ?: PERSONAL_RANK_ORDER_THRESHOLD
            b.tvHubPersonalBonus.text = RestaurantTextFormatter.orderProgressText(orders, threshold)
        } else {
            // If the personal rank response has not arrived yet, returns and leaves the earlier
            // text; the personal rank callback redraws this line when it lands.
            val data = personalRank ?: return
            val reward = rewardEstimate(data)
            b.tvHubPersonalBonus.text = RestaurantTextFormatter.formatPrize(reward)
        }
        b.tvHubPersonalBonus.visibility = View.VISIBLE
    }

    private fun bindRankTop3(
        avatar1: ImageView,
        avatar2: ImageView,
        avatar3: ImageView,
        list: List<JhRestaurantRankItem>?
    ) {
        val items = list ?: emptyList()
        // When ranks are duplicated, the last item for a rank wins.
        val byRank = items.associateBy { it.rank }
        // Example: list ranks [2, 3, 5]. Rank 1 is missing, so slot one takes index 0 (rank 2);
        // slot two finds rank 2 and slot three finds rank 3, so the rank-2 avatar appears twice.
        loadRankAvatar(avatar1, avatarOf(byRank, items, 1, 0))
        loadRankAvatar(avatar2, avatarOf(byRank, items, 2, 1))
        loadRankAvatar(avatar3, avatarOf(byRank, items, 3, 2))
    }

    /** Avatar of the item with the given rank, else of the item at the given position. */
    private fun avatarOf(
        byRank: Map<Int, JhRestaurantRankItem>,
        list: List<JhRestaurantRankItem>,
        rank: Int,
        index: Int
    ): String? {
        // A matching item with a null avatar still falls through to the item at the given
        // position.
        byRank[rank]?.avatar?.let { return it }
        return list.getOrNull(index)?.avatar
    }

    private fun loadRankAvatar(target: ImageView, avatarUrl: String?) {
        // A blank or missing URL clears the image; the default drawable is passed to the loader
        // only for non-blank URLs.
        if (avatarUrl.isNullOrBlank()) {
            target.setImageDrawable(null)
            return
        }
        ImageLoader.load(target, avatarUrl, R.drawable.jh_restaurant_rank_avatar_default, true)
    }

    private fun dispatchRoomAction(action: String) {
        // A null current room counts as not being in a restaurant room.
        val inRestaurantRoom = DranoLorState.getCurrentRoom()?.isJhRestaurantRoom() == true
        if (!inRestaurantRoom) {
            ToastUtils.show("请先进入家族餐厅")
            Logger2.log(TAG, "hub_action abort: not in restaurant room action=$action")
            return
        }
        val game = findRestaurantGameFragment()
        if (game == null) {
            ToastUtils.show("餐厅未就绪，请稍后再试")
            Logger2.log(TAG, "hub_action abort: game fragment missing action=$action")
            return
        }
        // The hub closes only after the action is handed over; on either abort above, the hub
        // stays open with a toast and a log entry.
        game.pushRestaurantHubAction(action)
        DefaultNavigator.navigateUp()
    }

    private fun findRestaurantGameFragment(): CyrerexRestaurantGameFragment? {
        // The preloader's fragment is used only while it is attached; otherwise the activity's
        // fragment tree is searched.
        RestaurantPreloader.getGameFragment()?.takeIf { it.isAdded }?.let { return it }
        val activityFm = activity?.supportFragmentManager ?: return null
        return findRestaurantGameFragment(activityFm)
    }

    private fun findRestaurantGameFragment(fm: FragmentManager): CyrerexRestaurantGameFragment? {
        // Depth-first: each fragment is checked before its own children, and the first attached
        // match in list order is returned.
        for (f in fm.fragments) {
            if (f is CyrerexRestaurantGameFragment && f.isAdded) {
                return f
            }
            findRestaurantGameFragment(f.childFragmentManager)?.let { return it }
        }
        return null
    }

    /** Prefer self.reward_estimate when positive; fallback to top-level my_reward_estimate; else 0. */
    private fun rewardEstimate(data: JhRestaurantRankResult?): Long {
        val self = data?.self
        val fromSelf = self?.reward_estimate ?: 0L
        // A zero or negative self estimate falls back. Example: self 0 with my_reward_estimate 500
        // gives 500, and both missing gives 0.
        if (fromSelf > 0L) {
            return fromSelf
        }
        return data?.my_reward_estimate ?: 0L
    }

    private fun httpcallCenterHome(uid: String, fid: String) {
        val api = HttpClientManager.create(DranoLorApi::class.java)
        api.getRestaurantCenterHome(uid, fid)
            .request {
                onSuccess { _, data ->
                    if (!isAdded) {
                        return@onSuccess
                    }
                    bindCenter(data)
                }
            }
    }

    private fun httpcallFamilyRank(api: DranoLorApi, uid: String) {
        api.getJhRestaurantRank(
            uid,
            "family",
            timeType = 3,
        ).request {
            onSuccess { _, data ->
                if (!isAdded) {
                    return@onSuccess
                }
                // The family card's reward uses the same self-then-top-level rule as the personal
                // bonus, applied to the family rank response.
                binding?.tvHubFamilyReward?.text = RestaurantTextFormatter.formatAmount(rewardEstimate(data))
                binding?.layoutHubRankSection?.let { section ->
                    bindRankTop3(
                        section.avatarHubRankFamily1,
                        section.avatarHubRankFamily2,
                        section.avatarHubRankFamily3,
                        data?.list,
                    )
                }
            }
        }
    }

    private fun httpcallPersonalRank(api: DranoLorApi, uid: String) {
        api.getJhRestaurantRank(
            uid,
            "personal",
            timeType = 3,
        ).request {
            onSuccess { _, data ->
                if (!isAdded) {
                    return@onSuccess
                }
                // Stored before the redraw so the ranked branch of bindPersonalBonus can read it;
                // a null response resets it to null.
                personalRank = data
                bindPersonalBonus()
                binding?.layoutHubRankSection?.let { section ->
                    bindRankTop3(
                        section.avatarHubRankPersonal1,
                        section.avatarHubRankPersonal2,
                        section.avatarHubRankPersonal3,
                        data?.list,
                    )
                }
            }
        }
    }
}
