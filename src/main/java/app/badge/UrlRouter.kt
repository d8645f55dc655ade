/*
 * Turns a URL string into an in-app action. route chooses by the URL's form. Web links first pass
 * through routeFamilyPath, which only records analytics clicks, and then open in the web view.
 * App-scheme links are dispatched by path in routeAppPath. Two fixed names open profile pages.
 * Anything else, including null and unknown app paths, goes to JumpHelper.
 */
package app.badge

import analytics.IdentityManager
import android.net.Uri
import com.cydanix.core.common.data.live.LiveParamsBean
import event.AnalyticsEvent
import app.jump.JumpHelper
import router.Router
import service.ServiceLocator
import app.session2.MemberSession
import dorbero.EventTracker
import app.env.ToastUtils

object UrlRouter {

    /**
     * 跳转Webview页面
     *
     * @param url 链接
     */
    fun openWebView(url: String?) {
        Router.build("/webview")
            .withParam("url", url)
            .navigate()
    }

    /**
     * 路由到URL
     */
    fun route(url: String?) {
        if (url?.startsWith("https://") == true
            || url?.startsWith("http://") == true) {
            routeFamilyPath(url)
            openWebView(url)
        } else if (url != null && url.startsWith("cydanix://")) {
            routeAppPath(url)
        } else if (url == "UploadAvatar") {
            Router.build("/mine/mine_edit_info").navigate()
        } else if (url == "PrologueMale") {
            Router.build("/member/greet_setting").navigate()
        } else {
            JumpHelper.jump(url)
        }
    }

    fun routeAppPath(url: String) {
        val uri = Uri.parse(url)
        when (uri.path) {
            "/chat/integral/show_rule" -> {
                Router.build("/chat/integral/show_rule").navigate()
            }

            "/video_live/play_room" -> {
                // A missing roomId gives a null room_id. A non-numeric one drops the link.
                val roomId = uri.getQueryParameter(
                    "roomId"
                )?.let { it.toIntOrNull() ?: return }
                // Fixed entry values for the invite; room_id stays null when the link has no
                // roomId.
                val params = LiveParamsBean().apply {
                    room_id = roomId
                    n_type = 1
                    come_from = "cp_invite"
                    enter_type = "cp_invite"
                }
                Router.build("/live/join")
                    .withParam("live_params", params)
                    .navigate()
                // Tracking runs after navigation and is skipped if the service is not registered.
                ServiceLocator.getService(IdentityManager::class.java)?.apply {
                    trackEvent(AnalyticsEvent("mutual_click_template").apply {
                        put("\$title", "msg_detail_system")
                        put("\$element_content", "cp_invite")
                        put("mutual_click_is_success", true)
                        put("mutual_object_id", "")
                        if (roomId != null) {
                            put("attachment_id", roomId)
                        }
                    })
                }
            }

            "/space/cp/main" -> {
                // Each return@run leaves the lambda after its toast, so no navigation happens; the
                // missing-CP check runs before the minor-mode check.
                MemberSession.storage.currentMember().run {
                    val member = cp?.member
                    if (member == null) {
                        ToastUtils.showToast("您还没有CP")
                        return@run
                    }
                    if (is_young == true) {
                        ToastUtils.showToast("未成年人模式下，该功能禁用")
                        return@run
                    }
                    Router.build("/space/cp/main")
                        .withParam("member_id", id)
                        .withParam("target_id", cp?.member?.id)
                        .navigate()
                }
            }

            else -> JumpHelper.jump(url)
        }
    }

    fun routeFamilyPath(url: String?) {
        // The first substring that matches returns, so each link records at most one click;
        // contains also matches text in the query string.
        if (url != null && url.contains("/page/social/view/family/promotion_application")) {
            val memberId = Uri.parse(url)?.getQueryParameter("member_id")
            EventTracker.trackMutualClick(
                "msg_detail_system", "xjj_application", memberId,
            )
            return
        }
        // Examine URLs do not contain this substring, so they reach the next check.
        if (url != null && url.contains("page/social/view/family/apply_clan_head/index.html")) {
            EventTracker.trackMutualClick(
                "msg_detail_system", "apply_familyhead",
            )
            return
        }
        if (url != null && url.contains(
                "page/social/view/family/apply_clan_head/examine/index.html",
            )
        ) {
            val memberId = Uri.parse(url)?.getQueryParameter("member_id")
            EventTracker.trackMutualClick(
                "msg_detail_system",
                "appointment_familyhead",
                memberId,
            )
            return
        }
    }
}
