/*
 * Turns route requests into screen actions. Most handlers read optional values from a RouteRequest
 * and normalise them: non-positive ids become null, and a blank panel name is either replaced or
 * dropped. They then open the live room through the "/friend/live" router path, show a garden
 * fragment or dialog, or hand off to sign and jump helpers. Live room entry goes through
 * openLiveRoomFromCache, which uses a cached room id when there is one and otherwise fetches a
 * recommended room before enterLiveRoom builds the LiveParamsBean. The fishing handler builds its
 * own bean from a server response.
 */
package app.route.live

import com.cyrerex.fragment.garden.CyrerexGardenDialogFragment
import com.cyrerex.fragment.garden.CyrerexGardenFullScreenGameFragment
import com.cyrerex.sign.FamilySignHelper
import com.quararo.game.game_redpackage.bean.RecommendRoomInfo
import com.cydanix.ChannelRiskHelper
import com.cydanix.core.common.data.live.LiveParamsBean
import app.auth.HttpClientManager
import app.echo.api.EchoApi
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import recommend.RecommendRoomRepository
import jump.JumpUtils
import router.RouteRequest
import router.Router
import httpcall.launchHttp
import httpcall.request
import kotlinx.coroutines.MainScope

object LiveRouteHandler {

    // ==================== 公开快捷方法 ====================

    fun openLiveRoomFromCache(openGiftPanel: String?, autoOnMic: Boolean, giftId: Int? = null) {
        // The cached value is used only if it is an Int, so a missing value or one of another type
        // becomes null and leads to the recommendation fetch.
        val cachedRoomId = Router.getValue("/get/room_id2") as? Int
        // A zero or negative cached id counts as no cache.
        if (cachedRoomId != null && cachedRoomId > 0) {
            enterLiveRoom(cachedRoomId, openGiftPanel, autoOnMic, giftId)
            return
        }
        // No cached room: ask for a recommended room instead
        MainScope().launchHttp {
            val item: RecommendRoomInfo.Item? = RecommendRoomRepository.getInstance().fetchRecommendRoom("jh_jump")
            // A null item and an item without a positive id are handled the same way. For example,
            // id 0 shows the toast and returns without navigating.
            val roomId = item?.id ?: 0
            if (roomId <= 0) {
                ToastUtils.showToast("暂无推荐房间")
                return@launchHttp
            }
            enterLiveRoom(roomId, openGiftPanel, autoOnMic, giftId)
        }
    }

    // ==================== Public Route Handler ====================

    fun openLiveRoomAutoMic(route: RouteRequest) {
        openLiveRoomFromCache(null, true)
    }

    fun openGiftPanel(route: RouteRequest) {
        // A missing gift_id reads as 0 and becomes null, so no gift is passed on.
        val giftId: Int? = route.int("gift_id", 0).takeIf { it > 0 }
        // A null or blank sub_panel falls back to "jingdian", so this route always passes a
        // non-null panel and never asks for auto mic.
        val subPanel: String = (route.string("sub_panel").takeUnless { it == null || it.isBlank() }) ?: "jingdian"

        openLiveRoomFromCache(subPanel, false, giftId)
    }

    fun reportGiftEvent(route: RouteRequest) {
        val event = route.string("event")
        val giftId = route.int("gift_id", 0).takeIf { it > 0 }
        // A blank sub_panel becomes null here with no default, unlike openGiftPanel.
        val subPanel = route.string("sub_panel")?.takeUnless { it.isBlank() }
        JumpUtils.jumpByKey(event, giftId = giftId, subPanel = subPanel)
    }

    // ==================== Internal ====================

    private fun enterLiveRoom(roomId: Int, openGiftPanel: String?, autoOnMic: Boolean, giftId: Int?) {
        // Every entry through this helper gets n_type 1 and "jh_jump" as both enter type and
        // origin.
        val liveParamsBean = LiveParamsBean().apply {
            room_id = roomId
            n_type = 1
            enter_type = "jh_jump"
            come_from = "jh_jump"
            // open_gift_panel and gift_id are set only when given, so otherwise the bean keeps its
            // own defaults.
            openGiftPanel?.let { open_gift_panel = it }
            if (giftId != null && giftId > 0) {
                gift_id = giftId
            }
            this.autoOnMic = autoOnMic
        }
        Router.build("/friend/live")
            .withValue("live_params", liveParamsBean)
            .navigate()
    }

    fun requestFishingRecommendRoom(route: RouteRequest) {
        HttpClientManager.create(EchoApi::class.java).getFishingRecommendRoom().request {
            onSuccess { _, recommendRoom ->
                if (recommendRoom != null && recommendRoom.roomId > 0) {
                    val liveParams = LiveParamsBean().apply {
                        room_id = recommendRoom.roomId
                        // room_type stays null when the response has no room object.
                        room_type = recommendRoom.room?.room_type
                        n_type = 1
                        enter_type = "jh_fishing_recommend"
                        requestJhFishingSwitch = recommendRoom.needSwitchRequest
                    }
                    Router.build("/friend/live")
                        .withValue("live_params", liveParams)
                        .navigate()
                } else {
                    ToastUtils.showToast("当前暂无合适的双人垂钓")
                }
            }
            // A toast appears only when the result carries an error message, so other failures
            // show nothing.
            onError { call, result ->
                result?.error?.let { ToastUtils.showToast(it) }
            }
        }
    }

    // ==================== Garden / Sign Route Handlers ====================

    fun showAutoSign(route: RouteRequest) {
        FamilySignHelper.showSignDialog()
    }

    fun openGardenFullScreenGame(route: RouteRequest) {
        val userId = route.string("encrypted_user_id")
        val memberId = route.string("member_id")
        val fragment = CyrerexGardenFullScreenGameFragment.newInstance(userId, memberId)
        DefaultNavigator.navigate(fragment)
    }

    fun openGardenDialog(route: RouteRequest) {
        // Shows nothing when ChannelRiskHelper reports a young or garden user.
        if (ChannelRiskHelper.isYoungOrGardenUser()) return
        val userId = route.string("encrypted_user_id")
        val memberId = route.string("member_id")
        val autoOpenButler = route.boolean("auto_open_butler")
        val fragment = CyrerexGardenDialogFragment.newInstance(userId, memberId, autoOpenButler)
        // If there is no current fragment, a null fragment manager is passed on to
        // DefaultNavigator.
        val currentFragment = DefaultNavigator.getCurrentFragment()
        DefaultNavigator.showDialog(fragment, currentFragment?.childFragmentManager)
    }

    fun showSignPanel(route: RouteRequest) {
        FamilySignHelper.autoShowIfNeeded()
    }
}
