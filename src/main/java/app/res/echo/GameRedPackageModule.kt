/*
 * Opens red-package screens from route requests. The withdraw page is shown in the /webview route,
 * and which address it loads depends on whether the app is in the test environment. The invite
 * dialog takes its title, desc and url from the request. It also gets a share text that repeats
 * the app name.
 */
package app.res.echo

import app.env.AppInfo
import logging.Logger2
import app.navigation.DefaultNavigator
import router.Router
import router.RouteRequest
import com.quararo.game.game_redpackage.ui.dialog.InviteNewShareDialog
import com.quararo.game.game_redpackage.ui.dialog.InviteShareBean

object GameRedPackageModule {

    private const val TAG = "GameRedpackageModule"

    /**
     * 跳转到提现页面
     */
    fun openWithdrawPage(requireRoute: RouteRequest) {
        // Only the environment flag decides which of the two withdraw page addresses is passed to
        // the /webview route as its url parameter.
        if (AppInfo.isTestEnv()) {
            Router.build("/webview").withParam(
                "url",
                "https://h5-test.app.example/webview/page/social/view/invitation/withdraw/index.html",
            ).navigate()
        } else {
            Router.build("/webview").withParam(
                "url",
                "https://h5.app.example/webview/page/social/view/invitation/withdraw/index.html",
            ).navigate()
        }
    }

    /**
     * 显示邀请分享弹框
     */
    fun showInviteShareDialog(requireRoute: RouteRequest) {
        Logger2.i(TAG, "showInviteShareDialog:: requireRoute = $requireRoute")
        val title = requireRoute.getString("title")
        val desc = requireRoute.getString("desc")
        val url = requireRoute.getString("url")
        // The url sits between two newlines, so the link gets its own line in the shared text.
        val content =
            "【${AppInfo.appName}】我在${AppInfo.appName}等你～点击链接下载\n$url\n来${AppInfo.appName}和我一起K歌、一起开心消消乐～"
        DefaultNavigator.showDialog(
            InviteNewShareDialog().apply {
                bindData(
                    InviteShareBean(
                        title,
                        desc,
                        null,
                        url,
                        content,
                    )
                )
            }
        )
    }
}
