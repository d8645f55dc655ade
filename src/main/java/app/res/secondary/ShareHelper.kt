package app.res.secondary

import app.navigation.DefaultNavigator
import router.RouteRequest
import share.FriendShareManager

object ShareHelper {

    private var shareHelper: FriendShareManager? = null

    private val TAG = "MomentFriendModule"


    fun handleRoute(requireRoute: RouteRequest) {
        val actionType: String? = requireRoute.getString("action_type")
        // The manager is built once from the top fragment's activity at first use and reused
        // afterwards.
        if (shareHelper == null) {
            shareHelper = FriendShareManager(DefaultNavigator.getTopFragment()?.getActivity(), null)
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
