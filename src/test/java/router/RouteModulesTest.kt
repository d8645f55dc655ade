package router

import com.cydanix.feature.report.ReportCenterFragment
import com.cydanix.home.MainFragment
import com.cydanix.msg.msg_api.conversation.CommonUseTextEditFragment
import com.cydanix.msg.msg_api.conversation.TabConversationListFragment
import com.cydanix.member.edit.fragment.EditProfileFragment
import com.cydanix.pay.api.ui.dialog.OrderPayDialogFragment
import com.daltavia.business.moment.publish.ui.publish.NewPublishFragment
import com.daltavia.core.uikit.component.UiKitMediaCropFragment
import com.daltavia.feature.webview.ui.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.StartRunner

/** The router loads the app's modules: a path gives its page, and the page's Injection takes the route's parameters. */
@RunWith(StartRunner::class)
class RouteModulesTest {

    @Test
    fun webviewRouteGivesItsPageWithTheParametersInjected() {
        val page = Router.build("/webview?title=Help&js_enable=false").withParam("url", "http://127.0.0.1/help").create()
        assertTrue(page is WebViewFragment)
        page as WebViewFragment
        Router.inject(page)
        assertEquals("http://127.0.0.1/help", page.url)
        assertEquals("Help", page.title)
        assertFalse(page.js_enable)
    }

    @Test
    fun pathsTakeSchemeAndTrailingSlashAndUnknownPathsOpenNothing() {
        assertTrue(Router.build("route://media/crop/").create() is UiKitMediaCropFragment)
        assertNull(Router.build("/no/such/page").create())
    }

    @Test
    fun reportPublishPayAndMemberInfoModulesGiveTheirPages() {
        assertTrue(Router.build("/feedback/report_center").create() is ReportCenterFragment)
        assertTrue(Router.build("/moment/publish_new").create() is NewPublishFragment)
        assertTrue(Router.build("/pay/order_pay_dialog").create() is OrderPayDialogFragment)
        assertTrue(Router.build("/mine/mine_edit_info").create() is EditProfileFragment)
    }

    @Test
    fun mainAndMessageModulesGiveTheHomeAndConversationPages() {
        assertTrue(Router.build("/home").create() is MainFragment)
        assertTrue(Router.build("/msg/conversation_list").create() is TabConversationListFragment)
        assertTrue(Router.build("/msg/common_use_text_edit").create() is CommonUseTextEditFragment)
    }
}
