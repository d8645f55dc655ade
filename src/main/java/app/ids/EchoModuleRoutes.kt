/*
 * Route handlers for the echo feature. Each reads its parameters from a RouteRequest, may call
 * EchoApi through HttpClientManager, and then navigates, posts an event or shows a dialog through
 * DefaultNavigator. Network results arrive in enqueueResult callbacks, so any dialog that depends
 * on a response is shown later, inside onSuccess or onError. State shared with other code is
 * cachedTip, the ValueCache slots written before a match request, and RunFlag, which
 * resetRedPacketState starts and closeRoute stops. Most dialog handlers first return early when
 * the app's package name equals the channel's mirra value or when the jh_garden tab route reports
 * true.
 */
package app.ids

import android.content.Context
import android.os.Bundle
import app.auth.HttpClientManager
import app.config2.ChannelConfig
import app.echo.api.EchoApi
import app.env.AppInfo
import app.env.ToastUtils
import app.env.ValueCache
import app.event.PlayTogetherCountEvent
import app.eventbus.EventBus
import app.im.ImMessageHandler
import logging.Logger2
import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle
import router.RouteRequest
import router.Router
import garden.RunFlag
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.bean.OnMicRedPacketTipBean
import com.cydanix.feature.echo.echo_api.ui.FamilyRoomListDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.NewUserFirstWithDrawToZFBDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.NewUserRedPacketDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OnMicRedPacketDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OpenSignDayListTipDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OpenSignTipDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog
import httpcall.enqueueResult
import com.mltech.cyrerex.R

object EchoModuleRoutes {
    const val logTag = "EchoModule"

    /**
     * Within this object, only clearCachedTip writes this field, and it sets it to null.
     */
    @JvmField
    var cachedTip: OnMicRedPacketTipBean? = null

    @JvmStatic
    fun warmUp(context: Context) {
        ImMessageHandler.unregister()
    }

    @JvmStatic
    fun initialize(context: Context) {
        Logger2.log(logTag, "initialize :: $context")
        ImMessageHandler.register()
    }

    fun clearCachedTip() {
        cachedTip = null
    }

    fun closeRoute(route: RouteRequest) {
        RunFlag.stop()
    }

    fun shouldInterceptRoute(route: RouteRequest): Boolean {
        return false
    }

    fun openFamilyRoomList(route: RouteRequest) {
        val familyId = route.getInt("family_id")
        val showDialog = route.getBoolean("show_dialog")
        // A family_id of 0 skips the request. If show_dialog is true in that case, the dialog
        // still opens, with a null room_list.
        if (familyId != 0) {
            HttpClientManager.createApi(EchoApi::class.java)
                .getPlayTogetherRoomList(0, 1, familyId)
                .enqueueResult {
                    onSuccess { _, data ->
                        val roomList = data?.list
                        // The count event is posted before the show_dialog check, so listeners get
                        // it even when no dialog follows. A null list counts as 0.
                        EventBus.post(PlayTogetherCountEvent(roomList?.size ?: 0))
                        if (!showDialog) return@onSuccess
                        val fragmentManager = DefaultNavigator.getFragmentManager()
                        // A null fragment manager counts as not saved. When state is already
                        // saved, the dialog is skipped, because fragment transactions committed
                        // after that point fail.
                        val isStateSaved = fragmentManager?.isStateSaved ?: false
                        if (isStateSaved) return@onSuccess
                        val dialog = FamilyRoomListDialog()
                        dialog.arguments = Bundle().apply {
                            // The list is copied into an ArrayList so it can be stored with
                            // putSerializable. A null list stays null.
                            putSerializable("room_list", data?.list?.let { ArrayList(it) })
                        }
                        DefaultNavigator.showDialog(dialog)
                    }
                }
        } else if (showDialog) {
            val fragmentManager = DefaultNavigator.getFragmentManager()
            val isStateSaved = fragmentManager?.isStateSaved ?: false
            if (!isStateSaved) {
                val dialog = FamilyRoomListDialog()
                dialog.arguments = Bundle().apply {
                    putSerializable("room_list", null)
                }
                DefaultNavigator.showDialog(dialog)
            }
        }
    }

    fun getRouteType(route: RouteRequest): Int {
        return R.drawable.echo_route_icon
    }

    fun openJhFishingRecommend(route: RouteRequest) {
        val enterType = route.getString("enter_type")
        // For example, an enter_type that is null or "" becomes "jh_fishing_recommend", while
        // "banner" is kept as is.
        val source = if (enterType.isNullOrEmpty()) "jh_fishing_recommend" else enterType
        HttpClientManager.createApi(EchoApi::class.java)
            .getFishingRecommendRoom()
            .enqueueResult {
                onSuccess { _, data ->
                    if (data == null || data.roomId <= 0) {
                        ToastUtils.showToast("当前暂无合适的双人垂钓")
                        return@onSuccess
                    }
                    Router.builder("/friend/live")
                        .putParam("live_params", LiveParamsBean().apply {
                            room_id = data.roomId
                            room_type = data.room?.room_type
                            n_type = 1
                            enter_type = source
                            requestJhFishingSwitch = data.needSwitchRequest
                        })
                        .navigate()
                }
            }
    }

    fun joinGameMatchWithDialog(route: RouteRequest) {
        val gameTy = route.getInt("game_ty")
        val scene = route.getString("scene") ?: ""
        val clickTime = route.getLong("click_time")
        // The game type and click time are stored before the request, so they are set whatever the
        // request's outcome.
        ValueCache.cachedInt = gameTy
        ValueCache.cachedLong = clickTime
        HttpClientManager.createApi(EchoApi::class.java)
            .joinPlayTogetherPool(gameTy, 0L, scene)
            .enqueueResult {
                onSuccess { _, data ->
                    Router.builder("/game/match/dialog")
                        .putParam("game_match_extras", data)
                        .navigate()
                }
                onError { _, error ->
                    if (error.code == 9999) {
                        DefaultNavigator.showDialog(StartMatchGameFullScreenDialog.newInstance(gameTy, clickTime))
                    }
                }
            }
    }

    fun joinGameMatch(route: RouteRequest) {
        runCatching {
            // This handler reads the keys "gameTy" and "sceneId", not the "game_ty" and "scene"
            // used above. It passes the scene as the long argument with an empty string, where the
            // dialog variant passes 0L and a scene string.
            val gameTy = route.getInt("gameTy")
            val scene = route.getLong("sceneId")
            HttpClientManager.createApi(EchoApi::class.java)
                .joinPlayTogetherPool(gameTy, scene, "")
                .enqueueResult {}
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun ignoreRoute(route: RouteRequest) {
    }

    fun resetRedPacketState(route: RouteRequest) {
        // This is the counterpart of closeRoute, which calls RunFlag.stop().
        RunFlag.start()
    }

    fun showOnMicRedPacketDialog(route: RouteRequest) {
        val context = AppInfo.requireContext()
        if (context.packageName == ChannelConfig.getChannel().mirra) return
        // A route value that is null or not a Boolean is treated as false.
        val isJhGardenTab = Router.getRouteValue("/is/current/jh_garden/tab") as? Boolean ?: false
        if (isJhGardenTab) return
        // These dialog handlers each pass a new PromptThrottle, along with null and 0.
        DefaultNavigator.showDialog(OnMicRedPacketDialog(), null, 0, PromptThrottle())
    }

    fun showNewUserRedPacketDialog(route: RouteRequest) {
        val amount = route.getLong("amount")
        val dialog = NewUserRedPacketDialog()
        dialog.bindData(amount)
        DefaultNavigator.showDialog(dialog, null, 0, PromptThrottle())
    }

    fun fetchOnMicRedPacketInfo(route: RouteRequest) {
        // This handler checks only the tab flag, not the package name. The dialog receives the
        // response data as delivered, even if it is null.
        val isJhGardenTab = Router.getRouteValue("/is/current/jh_garden/tab") as? Boolean ?: false
        if (isJhGardenTab) return
        HttpClientManager.createApi(EchoApi::class.java)
            .getSignMicActivityInfo()
            .enqueueResult {
                onSuccess { _, data ->
                    val dialog = OpenSignDayListTipDialog()
                    dialog.bindData(data)
                    DefaultNavigator.showDialog(dialog, null, 0, PromptThrottle())
                }
            }
    }

    fun showOpenSignTip(route: RouteRequest) {
        val context = AppInfo.requireContext()
        // Unlike the other red-packet dialogs, this one has no jh_garden tab check.
        if (context.packageName == ChannelConfig.getChannel().mirra) return
        DefaultNavigator.showDialog(OpenSignTipDialog(), null, 0, PromptThrottle())
    }

    fun showNewUserWithdrawZfb(route: RouteRequest) {
        val context = AppInfo.requireContext()
        if (context.packageName == ChannelConfig.getChannel().mirra) return
        val isJhGardenTab = Router.getRouteValue("/is/current/jh_garden/tab") as? Boolean ?: false
        if (isJhGardenTab) return
        // The amount is read only after both guards pass.
        val amount = route.getLong("amount")
        val dialog = NewUserFirstWithDrawToZFBDialog()
        dialog.bindData(amount)
        DefaultNavigator.showDialog(dialog, null, 0, PromptThrottle())
    }

}
