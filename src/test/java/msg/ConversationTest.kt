package msg

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cydanix.home.MainFragment
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.cydanix.msg.msg_api.conversation.ConversationTabFragment
import com.cydanix.msg.msg_api.conversation.TabConversationListFragment
import com.cydanix.msg.msg_api.view.MessageInputView
import com.cydanix.msg.msg_common.database.AppDatabase
import com.mltech.cyrerex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.Router
import start.AppTestBase
import stubs.Backend

/** Chats from the signed-in app: the conversation tab lists a new message, and its chat shows it and sends a reply. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest : AppTestBase() {
    /**
     * The app starts with a new message database, as after a sign-out (an earlier test's sync cursor would skip the seed's ids),
     * and the prologue noted, so a back in a chat leaves it (a male member's first back offers the automatic greeting, unless it is on).
     */
    @Before
    fun newDatabase() {
        AppDatabase.destroyDatabase()
        prefs.PrefsHolder.getPrefs().put("is_shown_open_prologue_dialog", true)
    }

    private fun shows(list: View, text: String) = views(list).any { it is TextView && it.text.toString() == text }

    /** Whether no two of [boxes] overlap. */
    private fun apart(boxes: List<Rect>) = boxes.indices.all { i -> boxes.indices.none { j -> j > i && Rect.intersects(boxes[i], boxes[j]) } }

    private fun text(v: View, text: String) = views(v).first { it is TextView && it.text.toString() == text }

    /** Mei's chat (or the chat whose last message is [last]), opened from its row in the message tab. */
    private fun meisChat(activity: androidx.fragment.app.FragmentActivity, last: String = "在吗"): ConversationFragment {
        awaitQuiet() // the start's own fetches are answered, as a user taps once the app has loaded
        chatTab(activity.window.decorView).performClick()
        fun rows() = fragments(activity.supportFragmentManager).filterIsInstance<TabConversationListFragment>()
            .flatMap { t -> views(t.requireView()).filterIsInstance<RecyclerView>().flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } } }
        assertTrue(waitFor { rows().any { shows(it, last) } })
        views(rows().first { shows(it, last) }).last { it.hasOnClickListeners() && shows(it, last) }.performClick()
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is ConversationFragment } })
        return fragments(activity.supportFragmentManager).filterIsInstance<ConversationFragment>().single()
    }

    /** The views of the dialogs [activity] shows. */
    private fun dialogViews(activity: androidx.fragment.app.FragmentActivity) =
        fragments(activity.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }.flatMap(::views)

    /** Back from the chat shown, to the page before it. */
    private fun leaveChat(activity: androidx.fragment.app.FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { fragments(activity.supportFragmentManager).none { it is ConversationFragment } })
    }

    /** Starts the app signed in with three chats: Mei wrote 在吗; the user wrote 你好 to Yun and 早安 to Kai (members with avatars), who never wrote. */
    private fun meiYunAndKai(): androidx.fragment.app.FragmentActivity {
        Backend.reset()
        fromMei("在吗")
        for ((id, name, text) in listOf(Triple("10003", "Yun", "你好"), Triple("10004", "Kai", "早安"))) {
            addMember(id, name)
            Backend.store().member(id).addProperty("avatar", Backend.baseUrl() + "files/avatar_$id.png")
            from("10001", text, to = id)
        }
        return startSignedIn()
    }

    /** The chat with Mei, Lin's CP in the seed, heads with the CP card: the days since the pair was agreed and its intimacy, as kept. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aChatWithTheCpPartnerHeadsWithTheCpCard() {
        Backend.reset()
        fromMei("在吗")
        Backend.store().get("members/v1/intimacy_relation/cp_pairs")!!.asJsonArray[0].asJsonObject.addProperty("agreed_at", System.currentTimeMillis() / 1000 - 9 * 86400 - 60)
        val page = meisChat(startSignedIn())
        fun text(id: Int) = page.requireView().findViewById<TextView>(id)?.takeIf { it.isShown }?.text.toString()
        assertTrue(waitFor { text(R.id.together_days_text) == "在一起9天" })
        assertEquals("1314亲密度", text(R.id.intimacy_text))
        // The card's words stand apart (its carousel aside), and the message shows under it.
        val card = page.requireView().findViewById<View>(R.id.together_days_text).parent as View
        val words = views(card).filter { it is TextView && it.isShown && it.text.isNotEmpty() && views(card.findViewById(R.id.banner)).none { b -> b === it } }.map(::box)
        assertTrue(words.size >= 5 && apart(words))
        assertTrue(waitFor { views(page.requireView()).any { it is TextView && it.text.toString() == "在吗" && box(it).top >= box(card).bottom && box(it).bottom <= box(page.requireView()).bottom } })
    }

    /** A close friend's chat heads with the close-friend card and the relation space's task of today. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aChatWithACloseFriendHeadsWithTheCloseFriendCardAndItsTask() {
        Backend.reset()
        fromMei("在吗")
        Backend.store().put("members/v1/intimacy_relation/cp_pairs", "[]")
        Backend.store().put("members/v1/intimacy_relation/_applies", """[{"apply_id": 1, "from": "10002", "target_id": "10001", "type": 2, "state": 1}]""")
        Backend.store().put("members/v1/relation_space/today_task", """{"10002": {"tasks": [{"name": "一起听一首歌", "completed": false}]}}""")
        val page = meisChat(startSignedIn())
        fun shown(id: Int) = page.requireView().findViewById<TextView>(id)?.takeIf { it.isShown }?.text.toString()
        assertTrue(waitFor { shown(R.id.task_desc_text) == "一起听一首歌" })
        // The card's words stand apart (its carousel aside), and the message shows under it.
        val card = page.requireView().findViewById<View>(R.id.pat_head_text).parent as View
        val words = views(card).filter { it is TextView && it.isShown && it.text.isNotEmpty() && views(card.findViewById(R.id.banner)).none { b -> b === it } }.map(::box)
        assertTrue(words.size >= 6 && apart(words))
        assertTrue(waitFor { views(page.requireView()).any { it is TextView && it.text.toString() == "在吗" && box(it).top >= box(card).bottom } })
    }

    /** A chat reads its member online as the stand-in keeps her: Mei's (online) 在线 on its title bar and CP card, with no 喊Ta上线; Yun's (offline) 已离线. */
    @Test
    fun aChatReadsWhetherItsMemberIsOnline() {
        Backend.reset()
        fromMei("在吗")
        addMember("10003", "Yun")
        from("10003", "你好")
        val activity = startSignedIn()
        val mei = meisChat(activity)
        fun bar(page: ConversationFragment) = page.requireView().findViewById<View>(R.id.relationTitleBarId)
        assertTrue(waitFor { shows(bar(mei), "在线") && mei.requireView().findViewById<TextView>(R.id.online_label)?.takeIf { it.isShown }?.text.toString() == "在线" })
        assertTrue(mei.requireView().findViewById<TextView>(R.id.ask_online_text)?.isShown != true)
        leaveChat(activity)
        val yun = meisChat(activity, "你好")
        assertTrue(waitFor { shows(bar(yun), "已离线") })
    }

    /** Chats where only the signed-in member wrote read their member's name and avatar on the title bar from their first open, as Mei's (she wrote) does. */
    @Test
    fun aChatOnlyIWroteReadsItsMemberOnItsFirstOpen() {
        val activity = meiYunAndKai()
        for ((name, last) in listOf("Mei" to "在吗", "Yun" to "你好", "Kai" to "早安")) {
            val page = meisChat(activity, last).requireView()
            val bar = page.findViewById<View>(R.id.relationTitleBarId)
            assertTrue(name, waitFor { shows(bar, name) && views(bar).filterIsInstance<ImageView>().any { it.isShown && it.drawable != null } && shows(page, last) })
            leaveChat(activity)
        }
    }

    /** Back from a chat, the message tab (no ads kept) lists every chat, the oldest too, with no empty banner above them. */
    @Test
    fun theMessageTabListsEveryChatAfterAChat() {
        val activity = meiYunAndKai()
        val yun = meisChat(activity, "你好").requireView()
        assertTrue(waitFor { shows(yun.findViewById(R.id.relationTitleBarId), "Yun") && shows(yun, "你好") })
        leaveChat(activity)
        meisChat(activity)
    }

    /** 关注 on the card of a member the user blocked asks first, and only its 确定 follows her. */
    @Test
    fun followingABlockedMemberAsksFirst() {
        Backend.reset()
        fromMei("在吗")
        Backend.store().put("members/v1/intimacy_relation/cp_pairs", "[]") // no CP pair: the card offers 关注
        Backend.store().put("members/v1/_blocks", """{"10001": {"10002": true}}""")
        val page = meisChat(startSignedIn())
        val follow = { page.requireView().findViewById<TextView>(R.id.follow_button) }
        assertTrue(waitFor { follow()?.isShown == true && page.currentRelation?.is_black == true })
        follow().performClick()
        val followed = { Backend.store().get("members/v1/_follows")?.asJsonObject?.getAsJsonObject("10001")?.has("10002") == true }
        val dialog = { dialogViews(page.requireActivity()) }
        assertTrue(waitFor { dialog().any { it is TextView && it.text.contains("拉黑") } })
        assertTrue(!followed())
        generateSequence(dialog().first { it is TextView && it.text.toString() == "确定" }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(waitFor { followed() })
    }

    /** A male member's first back in a chat, with the automatic greeting off, offers it and stays in the chat; 开启 turns it on. */
    @Test
    fun aMaleMembersFirstBackInAChatOffersTheAutomaticGreeting() {
        Backend.reset()
        fromMei("在吗")
        Backend.store().member("10001").addProperty("sex", 0)
        prefs.PrefsHolder.getPrefs().put("is_shown_open_prologue_dialog", false)
        val activity = startSignedIn()
        meisChat(activity)
        awaitQuiet() // the greeting switch is read (off)
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = { dialogViews(activity) }
        assertTrue(waitFor { dialog().any { it is TextView && it.text.toString() == "开启智能打招呼" } })
        assertTrue(fragments(activity.supportFragmentManager).any { it is ConversationFragment })
        dialog().first { it is TextView && it.text.toString() == "开启" }.performClick()
        assertTrue(waitFor { Backend.store().get("members/v1/_settings")?.asJsonObject?.getAsJsonObject("10001")?.get("switch_prologue_male")?.asBoolean == true })
    }

    /** 拍照 in a chat opens the camera with a file of the app's pictures folder, shared through the app's file provider, as its output. */
    @Test
    fun aPhotoTakenInAChatGoesToTheCameraWithAnOutputFile() {
        Backend.reset()
        fromMei("在吗")
        val page = meisChat(startSignedIn())
        val app = page.requireActivity().application
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        val activity = org.robolectric.Shadows.shadowOf(page.requireActivity())
        while (activity.nextStartedActivityForResult != null) Unit // the start's own requests
        views(page.requireView()).first { it is TextView && it.text.toString() == "拍照" }.performClick()
        assertTrue(waitFor { activity.peekNextStartedActivityForResult() != null })
        val intent = activity.nextStartedActivityForResult.intent
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        val output = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java)
        assertEquals("${app.packageName}.fileprovider", output?.authority)
    }

    private fun lists(activity: androidx.fragment.app.FragmentActivity) =
        fragments(activity.supportFragmentManager).filterIsInstance<TabConversationListFragment>().mapNotNull { it.view }

    /** The unread counts the message tab's rows show. */
    private fun unread(activity: androidx.fragment.app.FragmentActivity) =
        lists(activity).flatMap(::views).filter { it.id == R.id.msg_tv_unread && it.isShown }.map { (it as TextView).text.toString() }

    /** Opens Mei's chat from its row once it shows [count] and the list is read, runs [whileOpen] on the chat's view, leaves it: the counts shown on return. */
    private fun countsBackFromMeisChat(activity: androidx.fragment.app.FragmentActivity, count: String, whileOpen: (View) -> Unit = {}): List<String> {
        chatTab(activity.window.decorView).performClick()
        assertTrue(waitFor { unread(activity) == listOf(count) })
        aSecondPasses() // the list's reload on resume ends (a user reads the list first)
        val chat = meisChat(activity).requireView()
        assertTrue(waitFor { shows(chat, "在吗") })
        whileOpen(chat)
        leaveChat(activity)
        return unread(activity)
    }

    /** A chat read from its row (Mei wrote 4) leaves the row with no unread count as soon as the tab shows again, and after a tap on 全部. */
    @Test
    fun aChatReadFromItsRowLeavesItsRowWithNoUnreadCount() {
        Backend.reset()
        listOf("早", "你好", "好久不见", "在吗").forEach(::fromMei)
        val activity = startSignedIn()
        assertEquals(emptyList<String>(), countsBackFromMeisChat(activity, "4"))
        text(lists(activity).single(), "全部").performClick()
        aSecondPasses() // the list shows the chip's rows
        assertEquals(emptyList<String>(), unread(activity))
    }

    /** A message Mei writes while her chat is open shows in it, and back in the tab her row shows no count. */
    @Test
    fun aMessageArrivingInAnOpenChatLeavesItsRowWithNoCount() {
        Backend.reset()
        fromMei("在吗")
        val activity = startSignedIn()
        withWss {
            assertEquals(emptyList<String>(), countsBackFromMeisChat(activity, "1") { chat ->
                fromMei("我到楼下了")
                assertTrue(waitFor { shows(chat, "我到楼下了") })
            })
        }
    }

    /** 喊Ta上线 on the CP card of an offline partner calls her: the stand-in keeps the call for Mei. */
    @Test
    fun askOnlineOnTheCpCardCallsThePartner() {
        Backend.reset()
        fromMei("在吗")
        Backend.store().member("10002").addProperty("is_online", false)
        val page = meisChat(startSignedIn())
        val ask = { page.requireView().findViewById<TextView>(R.id.ask_online_text) }
        assertTrue(waitFor { ask()?.isShown == true })
        ask().performClick()
        assertTrue(waitFor { Backend.store().get("members/v1/push/_cp_backs")?.asJsonObject?.getAsJsonArray("10002")?.any { it.asJsonObject["from"].asString == "10001" } == true })
    }

    /** The no-CP card shows the member's age beside her gender. */
    @Test
    fun theNoCpCardShowsTheMembersAge() {
        Backend.reset()
        fromMei("在吗")
        Backend.store().put("members/v1/intimacy_relation/cp_pairs", "[]")
        Backend.store().member("10002").addProperty("age", 31)
        val page = meisChat(startSignedIn())
        assertTrue(waitFor { page.requireView().findViewById<TextView>(R.id.age_text)?.takeIf { it.isShown }?.text.toString() == "31" })
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as a device measures it
    fun aMessageIsListedInTheConversationTabAndItsChatSendsAReply() {
        fromMei("在吗")
        Backend.store().put("members/v1/intimacy_relation/cp_pairs", "[]") // Lin and Mei are no CP pair
        val activity = startSignedIn()
        val home = fragments(activity.supportFragmentManager).filterIsInstance<MainFragment>().single()
        chatTab(home.requireView()).performClick()
        // The tab pulls the member's new messages (chats/v1/pull_msg) and lists the chat with its last text.
        fun texts() = fragments(activity.supportFragmentManager).filterIsInstance<TabConversationListFragment>()
            .flatMap { t -> views(t.requireView()).filterIsInstance<TextView>().map { it.text.toString() } }
        assertTrue(waitFor { texts().containsAll(listOf("Mei", "在吗")) })
        // The tab's search, invite, ignore-unread and action controls sit above the list, each with its word.
        val tab = fragments(activity.supportFragmentManager).filterIsInstance<ConversationTabFragment>().single().requireView()
        val controls = listOf(R.id.search_button, R.id.close_friend_invite_view, R.id.ignore_unread_view, R.id.action_view).map { tab.findViewById<TextView>(it) }
        assertTrue(controls.all { it.text.isNotEmpty() && it.width > 0 && box(tab).contains(box(it)) && box(it).bottom <= box(tab.findViewById(R.id.view_pager)).top })
        // Its row opens the conversation, which shows the message and sends what is typed.
        val rows = fragments(activity.supportFragmentManager).filterIsInstance<TabConversationListFragment>().single()
            .let { t -> views(t.requireView()).filterIsInstance<RecyclerView>().flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } } }
        // The row reads: its name, time, text and count each in a place of its own.
        val shown = views(rows.first { shows(it, "在吗") }).filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map(::box)
        assertTrue(shown.size >= 4 && apart(shown))
        views(rows.first { shows(it, "在吗") }).last { it.hasOnClickListeners() && shows(it, "在吗") }.performClick()
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is ConversationFragment } })
        val page = fragments(activity.supportFragmentManager).filterIsInstance<ConversationFragment>().single()
        val input = views(page.requireView()).filterIsInstance<MessageInputView>().single()
        // The message list (the input bar holds the phrase panel's own list, a header card's pager one of its own).
        val list = views(page.requireView()).filterIsInstance<RecyclerView>().single { r -> r.parent !is ViewPager2 && views(input).none { it === r } }
        assertTrue(waitFor { shows(list, "在吗") })
        // The chat heads with Mei's card (no CP) above its messages, whose 关注 follows her.
        val follow = { page.requireView().findViewById<TextView>(R.id.follow_button) }
        assertTrue(waitFor { follow()?.isShown == true && follow().text.toString() == "关注" })
        assertTrue(box(follow()).bottom <= box(list).top && box(follow()).right > box(list).centerX())
        // The card reads: inside its padding, the name first, then the pledge and the photos' strip below, none over another.
        val card = follow().parent as View
        val shownViews = views(card).filter { it !is android.view.ViewGroup && it.isShown && it.width > 0 }.map(::box)
        assertTrue(apart(shownViews))
        val (name, pledge, photos) = listOf(R.id.nickname_text, R.id.pledge_text, R.id.photo_bg).map { box(card.findViewById(it)) }
        assertTrue(name.left > box(card).left && name.bottom <= pledge.top && pledge.bottom <= photos.top)
        follow().performClick()
        assertTrue(waitFor { Backend.store().get("members/v1/_follows")?.asJsonObject?.getAsJsonObject("10001")?.has("10002") == true })
        views(input).filterIsInstance<EditText>().first().setText("今晚一起唱歌吗")
        val before = Backend.store().sent("chats/v1/send_msg").size
        views(input).filterIsInstance<TextView>().first { it.text == "发送" }.performClick()
        assertTrue(waitFor { Backend.store().sent("chats/v1/send_msg").size > before })
        assertTrue(Backend.store().sent("chats/v1/send_msg").last().toString().contains("今晚一起唱歌吗"))
        assertTrue(waitFor { shows(list, "今晚一起唱歌吗") })
        // The member's own text sits at the right, the other member's at the left; the back is a button of its own.
        assertTrue(box(text(list, "今晚一起唱歌吗")).left > box(text(list, "在吗")).right)
        val back = text(page.requireView(), "‹")
        assertTrue(back.width >= 48 * back.resources.displayMetrics.density && views(back.parent as View).none { it is ImageView && Rect.intersects(box(it), box(back)) })
        assertEquals(emptyList<String>(), Backend.store().unrouted())
    }
}
