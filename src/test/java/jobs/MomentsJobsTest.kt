/*
 * Drives the signed-in app through feed, topic and publishing flows and checks what the Backend
 * store receives or shows. Each test starts with startSignedIn, moves by Router routes or by
 * tapping views found by exact text or resource entry name, and polls with waitFor because pages,
 * lists and replies arrive asynchronously. Activities that the app starts are not launched by
 * Robolectric, so tests read the recorded intent and build that activity themselves. The Media
 * provider reads its pictures from a static list, which a test must fill before registering it.
 * Published moments are checked by reading the "moment/v1/_moments" array back from the store.
 */
package jobs

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cydanix.member.guide.ui.WidgetTeachingGuideFragment
import com.cydanix.moment.fragment.JhTabMomentFragment
import app.navigation.DefaultNavigator
import com.daltavia.business.moment.publish.ui.publish.NewPublishFragment
import com.daltavia.business.moment.publish.ui.publish.PublicStickersEmojiFragment
import com.daltavia.business.moment.publish.ui.publish.bean.EmoticonBean
import com.daltavia.business.moment.publish.ui.publish.PublicStatusMomentFragment
import com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment
import com.daltavia.business.moment.publish.ui.publish.PublishTemplateFragment
import com.daltavia.business.moment.publish.ui.publish.dialog.MomentRewardPreviewDialog
import com.daltavia.business.moment.publish.ui.publish.dialog.WidgetGuideBottomDialogFragment
import com.daltavia.business.moment.ui.activity.MomentTopicsActivity
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment
import com.daltavia.feature.webview.ui.WebViewFragment
import com.daltavia.photo.album.PhotoAlbumActivity
import com.google.gson.JsonObject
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
import java.io.File

/** The moments jobs not in moment.MomentTest, each from the signed-in app against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MomentsJobsTest : AppTestBase() {
    /**
     * Returns the first view under root whose text equals s exactly, or null; hidden views count
     * too, unlike the shown helper in the first test.
     */
    private fun text(root: View, s: String) = views(root).firstOrNull { it is TextView && it.text.toString() == s }
    /**
     * Matches a view by its id's resource entry name; runCatching skips views whose id has no
     * resource name (getResourceEntryName throws for those), so they are passed over rather than
     * failing the search.
     */
    private fun named(root: View, id: String) = views(root).firstOrNull { runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == id }

    /** The list row (a RecyclerView's child) that holds [v]. */
    private fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)

    /**
     * Takes the last fragment of type T that has a view, so the topmost inflated page wins and
     * destroyed or not yet inflated ones are ignored; reified is needed for the is T check.
     */
    private inline fun <reified T : Fragment> page(activity: FragmentActivity): T? =
        fragments(activity.supportFragmentManager).lastOrNull { it is T && it.view != null } as T?

    private fun moments() = Backend.store().get("moment/v1/_moments")?.asJsonArray?.map { it.asJsonObject } ?: emptyList<JsonObject>()

    /** A small JPEG in the app's cache. */
    private fun picture(name: String): File = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, name).apply {
        // A blank 40 by 30 bitmap at JPEG quality 90, matching the width and height that Media
        // reports for every file.
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The template page, opened by its route. */
    private fun templatePage(activity: FragmentActivity): PublishTemplateFragment {
        // The route opens the page asynchronously, so the assertion fails with a clear message
        // before the non-null fetch below can throw.
        Router.navigate("/moment/publish/template")
        assertTrue(waitFor { page<PublishTemplateFragment>(activity) != null })
        return page<PublishTemplateFragment>(activity)!!
    }

    /** The device's media store, holding the pictures [files] (what the album's loader queries). */
    class Media : ContentProvider() {
        /**
         * Returning true marks the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * Ignores uri, selection, args and sort: every query returns every file in files, in list
         * order.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // The full column set, used when the caller passes a null projection.
            val columns = arrayOf("_id", "_data", "mime_type", "width", "height", "duration", "_size", "bucket_display_name", "_display_name", "bucket_id", "date_added")
            // Cursor columns follow the caller's projection, so column lookups by name match what
            // the caller asked for.
            return MatrixCursor(projection ?: columns).apply {
                // Ids start at 1, so two files get _id 1 and 2; all share one bucket id and name.
                files.forEachIndexed { i, f ->
                    val row = mapOf("_id" to i + 1L, "_data" to f.absolutePath, "mime_type" to "image/jpeg", "width" to 40, "height" to 30,
                        "duration" to 0L, "_size" to f.length(), "bucket_display_name" to "Camera", "_display_name" to f.name,
                        "bucket_id" to 7L, "date_added" to 1L)
                    // Values are picked in projection order; a projected column the map lacks gets
                    // null.
                    addRow((projection ?: columns).map { row[it] })
                }
            }
        }
        /**
         * Read-only: no type, insert gives null, and delete and update report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        /**
         * Static, so it outlives any provider instance; a test clears it before adding its
         * pictures.
         */
        companion object { val files = ArrayList<File>() }
    }

    /** The recommend feed of the moment tab (the home's tab page, its feed in a child manager of a child manager). */
    private fun feed(main: FragmentActivity): RecommendMomentFragment {
        // Waiting for the topic label, not only the fragment, means the feed's data has loaded.
        Router.navigate("/jh/moment/embed")
        assertTrue(waitFor { page<RecommendMomentFragment>(main)?.view?.let { text(it, "#旅行日记") } != null })
        return page<RecommendMomentFragment>(main)!!
    }

    @Test
    fun aTappedMomentInTheFeedOpensItsDetailAndBackShowsTheFeed() {
        // Seeded before the app starts, so the first feed load returns this single text moment.
        Backend.store().put("moment/v1/_moments", """[{"moment_id": "1", "content": "今天去爬山", "type": "text", "comment_count": 0,
            "member": {"id": "10002", "member_id": "10002", "nickname": "Mei"}, "created_at_unix": 1765000000, "moment_images": []}]""")
        val main = startSignedIn()
        // Only views that are shown match, so the same text on a hidden tab page is not tapped.
        fun shown(s: String) = views(main.window.decorView).firstOrNull { it is TextView && it.text.toString() == s && it.isShown }
        // Taps the text's nearest clickable ancestor, since the label itself often has no
        // listener; with none found, v!! throws.
        fun tap(s: String) {
            assertTrue(waitFor { shown(s) != null })
            var v: View? = shown(s)
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            v!!.performClick()
        }
        tap("找搭子") // the home's bottom tab, then its 动态 top tab
        tap("动态")
        // A lambda so the lists are searched again on each poll, as they appear only after the tab
        // switch.
        val list = { views(main.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown && it.adapter != null } }
        // RecyclerView lays out only visible rows, so each shown list is scrolled to its last item
        // on every poll until the moment's row exists.
        assertTrue(waitFor { list().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }; shown("今天去爬山") != null }) // scrolled below the topic row
        tap("今天去爬山")
        assertTrue(waitFor { page<com.daltavia.business.moment.ui.fragment.MomentDetailFragment>(main) != null })
        main.onBackPressedDispatcher.onBackPressed() // back on the tab that was showing: the 动态 feed
        // After back, the detail must be gone and the same feed row shown again.
        assertTrue(waitFor { page<com.daltavia.business.moment.ui.fragment.MomentDetailFragment>(main) == null && shown("今天去爬山") != null })
        // Tears the activity down through the usual lifecycle order before the test ends.
        started!!.pause().stop().destroy()
    }

    @Test
    fun aFeedRefreshedWithATopMomentShowsItFirst() {
        // The moment id "2" is the one refreshWithTopMoment asks for below.
        Backend.store().put("moment/v1/_moments", """[{"moment_id": "2", "content": "晚霞", "type": "text", "comment_count": 0,
            "member": {"id": "10002", "member_id": "10002", "nickname": "Mei"}, "created_at_unix": 1765000000, "moment_images": []}]""")
        val feed = feed(startSignedIn())
        feed.refreshWithTopMoment("2")
        // Polls the feed's item list until its first item is a Moment marked as the top moment.
        assertTrue(waitFor { (feed.page!!.getItems().firstOrNull() as? com.daltavia.feature.moment.common.bean.Moment)?.isTopMoment == true })
    }

    @Test
    fun theFeedsTopicRowOpensTheTopicsPageWhoseTopicOpensItsWebPage() {
        val main = startSignedIn()
        // The feed's moreView starts the topics activity, whose intent Robolectric only records.
        named(feed(main).requireView(), "moreView")!!.performClick()
        // nextStartedActivity takes the recorded intent, and that intent is used to build the
        // topics activity by hand.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MomentTopicsActivity::class.java.name, intent.component?.className)
        val topics = Robolectric.buildActivity(MomentTopicsActivity::class.java, intent).setup().get()
        // Both topic labels come from the Backend's topic list; the first proves loading finished,
        // so the second needs no wait.
        assertTrue(waitFor { text(topics.window.decorView, "#旅行日记") != null })
        assertTrue(text(topics.window.decorView, "#今日穿搭") != null)
        // The click listener sits on the list row, so the row holding the label is clicked.
        row(text(topics.window.decorView, "#旅行日记")!!).performClick()
        // The expected address is built from the Backend's base url.
        val href = Backend.baseUrl() + "h5/topic/travel"
        // The topic's page opens in the app's page host (MainActivity), as every web page does.
        assertTrue(waitFor { page<WebViewFragment>(main)?.arguments?.getString("page_url") == href })
    }

    @Test
    fun publishTextAndAPhotoPickedInTheAlbumReachesTheStandInAndTheFeed() {
        // Media.files is static, so earlier pictures are cleared before this test's one is added.
        Media.files.clear()
        Media.files.add(picture("beach.jpg"))
        // Registering under MediaStore.AUTHORITY sends media store queries to Media, so the album
        // lists beach.jpg.
        Robolectric.buildContentProvider(Media::class.java).create(MediaStore.AUTHORITY)
        val activity = startSignedIn()
        Router.navigate("/moment/publish", "type" to "photo")
        assertTrue(waitFor { page<PublishMomentFragment>(activity) != null })
        val publish = page<PublishMomentFragment>(activity)!!.requireView()
        // single() fails if the page has no text field or more than one.
        views(publish).filterIsInstance<EditText>().single().setText("去海边")
        text(publish, "从相册选择")!!.performClick()
        // The album activity is only recorded, so it is built from that intent.
        val albumIntent = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoAlbumActivity::class.java.name, albumIntent.component?.className)
        val album = Robolectric.buildActivity(PhotoAlbumActivity::class.java, albumIntent).setup().get()
        // This marker appears once the picture's row is bound, showing the album loaded it from
        // Media.
        assertTrue(waitFor { text(album.window.decorView, "○") != null })
        row(text(album.window.decorView, "○")!!).performClick()
        // The confirm label's count changes to 1/9 once one picture is selected.
        assertTrue(waitFor { text(album.window.decorView, "完成(1/9)") != null })
        text(album.window.decorView, "完成(1/9)")!!.performClick()
        // Confirming finishes the album and hands the pick back to the publish page, which now
        // holds exactly one image.
        assertTrue(album.isFinishing)
        assertEquals(1, page<PublishMomentFragment>(activity)!!.mSelectedImages.size)

        text(publish, "发布")!!.performClick()
        // The stored moment must carry both the typed text and one image.
        assertTrue(waitFor { moments().any { it.get("content").asString == "去海边" && it.getAsJsonArray("moment_images").size() == 1 } })
        // The publish page goes back (pops the top page) on the stand-in's reply, which comes after the store has the moment.
        assertTrue(waitFor { page<PublishMomentFragment>(activity) == null })
        Router.navigate("/moment/recommend")
        // The published text must then show in the recommend feed.
        assertTrue(waitFor { page<RecommendMomentFragment>(activity)?.let { text(it.requireView(), "去海边") } != null })
    }

    @Test
    fun aTextTemplateFromTheStandInFillsTheMomentAndIsPublished() {
        val activity = startSignedIn()
        Router.navigate("/moment/publish")
        assertTrue(waitFor { page<PublishMomentFragment>(activity) != null })
        val publish = page<PublishMomentFragment>(activity)!!
        // This label opens the template page, whose templates come from the Backend.
        text(publish.requireView(), "模板")!!.performClick()
        assertTrue(waitFor { page<PublishTemplateFragment>(activity)?.let { text(it.requireView(), "晚安") } != null })
        // The tap target is the view named clickArea inside the template's row, not the title
        // text.
        named(row(text(page<PublishTemplateFragment>(activity)!!.requireView(), "晚安")!!), "clickArea")!!.performClick()
        // The publish view is read through publish.view on each poll; the template fills the
        // page's single text field.
        assertTrue(waitFor { publish.view?.let { v -> views(v).filterIsInstance<EditText>().single().text.toString() } == "今天也辛苦了，晚安" })
        text(publish.requireView(), "发布")!!.performClick()
        // A template fills only text, so the stored moment's type stays "text".
        assertTrue(waitFor { moments().any { it.get("content").asString == "今天也辛苦了，晚安" && it.get("type").asString == "text" } })
    }

    @Test
    fun aTextOnlyMomentLeftWithoutImagesIsPublished() {
        startSignedIn()
        // Calls the publish API directly through the app's client, with no page involved.
        val call = app.auth.HttpClientManager.createApi(app.moment.api.MomentPublishApi::class.java).createMoments(content = "早安", category = "text")
        // execute() runs synchronously, so the store holds the moment by the next line without
        // waiting.
        assertTrue(call.execute().body()?.isSuccess == true)
        assertTrue(moments().any { it.get("content").asString == "早安" && it.getAsJsonArray("moment_images").size() == 0 })
    }

    @Test
    fun anAiTemplateRequestIsSentWhenItsLastPictureCannotBeCompressed() {
        val template = templatePage(startSignedIn())
        // Never written, so this Uri points at a file that does not exist.
        val missing = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "missing.jpg")
        // A readable JPEG first and the missing file last, as the test name describes.
        template.mFileUriList.addAll(listOf(Uri.fromFile(picture("sky.jpg")), Uri.fromFile(missing)))
        template.uploadAiImageRequest()
        // Looks in the store's unrouted() list for any request whose text contains the AI template
        // path.
        assertTrue(waitFor { Backend.store().unrouted().any { it.contains("ai_moment_template_pic") } })
    }

    @Test
    fun anAiTemplatePictureOverTenMegabytesIsCompressedAndSent() {
        val template = templatePage(startSignedIn())
        // Appending 10 * 1024 * 1024 zero bytes makes the file larger than ten megabytes.
        val large = picture("large.jpg").apply { appendBytes(ByteArray(10 * 1024 * 1024)) } // a JPEG with bytes after its end
        // apply returns the template page, so the upload is called on it with the large file
        // listed.
        template.apply { mFileUriList.add(Uri.fromFile(large)) }.uploadAiImageRequest()
        assertTrue(waitFor { Backend.store().unrouted().any { it.contains("ai_moment_template_pic") } })
        // The last matching request must include the images[image0] form part, so the picture was
        // sent.
        assertTrue(Backend.store().unrouted().last { it.contains("ai_moment_template_pic") }.contains("images[image0]"))
    }

    @Test
    fun anAiTemplatesShootOptionAsksForAPhoto() {
        val activity = startSignedIn()
        // The AI templates list is found by its resource name aiRv.
        val ai = (named(templatePage(activity).requireView(), "aiRv") as RecyclerView).adapter!!
        // The adapter's private listener field is read by reflection, so a tap on an AI template
        // can be made without a laid-out item.
        val listener = ai.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(ai) as app.moment.callback2.MomentTemplateListener
        // An empty MomentAiTemplate is enough to bring up the photo menu.
        listener.onAiTemplate(com.cydanix.core.common.data.moment.MomentAiTemplate()) // a tap on an AI template
        // A dialog has its own window, so the menu's views are searched from the dialog window's
        // decor view, not the activity's.
        val menu = { fragments(activity.supportFragmentManager).filterIsInstance<com.daltavia.core.uikit.dialog.UikitBottomMenuDialog>().lastOrNull()?.dialog?.window?.decorView }
        assertTrue(waitFor { menu()?.let { text(it, "拍摄") } != null })
        text(menu()!!, "拍摄")!!.performClick()
        val started = ArrayList<Intent>() // the picker's request, after the start's own (its permission request)
        // Each poll drains every for-result start recorded so far until null, then waits until one
        // carries a MIME type.
        assertTrue(waitFor { generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.forEach { started.add(it) }; started.any { it.type != null } })
        assertEquals("image/*", started.last { it.type != null }.type)
    }

    @Test
    fun anAiTemplatesPhotoMenuOpenWhenTheActivityIsRecreatedClosesAndThePageStays() {
        val activity = startSignedIn()
        val ai = (named(templatePage(activity).requireView(), "aiRv") as RecyclerView).adapter!!
        val listener = ai.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(ai) as app.moment.callback2.MomentTemplateListener
        listener.onAiTemplate(com.cydanix.core.common.data.moment.MomentAiTemplate())
        // The menu dialog must be showing before the activity is recreated.
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is com.daltavia.core.uikit.dialog.UikitBottomMenuDialog } })
        val recreated = started!!.recreate().get() // as a rotation does
        assertTrue(waitFor { page<PublishTemplateFragment>(recreated) != null })
        // After recreation the template page is back but the menu dialog is not.
        assertTrue(fragments(recreated.supportFragmentManager).none { it is com.daltavia.core.uikit.dialog.UikitBottomMenuDialog })
    }

    @Test
    fun theVideoToPublishPlaysOnWhenTheAppComesBackToTheForeground() {
        val activity = startSignedIn()
        // The file is a JPEG under an .mp4 name; only its path is passed as video_url.
        Router.navigate("/moment/publish_new", "video_url" to picture("clip.mp4").path)
        assertTrue(waitFor { page<NewPublishFragment>(activity) != null })
        val video = page<NewPublishFragment>(activity)!!.mBinding!!.videoView
        // Pausing and resuming the activity stands for the app leaving and returning to the
        // foreground.
        started!!.pause().resume()
        // Checked right after resume, with no wait.
        assertTrue(video.isPlaying)
    }

    @Test
    fun aStatusFromTheStandInIsPublished() {
        val activity = startSignedIn()
        Router.navigate("/moment/publish_status")
        // The status label comes from the Backend's status list, so waiting for it proves the list
        // loaded.
        assertTrue(waitFor { page<PublicStatusMomentFragment>(activity)?.let { text(it.requireView(), "学习中") } != null })
        val status = page<PublicStatusMomentFragment>(activity)!!.requireView()
        // Clicking the row selects that status before publishing.
        row(text(status, "学习中")!!).performClick()
        text(status, "发布")!!.performClick()
        // The stored moment's type must be "state" with state_id "11"; the safe call makes a
        // moment without state_id fail the match instead of throwing.
        assertTrue(waitFor { moments().any { it.get("type").asString == "state" && it.get("state_id")?.asString == "11" } })
    }

    @Test
    fun aShotPickedFromTheGalleryGoesOnToThePhotoPublishPage() {
        val activity = startSignedIn()
        Router.navigate("/moment/shot")
        // The shot page is found by its gallery label, not by fragment type.
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it.view != null && text(it.requireView(), "从相册选择") != null } })
        val shot = fragments(activity.supportFragmentManager).last { it.view != null && text(it.requireView(), "从相册选择") != null }
        text(shot.requireView(), "从相册选择")!!.performClick()
        // The gallery pick is a for-result start that Robolectric records.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Hands back an OK result whose data is a readable JPEG's file Uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture("shot.jpg"))))
        // The new publish page receives the picked picture's path.
        assertTrue(waitFor { page<NewPublishFragment>(activity)?.imageUrl?.endsWith(".jpg") == true })
    }

    /** The shot page, its [option] tapped: the gallery pick (or the camera's photo) it asks for. */
    private fun shotPick(activity: FragmentActivity, option: String = "从相册选择"): Intent {
        Router.navigate("/moment/shot")
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it.view != null && text(it.requireView(), "从相册选择") != null } })
        val shot = fragments(activity.supportFragmentManager).last { it.view != null && text(it.requireView(), "从相册选择") != null }
        text(shot.requireView(), option)!!.performClick()
        // The intent of the most recent for-result start; without one this throws.
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    @Test
    fun aPhotoTakenWithTheCameraGoesOnToThePublishPageAsTheCameraWroteIt() {
        val activity = startSignedIn()
        // This option asks for a camera photo, whose output Uri is in EXTRA_OUTPUT.
        val capture = shotPick(activity, "拍照")
        val photo = picture("camera.jpg").readBytes()
        // Writes the JPEG's bytes to the output Uri, as a camera would.
        activity.contentResolver.openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(photo) }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null) // a camera given an output answers no data
        // The publish page's file must hold exactly the bytes written, so the photo is used as the
        // camera wrote it.
        assertTrue(waitFor { page<NewPublishFragment>(activity)?.imageUrl?.let { File(it).readBytes().contentEquals(photo) } == true })
    }

    @Test
    fun aTapOnThePhotoToPublishOpensItsTextEditor() {
        val activity = startSignedIn()
        // A gallery pick of a readable JPEG opens the new publish page.
        shadowOf(activity).receiveResult(shotPick(activity), Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture("label.jpg"))))
        assertTrue(waitFor { page<NewPublishFragment>(activity)?.imageUrl?.endsWith(".jpg") == true })
        val binding = page<NewPublishFragment>(activity)!!.mBinding!!
        binding.ivPublishImage.performClick()
        // Checked right after the tap, with no wait.
        assertEquals(View.VISIBLE, binding.etPicText.visibility)
    }

    @Test
    fun aGalleryPickThatCannotBeReadLeavesTheShotPageOpen() {
        val activity = startSignedIn()
        // Never written, so the picked Uri cannot be read.
        val gone = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "gone.jpg")
        shadowOf(activity).receiveResult(shotPick(activity), Activity.RESULT_OK, Intent().setData(Uri.fromFile(gone)))
        // Checked right after the result: no new publish page was opened.
        assertEquals(null, page<NewPublishFragment>(activity))
        // The shot page is still present.
        assertTrue(fragments(activity.supportFragmentManager).any { it.view != null && text(it.requireView(), "从相册选择") != null })
    }

    @Test
    fun aStickerPublishedFromItsPageIsPostedAsTheMomentsImage() {
        val first = startSignedIn()
        // Opens the sticker page directly with a sticker whose link is a local JPEG path.
        DefaultNavigator.navigate(PublicStickersEmojiFragment.newInstance(false, EmoticonBean().apply { link = picture("sticker.jpg").absolutePath }))
        assertTrue(waitFor { page<PublicStickersEmojiFragment>(first) != null })
        val activity = started!!.recreate().get() // as a rotation does: the page keeps its sticker
        assertTrue(waitFor { page<PublicStickersEmojiFragment>(activity) != null })
        text(page<PublicStickersEmojiFragment>(activity)!!.requireView(), "发布")!!.performClick()
        // Publishing the sticker opens the new publish page with an image file that exists.
        assertTrue(waitFor { page<NewPublishFragment>(activity)?.imageUrl?.let { File(it).exists() } == true })
        // Sets the text, then publishes from the new publish page.
        page<NewPublishFragment>(activity)!!.mBinding!!.apply { etContent.setText("贴纸") }.tvPublish.performClick()
        // The stored moment carries the text and one image, the sticker.
        assertTrue(waitFor { moments().any { it.get("content").asString == "贴纸" && it.getAsJsonArray("moment_images").size() == 1 } })
    }

    @Test
    fun theTypePageOpensThePhotoPublishPage() {
        val activity = startSignedIn()
        Router.navigate("/moment/type")
        // The type page is found by its label, not by fragment type.
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it.view != null && text(it.requireView(), "发图文") != null } })
        text(fragments(activity.supportFragmentManager).last { it.view != null && text(it.requireView(), "发图文") != null }.requireView(), "发图文")!!.performClick()
        // The publish page opens with type "photo" and shows its gallery option.
        assertTrue(waitFor { page<PublishMomentFragment>(activity)?.let { it.type == "photo" && text(it.requireView(), "从相册选择") != null } == true })
    }

    @Test
    fun theWidgetGuideLeadsToTheTeachingPage() {
        val activity = startSignedIn()
        Router.navigate("/widget/bottom/guide")
        assertTrue(waitFor { page<WidgetGuideBottomDialogFragment>(activity) != null })
        text(page<WidgetGuideBottomDialogFragment>(activity)!!.requireView(), "去添加")!!.performClick()
        // The teaching page opens and the guide dialog closes.
        assertTrue(waitFor { page<WidgetTeachingGuideFragment>(activity) != null && page<WidgetGuideBottomDialogFragment>(activity) == null })
    }

    @Test
    fun theMomentTabShowsThePublishRewardGuideAndItsPreview() {
        val activity = startSignedIn()
        Router.navigate("/jh/moment/embed")
        // The reward guide label must be shown, not only present in the view tree.
        assertTrue(waitFor { page<JhTabMomentFragment>(activity)?.let { text(it.requireView(), "发动态领头像框")?.isShown } == true })
        text(page<JhTabMomentFragment>(activity)!!.requireView(), "发动态领头像框")!!.performClick()
        // Tapping the guide opens the preview dialog showing a reward label.
        assertTrue(waitFor { page<MomentRewardPreviewDialog>(activity)?.let { text(it.requireView(), "星光头像框") } != null })
    }
}

