package jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.DefaultNavigator
import com.cydanix.home.MainFragment
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.cydanix.msg.msg_api.view.MessageInputView
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.Router
import start.AppTestBase
import stubs.Backend

/** The messages part's jobs from the signed-in app, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessagesJobsTest : AppTestBase() {
    /** Each test begins at the stand-in's seed, and the app with a new message database (as after a sign-out). */
    @Before
    fun seed() {
        Backend.reset()
        AppDatabase.destroyDatabase()
    }

    /** The next tests (another stand-in store, its message ids from 1) find no message database of these. */
    @After
    fun signOutOfTheDatabase() = AppDatabase.destroyDatabase()

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun page(path: String, vararg params: Pair<String, Any?>): Fragment =
        (Router.navigate(path, *params) as Fragment).also { f -> assertTrue(waitFor { f.view != null }) }

    /** The chat with Mei, opened by its route as the list's rows open it. */
    private fun chat(): ConversationFragment =
        page("/msg/conversation_detail", "conversation_id" to "c10001_10002", "conversation_sync" to true) as ConversationFragment

    private fun input(chat: Fragment) = views(chat.requireView()).filterIsInstance<MessageInputView>().single()

    private fun listed(chat: Fragment, text: String) =
        views(chat.requireView()).filterIsInstance<RecyclerView>().any { l -> texts(l).contains(text) }

    @Test
    fun aMessagePushedOverWssShowsInTheOpenChat() {
        fromMei("在吗")
        startSignedIn()
        val wss = wss()
        try {
            val chat = chat()
            assertTrue(waitFor { listed(chat, "在吗") })
            fromMei("我到楼下了")
            assertTrue(waitFor { listed(chat, "我到楼下了") })
        } finally {
            wss.destroy()
        }
    }

    @Test
    fun aNewMessageRaisesTheChatTabBadgeAndOpeningTheChatClearsIt() {
        fromMei("在吗")
        val activity = startSignedIn()
        val wss = wss()
        try {
            fun badge() = fragments(activity.supportFragmentManager).filterIsInstance<MainFragment>().firstOrNull()?.view
                ?.let { views(it).filterIsInstance<UiKitBottomNavigationBar>().single().getChildAt(3) }
                ?.let { tab -> views(tab).filterIsInstance<TextView>().first() }
            fromMei("好久不见")
            assertTrue(waitFor { badge()?.visibility == View.VISIBLE && badge()?.text.toString() == "2" })
            val chat = chat()
            assertTrue(waitFor { listed(chat, "好久不见") })
            DefaultNavigator.navigateUp() // the chat page's back arrow
            assertTrue(waitFor { badge()?.visibility == View.GONE })
        } finally {
            wss.destroy()
        }
    }

    @Test
    fun theLiteListShowsAChatWithItsLastMessage() {
        fromMei("周末有空吗")
        startSignedIn()
        val lite = page("/msg/lite_conversation_list")
        assertTrue(waitFor { texts(lite.requireView()).containsAll(listOf("Mei", "周末有空吗")) })
    }

    @Test
    fun aCollectedEmojiIsSentAsItsGif() {
        fromMei("在吗")
        startSignedIn()
        val chat = chat()
        assertTrue(waitFor { listed(chat, "在吗") })
        val gif = Backend.baseUrl() + "files/emoji_smile.gif"
        views(input(chat)).filterIsInstance<EditText>().first().setText(gif)
        views(input(chat)).filterIsInstance<TextView>().first { it.text == "发送" }.performClick()
        assertTrue(waitFor { Backend.store().sent("chats/v1/send_msg").any { it.toString().contains("emoji_smile.gif") } })
        assertTrue(Backend.store().lastSent("chats/v1/send_msg").toString().contains("ImageDef"))
    }

    @Test
    fun aReopenedChatShowsEarlierMessagesFromItsDatabase() {
        fromMei("昨天的歌真好听")
        startSignedIn()
        val first = chat()
        assertTrue(waitFor { listed(first, "昨天的歌真好听") })
        // The stand-in forgets the message: the reopened chat has it only from the app's Room database.
        Backend.store().put("chats/v1/_messages", "[]")
        val again = chat()
        assertTrue(waitFor { listed(again, "昨天的歌真好听") })
    }

    @Test
    fun aCommonUseTextIsAdded() {
        startSignedIn()
        val edit = page("/msg/common_use_text_edit")
        views(edit.requireView()).filterIsInstance<EditText>().first().setText("晚上好呀")
        views(edit.requireView()).filterIsInstance<TextView>().first { it.text == "完成" }.performClick()
        assertTrue(waitFor { Backend.store().get("chats/v1/_quick_words")?.toString()?.contains("晚上好呀") == true })
    }

    @Test
    fun theReportCentreSendsAReasonAndText() {
        startSignedIn()
        val report = page("/msg/report_center", "member_id" to "10002")
        assertTrue(waitFor { texts(report.requireView()).contains("骚扰") })
        views(report.requireView()).first { it.hasOnClickListeners() && texts(it).contains("骚扰") }.performClick()
        views(report.requireView()).filterIsInstance<EditText>().first().setText("一直发广告")
        views(report.requireView()).filterIsInstance<TextView>().first { it.text.toString().contains("提交") }.performClick()
        assertTrue(waitFor { Backend.store().sent("v1/reports").isNotEmpty() })
        val sent = Backend.store().lastSent("v1/reports").toString()
        assertTrue(sent, sent.contains("一直发广告") && sent.contains("10002"))
    }
}
