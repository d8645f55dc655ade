/*
 * Opens an image preview for a route and refreshes the stored member record. showBigPicture passes
 * the route's image list and position to a media preview fragment. openMemberInfo only calls
 * loadMemberInfo, which saves the fetched member into MemberSession asynchronously.
 */
package app.resources

import app.auth.HttpClientManager
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import httpcall.async
import com.daltavia.core.uikit.component.UiKitMediaPreviewFragment
import member.api.MemberApi
import router.RouteRequest

object BigPictureRouter {

    fun showBigPicture(requireRoute: RouteRequest) {
        val bigPictureUrls: Any? = requireRoute.getParam("image_urls")
        val position = requireRoute.getInt("position")

        // Nothing opens when the route has no image_urls; a value that is not an ArrayList reaches
        // the fragment as null.
        bigPictureUrls?.let {
            DefaultNavigator.openFragment(
                UiKitMediaPreviewFragment.newInstance(it as? ArrayList<String>, position)
            )
        }
    }

    fun loadMemberInfo() {
        val memberApi = HttpClientManager.instance.create(MemberApi::class.java)
        val memberInfoCall = memberApi.getMemberInfo(MemberSession.getUid() ?: "")

        // With no uid, the request is sent with an empty member_id; a failed result leaves the
        // stored member unchanged.
        memberInfoCall.async {
            onResult { success, response ->
                if (success) {
                    MemberSession.getStorage().saveMember(response.data)
                }
            }
        }
    }

    fun openMemberInfo(requireRoute: RouteRequest) {
        loadMemberInfo()
    }
}
