/*
 * Tests a moment detail page opened by id: it shows the moment, likes it, takes a comment,
 * survives recreation while loading, and retries a refused like. meiPublishes posts straight to
 * the Backend as member 10002 and switches the store back to 10001, so each test opens a moment
 * authored by another member. Two tests swap in their own Backend routes and call Backend.reset in
 * finally, so later tests get the default routes back.
 */
package moment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.daltavia.business.moment.ui.activity.MomentInputTextActivity
import com.daltavia.business.moment.ui.fragment.MomentDetailFragment
import com.google.gson.JsonParser
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import start.AppTestBase
import stubs.Backend

/** A moment of another member, opened from the signed-in app: its detail shows it, likes it and takes a comment. */
@RunWith(RobolectricTestRunner::class)
class MomentTest : AppTestBase() {
    /**
     * Matches a view by its id's resource entry name; views whose id has no resource name are
     * skipped, not failed on.
     */
    private fun named(root: View, id: String) = views(root).firstOrNull { runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == id }

    /** Mei (the stand-in's member 10002) publishes a text moment; its id. */
    private fun meiPublishes(text: String): String {
        // Posting as 10002 makes that member the author.
        Backend.store().signIn("10002")
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", text).build()
        // Category and content also go in the query, URL-encoded as UTF-8 for the non-ASCII text.
        val url = Backend.baseUrl() + "moment/v1/moments?category=text&content=" + java.net.URLEncoder.encode(text, "UTF-8")
        // A plain OkHttpClient, not the app's; use closes the response once its body is read.
        val reply = OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { it.body!!.string() }
        // Switches back to 10001 before the app starts.
        Backend.store().signIn("10001")
        // The new moment's id is read from data.moment_id in the reply.
        return JsonParser.parseString(reply).asJsonObject.getAsJsonObject("data").get("moment_id").asString
    }

    @Test
    fun detailShowsTheMomentLikesItAndTakesAComment() {
        val id = meiPublishes("海边的日落")
        val activity = startSignedIn()
        Router.navigate("/moment/widget/friend_comment", "moment_id" to id)
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is MomentDetailFragment && it.view != null } })
        val page = fragments(activity.supportFragmentManager).last { it is MomentDetailFragment }.requireView()
        assertTrue(waitFor { (named(page, "momentContent") as? TextView)?.text == "海边的日落" })

        // The like button's tap must reach the like path, and the store must then mark the moment
        // liked.
        named(page, "momentLaud")!!.performClick()
        assertTrue(waitFor { Backend.store().sent("moment/v1/moment/$id/like").isNotEmpty() })
        assertTrue(waitFor { Backend.store().get("moment/v1/_moments")!!.asJsonArray.any { it.asJsonObject.get("moment_id").asString == id && it.asJsonObject.get("is_like").asBoolean } })

        // The comment box starts the input activity, which is only recorded and so is built from
        // its intent.
        named(page, "commentInput")!!.performClick()
        val input = shadowOf(activity).nextStartedActivity
        assertEquals(MomentInputTextActivity::class.java.name, input.component?.className)
        val writer = Robolectric.buildActivity(MomentInputTextActivity::class.java, input).setup().get()
        views(writer.window.decorView).filterIsInstance<EditText>().single().setText("真美")
        named(writer.window.decorView, "tvSend")!!.performClick()
        // Sending finishes the writer, and the comment then shows on the detail page.
        assertTrue(waitFor { writer.isFinishing })
        assertTrue(waitFor { views(page).any { it is TextView && it.text.toString() == "真美" } }) // the sent comment tops the list
    }

    @Test
    fun detailOpenedByIdAndRecreatedBeforeTheMomentArrivesStillShowsIt() {
        val id = meiPublishes("山顶的云")
        val held = java.util.concurrent.CountDownLatch(1)
        // Replaces the detail route for every moment id; the handler blocks for at most five
        // seconds.
        Backend.get("moment/v1/moment/*") { r ->
            held.await(5, java.util.concurrent.TimeUnit.SECONDS) // the first answer waits until the page is recreated
            // Answers with the stored moment of this id.
            r.store().get("moment/v1/_moments")!!.asJsonArray.first { it.asJsonObject.get("moment_id").asString == id }
        }
        try {
            startSignedIn()
            Router.navigate("/moment/widget/friend_comment", "moment_id" to id)
            assertTrue(waitFor { fragments(started!!.get().supportFragmentManager).any { it is MomentDetailFragment && it.view != null } })
            started!!.recreate() // e.g. rotated while the moment is loading
            // Released after recreation, so the reply lands after the first page was destroyed.
            held.countDown()
            assertTrue(waitFor {
                // started!!.get() is read on each poll, because recreation replaces the activity.
                val page = fragments(started!!.get().supportFragmentManager).lastOrNull { it is MomentDetailFragment }?.view
                page != null && views(page).any { it is TextView && it.text.toString() == "山顶的云" }
            })
        } finally {
            Backend.reset() // the stand-in's own moment route again
        }
    }

    @Test
    fun aLikeTheServerRefusedIsAskedForAgainOnTheNextTap() {
        val id = meiPublishes("山间的晨雾")
        val activity = startSignedIn()
        Router.navigate("/moment/widget/friend_comment", "moment_id" to id)
        // A lambda, so the page is found again on each use.
        val page = { fragments(activity.supportFragmentManager).lastOrNull { it is MomentDetailFragment }?.view }
        assertTrue(waitFor { page()?.let { (named(it, "momentContent") as? TextView)?.text } == "山间的晨雾" })
        val laud = named(page()!!, "momentLaud")!!
        val path = "moment/v1/moment/$id/like"
        // Every like request now gets error 5001.
        Backend.post("moment/v1/moment/*/like") { Backend.error(5001, "稍后再试") }
        try {
            laud.performClick()
            assertTrue(waitFor { Backend.store().sent(path).size == 1 })
            aSecondPasses() // the refusal reaches the button
            laud.performClick()
            assertTrue(waitFor { Backend.store().sent(path).size == 2 })
            // The second request asks to like again, so the refusal did not leave the button in
            // its liked state.
            assertEquals("like", Backend.store().sent(path)[1].get("operate").asString)
        } finally {
            Backend.reset() // the stand-in's like route for the tests after
        }
    }
}
