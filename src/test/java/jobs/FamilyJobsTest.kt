/*
 * Robolectric tests sign into the app, seed the Backend store's JSON, drive the family screens
 * through Router paths and clicks on visible text, and then assert on what the store recorded and
 * what the screens show. The helpers share the activity field set by start(). screen() gathers the
 * activity window with every shown dialog window, so click and waitShows also find text inside
 * dialogs. Many room tests route to /force/quit/room in a finally block, so the joined room held
 * in DranoLorState does not carry into later tests.
 */
package jobs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.eventbus.EventBus
import app.fishing.room.FishingSnapshotStore
import com.cydanix.MainActivity
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomBackgroudSettingFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomSettingFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomTableGameBackgroundSettingFragment
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveEditRoomInfoDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteGetIntegralDialog
import com.cydanix.dranolor.dranolor_api.family.ui.HallInfoFragment
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicItemView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTopView
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.google.gson.JsonObject
import dranolor.state.DranoLorState
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.core.uikit.view.UiKitAvatarView
import com.mltech.cyrerex.R
import com.cyrerex.sign.JhFamilyTaskSignDialog
import event.EventMessage
import family.FamilyRoles
import family.StringSetHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.Router
import start.AppTestBase
import stubs.Backend

/**
 * The family jobs from the signed-in app against the backend stand-in's families (seed: family 20000, its own family room
 * 20000 beside Mei's party room 20001, led by Mei): lists, info, applying, managing, inviting, the hall pages, and the restaurant hub.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyJobsTest : AppTestBase() {
    /**
     * Set by start() or directly by a test; every helper that reads it throws if it runs before
     * that.
     */
    private lateinit var activity: MainActivity

    @Before
    fun seed() {
        // Each test starts from the seed families, so the edits one test makes to the store do not
        // reach the next.
        Backend.reset()
        StringSetHolder.entries.clear() // the families applied to in this process, as the square pages mark them
    }

    /**
     * The declared non-null return turns an absent id into an exception at the call.
     */
    private fun family(id: String): JsonObject = Backend.store().get("live/v1/family").asJsonObject.getAsJsonObject(id)

    /**
     * Lists the ids in a family's member_list, or in its apply_list or invite_list; an absent list
     * yields an empty list.
     */
    private fun ids(familyId: String, list: String = "member_list") =
        family(familyId).getAsJsonArray(list)?.map { it.asJsonObject["id"].asString }.orEmpty()

    /** The signed-in member (Lin, 10001) leads family 20002, the hall of Lin's room. */
    private fun leadFamily() = Backend.store().get("live/v1/family").asJsonObject.add("20002", Backend.json(
        """{"room": {"id": "20002", "room_type": 30001, "title_theme": "Lin's family", "ext": {"family_grade": {"grade": 2, "up_member_count": 50}}},
            "member_list": [{"id": "10001", "nickname": "Lin", "avatar_url": "files/avatar_10001.png", "family_manage_role": 4}]}"""))

    /**
     * Keeps the activity so that screen(), click() and the fragment lookups can reach it.
     */
    private fun start(): MainActivity = startSignedIn().also { activity = it }

    /** The views on screen: the activity's window and each shown dialog's. */
    private fun screen(): List<View> {
        // Three sources: the activity's window, each DialogFragment's dialog, and the latest
        // platform dialog while it shows, which covers an AlertDialog held by no fragment.
        val roots = listOf(activity.window.decorView) +
            fragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView } +
            listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        // distinct() drops a root that is found twice, such as the latest dialog when a
        // DialogFragment also holds it, so its views are not scanned twice.
        return roots.distinct().flatMap { views(it) }
    }

    /**
     * Matches the whole text exactly and counts only views that are shown.
     */
    private fun shows(text: String) = screen().any { it is TextView && it.isShown && it.text.toString() == text }

    /** Waits (up to 3 s) for [count] rows in the list of [page]. */
    private fun pageLists(page: Any?, count: Int) = assertTrue("no $count rows on $page", waitFor {
        (page as Fragment).view?.let { v -> views(v).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().any { it.adapter?.itemCount == count } } == true
    })

    /** Waits (up to 3 s) for [text] in the views of [page]. */
    private fun pageShows(page: Any?, text: String) = assertTrue("\"$text\" not on $page", waitFor {
        (page as Fragment).view?.let { v -> views(v).any { it is TextView && it.text.toString() == text } } == true
    })

    /**
     * On failure the message lists each fragment's class, added, removing and visible flags, and
     * then every text and RecyclerView on screen, so the failure shows what was there instead.
     */
    private fun waitShows(text: String) = assertTrue("\"$text\" not shown in " + fragments(activity.supportFragmentManager).map { "${it.javaClass.simpleName}/${it.isAdded}/${it.isRemoving}/${it.isVisible}" } + screen().map {
        when (it) {
            is TextView -> it.text.toString()
            is androidx.recyclerview.widget.RecyclerView -> "RV(${it.adapter?.itemCount},${it.childCount},${it.width}x${it.height})"
            else -> ""
        }
    }.filter { it.isNotEmpty() }, waitFor { shows(text) })

    /** Clicks the shown text's view, or the nearest view holding it that takes clicks (once it shows). */
    private fun click(text: String) {
        waitShows(text)
        // The last match is taken; dialog roots come after the activity window in screen(), so the
        // same text in a dialog wins over the text behind it.
        var v: View? = screen().last { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs the parents until a view has a click listener; if none has one, v ends null and
        // the next line throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * A fragment being removed does not count as shown, so a page being popped is not mistaken for
     * the current one.
     */
    private fun shown(type: Class<*>) = fragments(activity.supportFragmentManager).any { type.isInstance(it) && !it.isRemoving }

    /** The seed room [id] (v1/room_intimate/join_room), as joining answers it. */
    private fun room(id: String): JsonObject = Backend.store().get("v1/room_intimate/join_room").asJsonObject.getAsJsonObject(id)

    /** The views of the room page shown. */
    private fun roomViews() = views(fragments(activity.supportFragmentManager).last { it is PublicLiveFragment && !it.isRemoving }.requireView())

    /** The top bar of the room page shown. */
    private fun topBar() = roomViews().filterIsInstance<PublicLiveTopView>().first().mBinding!!

    private fun join(roomId: Int) {
        // The room id goes in with room type 20001; the test then waits for the room page.
        Router.navigate("/live/join", "live_params" to LiveParamsBean().apply { room_id = roomId; room_type = 20001 })
        assertTrue(waitFor { shown(PublicLiveFragment::class.java) })
    }

    @Test
    fun theFamilyListListsTheStoresFamilies() {
        leadFamily()
        start()
        // Two families: the seed's 20000 and 20002 from leadFamily().
        pageLists(Router.navigate("/family/list"), 2)
    }

    /** Lin applies on the square, then enters the family's room: its top bar shows the application waiting. */
    @Test
    fun theFamilySquareAppliesToJoinAFamily() {
        // The family's id and its room's id are the same string, so it serves as both.
        val roomId = "20000"
        start()
        val page = Router.navigate("/jh/family/square")
        pageShows(page, "Mei's family")
        views((page as Fragment).requireView()).first { it is TextView && it.text == "申请加入" }.performClick()
        // The application is recorded as Lin's id alone.
        assertTrue(waitFor { ids(roomId, "apply_list") == listOf("10001") })
        waitShows("已申请")
        try {
            join(roomId.toInt())
            // The joined room's ext carries Lin's pending application as the Int 10001.
            assertEquals(10001, DranoLorState.currentRoom?.ext?.request_join_id)
            assertTrue(waitFor { topBar().tvApplyJoin.isShown && topBar().tvApplyJoin.text.toString() == "已申请" })
        } finally {
            Router.navigate("/force/quit/room")
        }
    }

    /** An application the server answers with state 0 is told as failed. */
    @Test
    fun theFamilySquareTellsARefusedApplicationAsFailed() {
        start()
        // Overrides the apply_join_new answer with state 0 for this test only.
        Backend.post("live/v1/family/apply_join_new") { Backend.json("""{"family_id": "20000", "state": 0}""") }
        val page = Router.navigate("/jh/family/square")
        pageShows(page, "Mei's family")
        views((page as Fragment).requireView()).first { it is TextView && it.text == "申请加入" }.performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "申请失败" })
    }

    @Test
    fun theSquaresOwnFamilyCardCountsItsMembers() {
        leadFamily()
        // With Mei added, the family has 2 members of its up_member_count of 50, hence "2/50".
        family("20002").getAsJsonArray("member_list").add(Backend.json("""{"id": "10002", "nickname": "Mei", "family_manage_role": 8}"""))
        start()
        pageShows(Router.navigate("/jh/family/square"), "2/50") // Lin's own family, first
    }

    @Test
    fun theFamilyInfoShowsTheFamilyAndItsMembers() {
        start()
        val page = Router.navigate("/public/live/family/info", "room_id" to "20000")
        pageShows(page, "Mei's family")
        pageShows(page, "Sing with us")
        pageShows(page, "申请加入")
        // One row, for the seed family's only member, Mei.
        pageLists(page, 1)
    }

    @Test
    fun aMemberQuitsTheFamilyFromTheNewManagePage() {
        // Lin is put into family 20000 both in the family's member list and in Lin's own member
        // record, so both sides agree.
        family("20000").getAsJsonArray("member_list").add(Backend.json("""{"id": "10001", "nickname": "Lin", "family_manage_role": 8}"""))
        Backend.store().me()!!.add("family", Backend.json("""{"id": 20000, "title_theme": "Mei's family"}"""))
        Backend.store().me()!!.apply { addProperty("is_student", true); addProperty("is_mark_family", true) } // with no teacher
        prefs.PrefsHolder.getPrefs().putBoolean("has_show_family_task_guide", true) // the family task guide seen before
        start()
        // The session must hold the family before the home page is opened.
        assertTrue(waitFor { app.session2.MemberSession.storage.currentMember().family?.id == 20000 })
        val home = Router.navigate("/self/create/family/info", "room_id" to "20000") as Fragment // the family's home page
        pageShows(home, "ID:20000")
        click("好的") // the welcome of a marked family's student without a teacher
        assertTrue(home.requireView().findViewById<View>(DranolorApiConstants.viewPager).height > 0) // the tab pages have the screen under the header
        // The header's imageView7 must be shown; clicking it must lead to the 退出家族 entry.
        home.requireView().findViewById<View>(DranolorApiConstants.imageView7).also { assertTrue(it.isShown) }.performClick()
        waitShows("退出家族")
        click("退出家族")
        waitShows("退出家族后24小时内不能加入其他家族，确认退出吗？")
        click("确认")
        // Only Mei remains after Lin quits.
        assertTrue(waitFor { ids("20000") == listOf("10002") })
        assertTrue(waitFor { app.session2.MemberSession.storage.currentMember().family == null }) // reloaded: in no family
    }

    @Test
    fun aFamilysHomeReadsItsExperienceOfItsGradesNextThreshold() {
        start()
        val home = Router.navigate("/self/create/family/info", "room_id" to "20000") as Fragment
        pageShows(home, "/5000") // the seed's grade-3 family, below the top grade
        pageShows(home, "3200")
        // 3200 of 5000 gives 0.64, so the bar's progress is 64.
        assertEquals(64, home.requireView().findViewById<android.widget.ProgressBar>(DranolorApiConstants.progressBar).progress)
    }

    @Test
    fun theMemberManagePageListsTheFamilyByRole() {
        leadFamily()
        family("20002").getAsJsonArray("member_list").add(Backend.json("""{"id": "10002", "nickname": "Mei", "avatar_url": "files/avatar_10002.png", "family_manage_role": 8}"""))
        start()
        // A title row and its member for each role: the leader Lin, the member Mei.
        pageLists(Router.navigate("/public/live/family/member_manage", "family_id" to "20002", "family_role" to 4), 4)
    }

    @Test
    fun theHallPagesShowTheFamilyOfTheRoomJoinedAndItsLeaderDissolvesIt() {
        leadFamily()
        // Room 20000 is answered in the hall mode, the case in which the top bar's hall entry is
        // asserted shown.
        room("20000").addProperty("mode", DranoLorRoom.ROOM_MODE_HALL_NEW)
        start()
        try {
            join(20000)
            topBar().viewHallEntry.also { assertTrue(it.isShown) }.performClick()
            assertTrue(waitFor { shown(HallInfoFragment::class.java) })
            pageShows(fragments(activity.supportFragmentManager).last { it is HallInfoFragment }, "Mei's family")
            // Leaves 20000 before joining Lin's room 20002, whose hall page offers 解散家族.
            Router.navigate("/force/quit/room")
            join(20002)
            Router.navigate("/public/live/hall/manage")
            waitShows("Lin's family")
            click("解散家族")
            click("确认")
            // Dissolving removes 20002 from the store's family map.
            assertTrue(waitFor { !Backend.store().get("live/v1/family").asJsonObject.has("20002") })
            assertTrue(waitFor { ShadowToast.showedToast("家族已解散") })
        } finally {
            Router.navigate("/force/quit/room")
        }
    }

    @Test
    fun theLeaderAppointsADeputyFromTheMemberManagePage() {
        leadFamily()
        family("20002").getAsJsonArray("member_list").add(Backend.json("""{"id": "10002", "nickname": "Mei", "family_manage_role": 8}"""))
        start()
        val page = Router.navigate("/public/live/family/member_manage", "family_id" to "20002", "family_role" to 4) as Fragment
        pageShows(page, "Mei")
        val mei = views(page.requireView()).first { it is TextView && it.text == "Mei" }
        (mei.parent as View).findViewById<View>(DranolorApiConstants.iv_badge).performClick()
        // The radio label starts with a space, and the match is exact.
        waitShows(" 任命副族长")
        screen().first { it is android.widget.RadioButton && it.text == " 任命副族长" }.performClick()
        click("确定")
        // Index 1 of member_list is Mei, added after Lin; the appointment must write manage role
        // 6.
        assertTrue(waitFor { family("20002").getAsJsonArray("member_list")[1].asJsonObject["family_manage_role"].asInt == 6 })
    }

    @Test
    fun theLeaderOpensTheFamilyToAllFromTheManagePageOfTheFamilyInfo() {
        leadFamily()
        Backend.store().me()!!.add("family", Backend.json("""{"id": 20002, "title_theme": "Lin's family"}"""))
        // Room 20002 is answered as a family-type room in the make-friends mode, the setup in
        // which the top bar's ivFamily is expected.
        room("20002").apply { addProperty("mode", DranoLorRoom.ROOM_MODE_MAKE_FRIENDS); addProperty("room_type", DranoLorRoom.ROOM_TYPE_FAMILY) }
        start()
        assertTrue(waitFor { app.session2.MemberSession.storage.currentMember().family?.id == 20002 })
        try {
            join(20002)
            topBar().ivFamily.also { assertTrue(waitFor { it.isShown }) }.performClick()
            click("家族管理")
            click("审核后加入")
            // Tapping 审核后加入 must write join_limit -1, and the label then reads 无需审核自动加入.
            assertTrue(waitFor { family("20002").getAsJsonObject("room")["join_limit"]?.asInt == -1 })
            waitShows("无需审核自动加入")
        } finally {
            Router.navigate("/force/quit/room")
        }
    }

    @Test
    fun theHallMemberManagePageListsTheHallsMembers() {
        start()
        // One row, for Mei, the seed family's one member.
        pageLists(Router.navigate("/public/live/hall/member_manage", "family_id" to "20000"), 1)
    }

    @Test
    fun theLeaderInvitesAMemberFromTheInviteDialog() {
        leadFamily()
        Backend.store().me()!!.add("family", Backend.json("""{"id": 20002, "title_theme": "Lin's family"}"""))
        start()
        assertTrue(waitFor { app.session2.MemberSession.storage.currentMember().family?.id == 20002 })
        Router.navigate("/leader/invite/dialog", "member_id" to "10002", "member_name" to "Mei")
        waitShows("邀请 Mei 加入家族")
        click("邀请")
        // The invite lands in the invite_list of Lin's family as Mei's id.
        assertTrue(waitFor { ids("20002", "invite_list") == listOf("10002") })
    }

    @Test
    fun anInvitedMemberAgreesAndJoinsTheFamily() {
        family("20000").add("invite_list", Backend.json("""[{"id": "10001", "nickname": "Lin"}]"""))
        start()
        Router.navigate("/leader/invite/agree/dialog", "family_id" to "20000", "family_name" to "Mei's family", "inviter_id" to "10002")
        waitShows("邀请你加入 「Mei's family」")
        click("同意")
        // Lin is appended after Mei, the family's first member.
        assertTrue(waitFor { ids("20000") == listOf("10002", "10001") })
        assertEquals(emptyList<String>(), ids("20000", "invite_list"))
        assertTrue(waitFor { app.session2.MemberSession.storage.currentMember().family?.id == 20000 }) // reloaded: in the family
        // In a family, the member is refused another family's invite.
        Backend.store().get("live/v1/family").asJsonObject.add("20003", Backend.json("""{"room": {"id": "20003"}, "invite_list": [{"id": "10001"}]}"""))
        // Family 20003 has no members and invites Lin, who is now in family 20000.
        Router.navigate("/leader/invite/agree/dialog", "family_id" to "20003", "family_name" to "F3", "inviter_id" to "10002")
        click("同意")
        assertTrue(waitFor { ShadowToast.showedToast("处理失败") })
        // The refused agreement leaves 20003 with no members.
        assertEquals(emptyList<String>(), ids("20003"))
    }

    /** A member in a family is refused: its own application, and the leader's 同意 to its application, until it has none. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp") // a phone's height: the members tab has room under the family's header
    fun theLeaderAgreesToAnApplicationOnTheFamilysMembersTabTakingTheApplicantIn() {
        leadFamily()
        start()
        Router.navigate("/self/create/family/info", "room_id" to "20000")
        // Lin leads 20002 and applies to 20000, so this application must be refused.
        click("立即加入")
        // Exactly one application request goes out, to either endpoint.
        assertTrue(waitFor { Backend.store().sent("live/v1/family/apply_join_new").size + Backend.store().sent("live/v1/family/apply_join").size == 1 })
        // The refusal leaves the apply_list of 20000 empty.
        assertEquals(emptyList<String>(), ids("20000", "apply_list"))
        activity.onBackPressedDispatcher.onBackPressed()
        // Mei applies to Lin's family while still leading 20000, so the first 同意 must fail.
        family("20002").add("apply_list", Backend.json("""[{"id": "10002", "nickname": "Mei", "family_manage_role": 8, "request_id": 10002}]"""))
        Router.navigate("/self/create/family/info", "room_id" to "20002")
        // The header shows the level icon for grade 2, the grade leadFamily() gives 20002.
        assertTrue(waitFor { screen().any { it.id == DranolorApiConstants.imageView5 && shadowOf((it as ImageView).drawable).createdFromResId == FamilyRoles.getLevelIconRes(2) } })
        click("家族成员")
        waitShows("1/50") // the members of the family's list, of the most it may have
        click("同意") // Mei leads family 20000
        // One answer_join is sent.
        assertTrue(waitFor { Backend.store().sent("live/v1/family/answer_join").size == 1 })
        // The refused answer leaves the members and the apply_list unchanged.
        assertEquals(listOf("10001") to listOf("10002"), ids("20002") to ids("20002", "apply_list"))
        // With 20000 gone, Mei leads no family, and the second 同意 succeeds.
        Backend.store().get("live/v1/family").asJsonObject.remove("20000")
        click("同意")
        assertTrue(waitFor { ids("20002") == listOf("10001", "10002") })
        assertEquals(emptyList<String>(), ids("20002", "apply_list"))
        // Mei's own member record now names 20002.
        assertEquals(20002, Backend.store().member("10002")!!["family"].asJsonObject["id"].asInt)
        assertTrue(waitFor { !shows("申请加入（1）") && shows("Mei") && shows("2/50") }) // the tab reloaded: Mei among the members
    }

    @Test
    fun theRestaurantHubShowsTheFamilysOrders() {
        // The order history is keyed by family id, one 金枪鱼 order of count 2 for 20000.
        Backend.store().put("live/v1/jh_restaurant/center/history", """{"20000": {"list": [{"fish_name": "金枪鱼", "fish_count": 2}]}}""")
        start()
        Router.navigate("/jh_restaurant/hub", "family_id" to "20000", "family_name" to "Mei's family")
        waitShows("345 个")
        waitShows("27 个")
        // The line "(今日做0/15个订单上榜)" is not shown.
        assertFalse(shows("(今日做0/15个订单上榜)"))
        click("去做菜") // in no restaurant room
        assertTrue(waitFor { ShadowToast.showedToast("请先进入家族餐厅") })
        click("历史订单")
        waitShows("金枪鱼")
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as a device measures it
    fun aMemberExchangesGoodsInTheFamilyShop() {
        start()
        Router.navigate("/family/shop", "room_id" to "20000")
        waitShows("120")
        waitShows("家族头像框") // the goods' name and price inside their card
        val card = screen().first { it.id == R.id.cl_commodity_root }
        // The name and cost views must lie inside the card's bounds; native graphics make the text
        // measure as on a device.
        assertTrue(listOf(R.id.tv_commodity_name, R.id.tv_commodity_cost).all { box(card).contains(box(card.findViewById(it))) })
        click("家族头像框")
        click("确定")
        // The balance shown as 120 drops to 20, so the 家族头像框 costs 100 coins.
        assertTrue(waitFor { Backend.store().get("member-asset/v1/tt_mall").asJsonObject.getAsJsonObject("FamilyMall")["coin"].asInt == 20 })
        waitShows("20")
    }

    @Test
    fun theLeaderRenamesTheFamilyFromTheManagePage() {
        leadFamily()
        family("20002").getAsJsonObject("room").addProperty("join_limit", -1) // 无需审核自动加入
        start()
        Router.navigate("/public/live/family/manage_new", "family_id" to "20002")
        waitShows("家族昵称")
        click("Lin's family")
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).apply {
            // single() throws unless the dialog holds exactly one EditText.
            views(window!!.decorView).filterIsInstance<android.widget.EditText>().single().setText("Lin家族")
            getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        }
        assertTrue(waitFor { family("20002").getAsJsonObject("room")["title_theme"].asString == "Lin家族" })
        assertEquals(-1, family("20002").getAsJsonObject("room")["join_limit"].asInt) // a rename keeps the join way
    }

    @Test
    fun theLeaderInvitesAFriendFromTheInviteList() {
        leadFamily()
        start()
        Router.navigate("/public/live/family/invite_list", "family_id" to "20002")
        waitShows("Mei")
        click("邀请")
        assertTrue(waitFor { ids("20002", "invite_list") == listOf("10002") })
        waitShows("已邀请")
    }

    /** Opens the create page, waits for its condition line, fills the name and slogan; answers the create button. */
    private fun createPage(condition: String): View {
        val page = Router.navigate("/public/live/family/create") as Fragment
        pageShows(page, condition)
        views(page.requireView()).filterIsInstance<android.widget.EditText>().let { it[0].setText("Lin家族"); it[1].setText("一起唱歌") }
        // Returns the last view reading 创建家族, the create button, without clicking it.
        return views(page.requireView()).last { it is TextView && it.text == "创建家族" }
    }

    @Test
    fun aMemberCreatesAFamilyAndLeadsIt() {
        start()
        Router.navigate("/family/list") // a page over the home: the create page goes back to it
        // Lin leads no family in this test, so the condition reads 已达成 and the button is enabled.
        createPage("未加入其他家族  已达成").apply { assertTrue(isEnabled) }.performClick()
        assertTrue(waitFor { Backend.store().sent("live/v1/family/create").isNotEmpty() })
        assertEquals("Lin家族", Backend.store().sent("live/v1/family/create").single()["title_theme"].asString)
        assertTrue(waitFor { ShadowToast.showedToast("家族创建成功") })
        // The new family is stored under id 20004, with the slogan typed on the page.
        assertEquals("一起唱歌", family("20004").getAsJsonObject("room")["slogan"].asString)
        // The creator is the new family's only member.
        assertEquals(listOf("10001"), ids("20004"))
        val home = Router.navigate("/self/create/family/info", "room_id" to "20004")
        pageShows(home, "/1000") // none yet of grade 1's experience to the next grade
        click("家族成员")
        pageShows(home, "1/20") // grade 1's member limit
        // Two families are now listed: the seed's 20000 and the new 20004.
        pageLists(Router.navigate("/family/list"), 2)
        // the session's member, reloaded on success, names the family: its leader invites from the invite dialog
        assertTrue(waitFor { app.session2.MemberSession.storage.currentMember().family?.id == 20004 })
        Router.navigate("/leader/invite/dialog", "member_id" to "10002", "member_name" to "Mei")
        waitShows("邀请 Mei 加入家族")
        click("邀请")
        assertTrue(waitFor { ids("20004", "invite_list") == listOf("10002") })
        pageShows(Router.navigate("/jh/family/square"), "Lin家族")
        click("进入家族") // the square's own card opens the family's room
        // The title must match the new family's name.
        assertTrue(waitFor { shown(PublicLiveFragment::class.java) && topBar().tvRoomTitle.text.toString() == "Lin家族" })
        // No "房间已关闭" toast appeared while the room opened.
        assertFalse(ShadowToast.showedToast("房间已关闭"))
        inFamilyRoom("20004", 1)
        // Lin's record in the room has family_role 4.
        assertEquals(4, DranoLorState.currentRoom!!.getMemberById("10001")!!.family_role) // the leader's record in the room
        val owner = roomViews().filterIsInstance<PublicLiveMicItemView>()[0] // the leader's seat draws the leader's avatar
        assertTrue(waitFor { views(owner).filterIsInstance<UiKitAvatarView>().single().staticAvatarView!!.run { isShown && drawable != null } })
        // The seat's bound avatar_url equals Lin's avatar in the store.
        assertEquals(Backend.store().member("10001")["avatar"].asString, owner.getBindData()!!.avatar_url)
    }

    /** The room page shown is family room [id], the grade icon of [grade] in its top bar. */
    private fun inFamilyRoom(id: String, grade: Int) {
        // The id is compared as a string, and the room must also report itself as a family room.
        assertTrue(DranoLorState.currentRoom!!.let { it.id == id && it.isFamilyRoom() })
        assertTrue(topBar().ivFamilyGrade.let { it.isShown && shadowOf(it.drawable).createdFromResId == FamilyRoles.getLevelIconRes(grade) })
    }

    @Test
    fun aLeaderEntersHerSeedFamilysOwnRoomFromTheSquare() {
        // Assigns activity directly because start() signs in the default member, Lin.
        activity = startSignedIn("10002") // Mei, the seed family's leader
        try {
            pageShows(Router.navigate("/jh/family/square"), "Mei's family")
            click("进入家族")
            assertTrue(waitFor { shown(PublicLiveFragment::class.java) && topBar().tvRoomTitle.text.toString() == "Mei's family" })
            inFamilyRoom("20000", 3)
        } finally {
            Router.navigate("/force/quit/room")
        }
    }

    @Test
    fun theLeaderOfANewFamilysRoomPutsASeatedMemberOutAndStaysOnSeatZeroOnLeaving() {
        start() // Lin already leads room 20002
        createPage("未加入其他家族  已达成").performClick()
        assertTrue(waitFor { ShadowToast.showedToast("家族创建成功") })
        // Mei is added to room 20004's members and put on seat index 1 before joining, so the room
        // opens with her seated.
        room("20004").getAsJsonArray("member_list").add(Backend.json("""{"id":"10002","nickname":"Mei","mic_state":1}"""))
        room("20004").getAsJsonArray("mic_areas")[1].asJsonObject.addProperty("uid", "10002") // Mei on seat 1
        join(20004)
        val members = { room("20004").getAsJsonArray("member_list").map { it.asJsonObject["id"].asString } }
        val seat = { roomViews().filterIsInstance<PublicLiveMicItemView>()[1] }
        // Waits until seat 1's view is bound to Mei before clicking her avatar.
        assertTrue(waitFor { seat().getBindData()?.id == "10002" })
        seat().mPublicLiveMicAvatarView!!.performClick()
        kickFromCard(activity.supportFragmentManager)
        assertTrue(waitFor { members() == listOf("10001") })
        // The request count before leaving, so the quit request can be seen by its increase.
        val asked = Backend.requestCount()
        Router.navigate("/force/quit/room") // the leader leaves: its quit_room asked
        assertTrue(waitFor { Backend.requestCount() > asked && !shown(PublicLiveFragment::class.java) })
        // Leaving changes neither the members nor Lin's place on seat 0.
        assertEquals(listOf("10001"), members())
        assertEquals("10001", room("20004").getAsJsonArray("mic_areas")[0].asJsonObject["uid"].asString)
    }

    /** Lin, who already leads room 20002, creates a family through the create page and enters its room 20004 from the square. */
    private fun enterTheNewFamilysRoom() {
        start()
        createPage("未加入其他家族  已达成").performClick()
        assertTrue(waitFor { ShadowToast.showedToast("家族创建成功") })
        pageShows(Router.navigate("/jh/family/square"), "Lin家族")
        click("进入家族")
        assertTrue(waitFor { shown(PublicLiveFragment::class.java) && topBar().tvRoomTitle.text.toString() == "Lin家族" })
    }

    @Test
    fun theLeaderOfANewFamilysRoomLocksAFreeSeatFromItsMenu() {
        enterTheNewFamilysRoom()
        val seat = { roomViews().filterIsInstance<PublicLiveMicItemView>()[1] }
        assertTrue(waitFor { seat().isShown })
        seat().mPublicLiveMicAvatarView!!.performClick()
        click("锁麦")
        // The lock writes state 2 to seat index 1.
        assertTrue(waitFor { room("20004").getAsJsonArray("mic_areas")[1].asJsonObject["state"].asInt == 2 })
    }

    @Test
    fun theLeaderRenamesTheNewFamilysRoomFromTheTopBarAndNotTheRoomHeLeadsFirst() {
        enterTheNewFamilysRoom()
        // The title of Lin's first room is read before the edit, so it can be checked as unchanged
        // afterwards.
        val own = room("20002")["title_theme"].asString
        topBar().ivManage.performClick()
        assertTrue(waitFor { shown(PublicLiveEditRoomInfoDialog::class.java) })
        val edit = fragments(activity.supportFragmentManager).filterIsInstance<PublicLiveEditRoomInfoDialog>().last().mBinding!!
        edit.etRoomName.setText("Lin的歌房")
        edit.btnSave.performClick()
        assertTrue(waitFor { topBar().tvRoomTitle.text.toString() == "Lin的歌房" })
        assertEquals("Lin的歌房", room("20004")["title_theme"].asString)
        assertEquals(own, room("20002")["title_theme"].asString)
    }

    @Test
    fun theLeaderOfANewFamilysRoomMutesItsChatHidesItsIdAndPicksItsBackgroundAndTableInItsSettings() {
        enterTheNewFamilysRoom()
        // deepCopy keeps a snapshot that later edits to the store cannot change.
        val own = roomConfig("20002").deepCopy()
        Router.navigate("/public/live/own_room_setting")
        // Finds the view of the last fragment of the given type that is not being removed.
        val page = { type: Class<*> -> fragments(activity.supportFragmentManager).last { type.isInstance(it) && !it.isRemoving }.requireView() }
        val settings = { page(PublicLiveOwnRoomSettingFragment::class.java) }
        assertTrue(waitFor { shown(PublicLiveOwnRoomSettingFragment::class.java) && settings().findViewById<View>(R.id.switch_mute_chat).isShown && !settings().findViewById<View>(R.id.layout_mute_chat_lock).isShown }) // the room's settings are in
        // No settings row shows the "Lv.0 可解锁" lock text.
        assertFalse(views(settings()).any { it.isShown && (it as? TextView)?.text?.toString() == "Lv.0 可解锁" }) // no row shows a lock
        tap(settings().findViewById(R.id.switch_mute_chat))
        assertTrue(waitFor { roomConfig("20004")["is_chat_muted"].asBoolean })
        tap(settings().findViewById(R.id.switch_hide_id))
        assertTrue(waitFor { roomConfig("20004")["is_hidden"].asBoolean })
        tap(settings().findViewById(R.id.layout_background))
        assertTrue(waitFor { shown(PublicLiveOwnRoomBackgroudSettingFragment::class.java) })
        clickRow(page(PublicLiveOwnRoomBackgroudSettingFragment::class.java), "背景2")
        // Waits for 使用中 on the given page, which marks the picked entry once the server has
        // answered.
        val inUse = { type: Class<*> -> waitFor { views(page(type)).any { (it as? TextView)?.text == "使用中" } } } // the picked one, answered
        assertTrue(inUse(PublicLiveOwnRoomBackgroudSettingFragment::class.java))
        // Back returns to the settings page for the table decoration row.
        activity.onBackPressedDispatcher.onBackPressed()
        tap(settings().findViewById(R.id.layout_table_decoration))
        assertTrue(waitFor { shown(PublicLiveOwnRoomTableGameBackgroundSettingFragment::class.java) })
        clickRow(page(PublicLiveOwnRoomTableGameBackgroundSettingFragment::class.java), "装扮2")
        assertTrue(inUse(PublicLiveOwnRoomTableGameBackgroundSettingFragment::class.java))
        // Picking 背景2 and 装扮2 stores both ids as 2.
        assertEquals(listOf(2, 2), listOf("bg_id", "table_decoration_id").map { roomConfig("20004")[it].asInt })
        // JsonElement equality compares the whole structure, so 20002's config must be untouched.
        assertEquals(own, roomConfig("20002"))
    }

    @Test
    fun aFamilyMemberIsShownTheUnmetConditionAndCannotCreate() {
        leadFamily()
        start()
        assertFalse(createPage("未加入其他家族  未达成").isEnabled) // a tap on it sends nothing
    }

    /** Runs [block] in Mei's fishing room 20004 mid-game (the user reels, Mei casts), the wss channel connected. */
    private fun inFishingRoom(block: () -> Unit) {
        // Seeds Mei's fishing room 20004 with Mei on seat 1 and seats 2 and 3 free.
        Backend.store().get("v1/room_intimate/join_room").asJsonObject.add("20004", Backend.json(
            """{"id": "20004", "room_type": 20001, "mode": 24, "show_type": 28, "status": 1, "title_theme": "Mei's fishing room",
                "ext": {"leader": {"id": "10002", "nickname": "Mei"}}, "member_list": [{"id": "10002", "nickname": "Mei", "mic_state": 1}],
                "mic_areas": [{"mic_num": 1, "uid": "10002", "state": 1}, {"mic_num": 2, "uid": "", "state": 0}, {"mic_num": 3, "uid": "", "state": 0}]}"""))
        // The game state has Lin as reeler and Mei as caster, in the cast phase.
        Backend.store().put("live/v1/jh_fishing/room_state", """{"20004": {"ver": 3, "room_id": 20004, "phase": "cast", "reeler_id": 10001, "caster_id": 10002}}""")
        start()
        // The channel is opened before the block and destroyed in finally, even when the block
        // fails.
        val wss = wss()
        try {
            // the home's fishing entry enters the recommended fishing room
            views(activity.window.decorView).filterIsInstance<UiKitBottomNavigationBar>().single().getChildAt(1).performClick()
            assertTrue(waitFor { activity.findViewById<View>(R.id.fishing_entry)?.isShown == true })
            activity.findViewById<View>(R.id.fishing_entry).performClick()
            assertTrue(waitFor { shown(PublicLiveFragment::class.java) })
            // The block runs only once the snapshot has loaded, with Lin as reeler stored as the
            // Long 10001.
            assertTrue(waitFor { FishingSnapshotStore.snapshot?.reeler_id == 10001L })
            block()
        } finally {
            Router.navigate("/force/quit/room")
            wss.destroy()
        }
    }

    @Test
    fun aFishingRoomTellsTheReelerThatThePeerLeftMidGame() = inFishingRoom {
        // The peer-abort push names Mei as the member who left.
        Backend.wssSend("""{"msgType": "jh_fishing_peer_abort", "data": {"abort_member_id": 10002, "reason": "peer_abort"}}""")
        waitShows("对方离开")
    }

    @Test
    fun aFishingPenaltyWithABanTellsTheMemberUntilWhenFishingIsBarred() = inFishingRoom {
        Backend.wssSend("""{"msgType": "jh_fishing_penalty", "data": {"day_abort_cnt": 3, "ban_until_ms": 4102444800000}}""")
        // Only the text's prefix is checked, so the time in the rest of the line is not asserted.
        assertTrue(waitFor { screen().any { it is TextView && it.isShown && it.text.startsWith("上一场垂钓游戏你中途退出，限制30分钟") } })
    }

    @Test
    fun aMemberWithoutAFishingTicketIsShownHowToGetOneInsteadOfTheSeat() = inFishingRoom {
        Backend.store().put("v1/activity/jh_fishing/ticket_source_tips", """{"sources": [{"source": "sign", "title": "每日签到", "count": 1}]}""")
        // The audio permission is granted first, so the seat invite goes on to the ticket check.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // The invite arrives as a mic_invite event naming seat 2.
        EventBus.post(EventMessage("mic_invite", DranoLorMember().apply { id = "10002"; nickname = "Mei"; request_id = 1; mic_num = 2 }))
        click("Mei邀请你上2号麦，接受")
        waitShows("每日签到")
        click("签到")
        assertTrue(waitFor { shown(JhFamilyTaskSignDialog::class.java) })
    }

    /** Mei's KTV party room 20030 (seat 1 Mei, seat 2 free), with its ordered songs [songs] in the stand-in. */
    private fun ktvRoom(songs: String = "[]") {
        Backend.store().get("v1/room_intimate/join_room").asJsonObject.add("20030", Backend.json(
            """{"id": "20030", "room_type": 20001, "mode": 30, "show_type": 10, "status": 1, "title_theme": "Mei's KTV",
                "ext": {"leader": {"id": "10002", "nickname": "Mei"}}, "member_list": [{"id": "10002", "nickname": "Mei", "mic_state": 1}],
                "mic_areas": [{"mic_num": 1, "uid": "10002", "state": 1}, {"mic_num": 2, "uid": "", "state": 0}]}"""))
        // The ordered songs are keyed by room id; the default is an empty list.
        Backend.store().put("live/v1/ktv/order_list", """{"20030": {"list": $songs}}""")
    }

    @Test
    fun theKtvPanelOfAKtvRoomShowsTheSongBeingSungAndTheOrderedCount() {
        ktvRoom("""[{"song_id": "s1", "song_name": "晴天", "song_status": 1, "unique_id": "1"},
                    {"song_id": "s2", "song_name": "稻香", "song_status": 0, "unique_id": "2"}]""")
        start()
        try {
            join(20030)
            // The song with song_status 1 is named, and the count covers both ordered songs.
            waitShows("晴天  已点2首")
        } finally {
            Router.navigate("/force/quit/room")
        }
    }

    @Test
    fun aMemberJoinsTheChorusOfAKtvRoomOnItsFreeSeat() {
        ktvRoom()
        start()
        try {
            join(20030)
            click("加入合唱")
            // Joining the chorus asks for the free seat, mic_num 2, which is sent as a string.
            assertTrue(waitFor { Backend.store().lastSent("v1/room_intimate/mic_apply")?.get("mic_num")?.asString == "2" })
        } finally {
            Router.navigate("/force/quit/room")
        }
    }

    @Test
    fun aPlayTogetherMatchTakesTheMemberIntoTheMatchedRoom() {
        start()
        try {
            withWss {
                Backend.wssSend("""{"msgType": "PLAY_TOGETHER_MATCH_JOIN_ROOM", "join_info": {"room_id": 20001}}""")
                // /get/room_id answers the room now joined, which must become the matched 20001.
                assertTrue(waitFor { Router.navigate("/get/room_id") == 20001 })
            }
        } finally {
            Router.navigate("/force/quit/room")
        }
    }

    @Test
    fun aFishingRankRewardArrivesAsItsDialog() {
        start()
        withWss {
            Backend.wssSend("""{"msgType": "RANK_REWARD_ARRIVED", "activity_type": 2, "rank": 3, "reward_count": 500}""")
            // The 500 in the push is shown in the dialog's text.
            waitShows("红钻 500")
        }
    }

    @Test
    fun theLeaderIsToldOfTheIntegralForAnInvitedMember() {
        start()
        Router.navigate("/leader/get/integral/dialog", "member_name" to "Mei", "integral" to 20)
        waitShows("Mei 已加入家族")
        waitShows("恭喜获得 20 积分")
        click("知道了")
        // 知道了 closes the integral dialog.
        assertTrue(waitFor { !shown(LeaderFamilyInviteGetIntegralDialog::class.java) })
    }

    @Test
    fun theFamilySquareListsTheFamiliesAndAppliesToOne() {
        start()
        val page = Router.navigate("/family/square")
        pageShows(page, "Mei's family")
        views((page as Fragment).requireView()).first { it is TextView && it.text == "申请加入" }.performClick()
        // The application is recorded as Lin's id alone.
        assertTrue(waitFor { ids("20000", "apply_list") == listOf("10001") })
    }

    @Test
    fun aMemberJoinsFromTheFamilysHomePage() {
        start()
        Router.navigate("/self/create/family/info", "room_id" to "20000")
        waitShows("ID:20000")
        click("立即加入")
        assertTrue(waitFor { ids("20000", "apply_list") == listOf("10001") })
        // After the apply, the page's button reads 已申请.
        waitShows("已申请")
    }

    @Test
    fun aDoubleFishingSuccessShowsTheCoinsWonTogether() {
        start()
        withWss {
            Backend.wssSend("""{"msgType": "JH_FISHING_DOUBLE", "data": {"jh_fishing_double": {"fish_coin": 1200,
                "self": {"member_id": 10001, "nickname": "Lin"}, "peer": {"member_id": 10002, "nickname": "Mei"}}}}""")
            // The 1200 coins are shown with a grouping comma, as "1,200".
            waitShows("1,200")
            waitShows("Mei")
        }
    }
}
