package app.res.secondary

import android.app.Activity
import app.navigation.DefaultNavigator
import router.RouteRequest
import share.FriendShareManager
import java.lang.ref.WeakReference

object ShareHelper {

    private var shareHelper: FriendShareManager? = null

    private var shareActivity = WeakReference<Activity>(null)

    private val TAG = "MomentFriendModule"


    fun handleRoute(requireRoute: RouteRequest) {
        val actionType: String? = requireRoute.getString("action_type")
        // The manager is built from the top fragment's activity and built again once the top
        // activity is another, so a closed activity is never shared from.
        val activity = DefaultNavigator.getTopFragment()?.getActivity()
        if (shareHelper == null || shareActivity.get() !== activity) {
            shareHelper = FriendShareManager(activity, null)
            shareActivity = WeakReference(activity)
        }
        // When share data is missing, the share waits until the fetch calls back.
        if (shareHelper?.getShareBean() == null) {
            shareHelper?.requestShareData { shareToPlatform(actionType) }
        } else {
            shareToPlatform(actionType)
        }
    }

    private fun shareToPlatform(actionType: String?) {
        when (actionType) {
            "share_qq" -> shareHelper?.shareTo("qq")
            "share_wx" -> shareHelper?.shareTo("weixin")
            "copy_link" -> shareHelper?.shareTo("copy_link")
            else -> {
                // no-op
            }
        }
    }
}
