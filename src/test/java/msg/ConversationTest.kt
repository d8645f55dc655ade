package msg

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.cydanix.msg.msg_api.view.MessageInputView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.Router
import start.AppTestBase
import stubs.Backend

/** A conversation opened from the signed-in app sends what is typed and shows it. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest : AppTestBase() {
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun typedTextIsSentAndShown() {
        startSignedIn()
        val page = Router.navigate("/msg/conversation_detail", "target_id" to "10002", "from_page" to "world_feed") as ConversationFragment
        assertTrue(waitFor { page.conversation != null }) // meet_to_chat gives the conversation, chat_info fills it
        val input = views(page.requireView()).filterIsInstance<MessageInputView>().single()
        views(input).filterIsInstance<EditText>().first().setText("你好")
        val list = views(page.requireView()).filterIsInstance<RecyclerView>().single()
        val shown = list.adapter!!.itemCount
        val before = Backend.store().sent("chats/v1/send_msg").size
        views(input).filterIsInstance<TextView>().first { it.text == "发送" }.performClick()
        assertTrue(waitFor { Backend.store().sent("chats/v1/send_msg").size > before })
        assertTrue(Backend.store().sent("chats/v1/send_msg").last().toString().contains("你好"))
        assertTrue(waitFor { list.adapter!!.itemCount == shown + 1 })
    }
}
