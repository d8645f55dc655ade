/*
 * Robolectric tests send gifts from the panel opened in a chat with member 10002. panel() resets
 * the Backend, signs in, navigates to the conversation, taps its 礼物 and polls until a panel shows
 * the seed balance of 100 and the gift 城堡. In the first test, sending goes through a confirm
 * dialog, then the send_gifts request, and the balance drops. In the second, a gift above the
 * balance opens the buy-roses dialog with a toast and sends no request.
 */
package gift

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.cydanix.pay.api.ui.rose.BuyRoseDialogFragment
import com.daltavia.business.gift.view.panel.panel.GiftBasePanel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import router.Router
import start.AppTestBase
import stubs.Backend

@RunWith(RobolectricTestRunner::class)
class GiftTest : AppTestBase() {
    /** Opens the chat with member 10002 and taps its 礼物; returns the gift panel with its gifts and seed balance shown. */
    private fun panel(): GiftBasePanel {
        // The reset gives each test the seed balance of 100 and an empty record of sent requests,
        // which both tests assert against.
        Backend.reset()
        fromMei("在吗")
        val activity = startSignedIn()
        val chat = Router.navigate("/msg/conversation_detail", "conversation_id" to "c10001_10002", "conversation_sync" to true) as ConversationFragment
        // The 礼物 text is searched in the chat's view, so the view must exist and the conversation
        // must have loaded its peer first.
        assertTrue(waitFor { chat.view != null && chat.conversation?.user?.id == "10002" })
        views(chat.requireView()).filterIsInstance<TextView>().first { it.text == "礼物" }.performClick()
        var p: GiftBasePanel? = null
        waitFor {
            // The last panel is taken, so a newer panel wins over any earlier one still attached.
            p = fragments(activity.supportFragmentManager).filterIsInstance<GiftBasePanel>().lastOrNull()
            p?.roseAmountView?.text == "100" && p?.view?.findViewWithText("城堡") != null
        }
        // The wait's result is not asserted; if no panel matched, p stays null and this line fails
        // the test.
        return p!!
    }

    /**
     * findViewsWithText matches views whose text contains the string, ignoring case; the first
     * match or null is returned.
     */
    private fun View.findViewWithText(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    /** Clicks the gift named [name] in the panel's grid, then the send button. */
    private fun GiftBasePanel.send(name: String) {
        (requireView().findViewWithText(name)!!.parent as View).performClick()
        // The label's parent cell was clicked before this to select the gift; the send button then
        // acts on that selection.
        sendGiftView.performClick()
    }

    @Test
    fun sendsTheChosenGiftAndTheBalanceDrops() {
        val p = panel()
        // The chat's panel shows its tabs, gifts, the send and the buy-rose button with their words, within the window.
        val window = box(p.requireActivity().window.decorView)
        // Each tab, the 城堡 gift, the send button and the buy button must have a nonzero width and
        // bounds inside the window's bounds.
        assertTrue((p.subGiftPanelTabs.values + listOf(p.requireView().findViewWithText("城堡")!!, p.sendGiftView, p.buyRoseBtn)).all { it.width > 0 && window.contains(box(it)) })
        assertTrue(p.subGiftPanelTabs.values.all { (it as TextView).text.isNotEmpty() })
        assertTrue(p.sendGiftView.text.isNotEmpty() && (p.buyRoseBtn as TextView).text.isNotEmpty())
        p.send("棒棒糖")
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The send waits on this confirm dialog; without the positive click no request is made.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // 100 less 10 gives 90, so the seed's 棒棒糖 costs 10 roses here.
        assertTrue(waitFor { p.roseAmountView.text == "90" })
        val sent = Backend.store().lastSent("member-asset/v1/send_gifts")!!
        // The recorded request fields are read as strings: gift 2, sent to 10002, one of them.
        assertEquals(listOf("2", "10002", "1"), listOf("gift_id", "target_id", "gift_count").map { sent.get(it).asString })
        // An empty list means each request the panel made had a route in the Backend.
        assertEquals(emptyList<String>(), Backend.store().unrouted())
    }

    @Test
    fun aGiftAboveTheBalanceOpensBuyRoses() {
        val p = panel()
        p.send("城堡")
        assertTrue(waitFor { fragments(p.requireActivity().supportFragmentManager).any { it is BuyRoseDialogFragment } })
        // Exactly one buy dialog is open, not a stacked pair.
        assertEquals(1, fragments(p.requireActivity().supportFragmentManager).count { it is BuyRoseDialogFragment })
        assertEquals("玫瑰不足，去充值吧", ShadowToast.getTextOfLatestToast())
        // A null here means send_gifts never reached the Backend.
        assertEquals(null, Backend.store().lastSent("member-asset/v1/send_gifts"))
    }
}
