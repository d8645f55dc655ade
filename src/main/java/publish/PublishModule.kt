package publish

import android.app.Activity
import app.auth.HttpClientManager
import app.env.AppInfo
import app.moment.api2.MomentApi
import app.navigation.DefaultNavigator
import closefriend.CloseFriendManager
import com.daltavia.business.moment.publish.ui.publish.dialog.MomentRewardPreviewDialog
import com.daltavia.business.moment.publish.ui.publish.dialog.WidgetGuideBottomDialogFragment
import com.daltavia.core.uikit.component.hintDialog
import cyvanex.ConfigManager
import httpcall.enqueueResult
import prefs.PrefsHolder
import router.Router
import game.logging.Logger
import logging.Logger2
import rewardguide.RewardGuideCallback
import router.RouteRequest

/** The moment-publish module: its logger and the route actions its consumers hand over. */
object PublishModule {
    private val logger: Logger = Logger2.getLogger("moment:publish")

    @JvmStatic
    fun getLogger(): Logger = logger

    /** "/publish/check/reward_guide": the publish reward on offer, delivered to whoever observes it. */
    @JvmStatic
    fun publishCheckRewardGuide(route: RouteRequest): RewardGuideCallback = RewardGuideCallback()

    /** "/publish/moment/reward_preview": shows the reward [route] names (preview_url, reward_name, reward_time, reward_desc). */
    @JvmStatic
    fun publishMomentRewardPreview(route: RouteRequest) {
        DefaultNavigator.showDialog(MomentRewardPreviewDialog.newInstance(
            route.getParam("preview_url")?.toString(), route.getParam("reward_name")?.toString(),
            route.getParam("reward_time")?.toString(), route.getParam("reward_desc")?.toString()
        ))
    }

    /** "/publish/check/has_close_friend": a friend's invite code on the clipboard becomes a close-friend invitation. */
    @JvmStatic
    fun checkHasCloseFriend(route: RouteRequest) {
        val activity = route.context as? Activity ?: AppInfo.currentActivity ?: return
        CloseFriendManager.checkCloseFriend(activity) { }
    }

    /** "/publish/check/add_close_guide": a member without close friends is invited to add some. */
    @JvmStatic
    fun checkNeedShowAddCloseGuide(route: RouteRequest) {
        HttpClientManager.create(MomentApi::class.java).getFriendsBrief().enqueueResult(showError = false) {
            onSuccess { data ->
                if (data?.list.isNullOrEmpty()) DefaultNavigator.showDialog(hintDialog {
                    title("还没有密友")
                    message("邀请好友成为密友，动态只给在乎的人看")
                    positiveButton("去邀请") { Router.build("/moment/close_friend/invite").navigate() }
                    negativeButton("以后再说")
                })
            }
        }
    }

    private const val KEY_WIDGET_GUIDE_SHOWN = "publish_widget_guide_shown"

    /** "/publish/show/widget_guide": the widget guide sheet, once, when the config carries a widget setting. */
    @JvmStatic
    fun showWidgetGuideByConfig(route: RouteRequest) {
        val prefs = PrefsHolder.getInstance()
        if (ConfigManager.activeConfig.get()?.tt_widget_config == null || prefs.getBoolean(KEY_WIDGET_GUIDE_SHOWN)) return
        prefs.putBoolean(KEY_WIDGET_GUIDE_SHOWN, true)
        DefaultNavigator.showDialog(WidgetGuideBottomDialogFragment())
    }
}
