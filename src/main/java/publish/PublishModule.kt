package publish

import com.daltavia.business.moment.publish.ui.publish.dialog.MomentRewardPreviewDialog
import app.navigation.DefaultNavigator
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
}
