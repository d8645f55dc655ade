/*
 * Drives game, match, red packet, skill, rank, report, appeal, interest card, web page and native
 * game screens of a signed-in MainActivity under Robolectric. Each test reaches a screen by a
 * Router path, a deep link or a click, then checks the entries that Backend's store holds or has
 * been sent. Screens are found by filtering fragments() and views() over the activity's fragment
 * manager and window, and every UI wait goes through waitFor. Tests that need the activity must
 * assign `activity` before calling shown, open or label. After each test, leaveAndReset quits any
 * room, resets Backend and drops the game SDK's cached components, so the next test starts clean.
 */
package jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.session2.MemberSession
import com.cydanix.MainActivity
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.match.FindCpMatchingFragment
import com.cydanix.dranolor.dranolor_api.restaurant.ui.JhRestaurantHubFragment
import com.cydanix.feature.appeal.AppealFragment
import com.cydanix.feature.report.ReportCenterFragment
import com.cydanix.home.MainFragment
import com.cyrerex.fragment.JhZdzFragment
import com.cyrerex.sign.JhFamilyTaskSignDialog
import com.daltavia.business.moment.gamemall.GameRoomFragment
import com.daltavia.business.moment.gamemall.GameRoomListBaseFragment
import com.daltavia.business.moment.gamemall.adapter.GameRoomListStyleCommonAdapter
import com.daltavia.core.uikit.component.UiKitTextHintDialogFragment
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.fennevik.rank_list.adapter.CpRankListAdapter
import com.fennevik.rank_list.fragment.CpRankListFragment
import com.fennevik.skill.adapter.SkillListAdapter
import com.fennevik.skill.fragment.SkillListFragment
import com.mltech.cyrerex.R
import com.quararo.game.game_redpackage.ui.MyRedPackageFragment
import com.quararo.game.game_redpackage.ui.adapter.RedPackageWithdrawListAdapter
import cyvanex.ConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import router.Router
import solmenia.RestaurantPreloader
import start.AppTestBase
import stubs.Backend

/**
 * The games and features jobs from the signed-in app: each is opened by its route or the view that leads to
 * it, and does its work against the backend stand-in (its store changes, or the page fills from it).
 */
@RunWith(RobolectricTestRunner::class)
class GamesFeaturesJobsTest : AppTestBase() {
    /**
     * Set by each UI test from startSignedIn or a recreate. The lifecycle tests at the end never
     * assign it. Reading it before assignment throws UninitializedPropertyAccessException, and
     * shown, open, label, gameWeb and gameUrl all read it.
     */
    private lateinit var activity: MainActivity

    /**
     * JUnit runs this after every test, including failed ones. Tests that change the remote config
     * still restore it themselves, because ConfigManager keeps its snapshot outside Backend.
     */
    @After
    fun leaveAndReset() {
        // Leaves whatever room a test joined, so the next test starts with no current room. This
        // runs even when the test joined none.
        Router.navigate("/force/quit/room")
        RestaurantPreloader.cancelPreload() // a device's MainActivity.onDestroy releases it; Robolectric destroys no test's activity
        // The store is reset only after the room is quit, so anything the quit records lands in
        // state that is then discarded.
        Backend.reset()
        newPlayLink()
    }

    /** The PlayLink SDK's components are made once a process, in its first Application's files: the next Application makes its own. */
    private fun newPlayLink() = storage.PlayLinkComponents::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    /**
     * Picks the last fragment of type T, in fragments() order, that is added and has a view. A
     * fragment that is detached, or whose view is gone, does not count. The result is null when no
     * such fragment exists.
     */
    private inline fun <reified T : Fragment> shown(): T? =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded && it.view != null }

    /**
     * Routes to the path and fails the test, with the path and the class name as the message,
     * unless a T is shown within waitFor. The second lookup cannot be null, because the wait has
     * just seen one.
     */
    private inline fun <reified T : Fragment> open(path: String, vararg params: Pair<String, Any?>): T {
        Router.navigate(path, *params)
        assertTrue("$path shows ${T::class.simpleName}", waitFor { shown<T>() != null })
        return shown<T>()!!
    }

    /**
     * The store entry for an endpoint path. The tests read it to see what a screen changed, and
     * some mutate it before a screen loads.
     */
    private fun data(path: String) = Backend.store().get(path)

    /**
     * The signed-in member's record in the store. The tests read rose_count and real_name_auth
     * from it, and one sets rose_count before a purchase.
     */
    private fun me() = Backend.store().me()

    /** The text [text] on the screen or in a dialog of the app, the last dialog first. */
    private fun label(text: String): TextView? {
        // Only dialog fragments whose dialog has a window are kept. mapNotNull drops the ones that
        // are not showing yet.
        val dialogs = fragments(activity.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }
        // The dialogs are reversed so that, when text repeats, the newest dialog wins over older
        // dialogs and over the activity window, which is searched last. This assumes fragments()
        // lists older fragments first.
        val roots = dialogs.reversed() + activity.window.decorView
        // The whole text must be equal, so a label such as "升级（20玫瑰）" must match its full-width
        // parentheses exactly. firstOrNull returns the first match in root order, depth first
        // within each root.
        return roots.flatMap { views(it) }.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
    }

    @Test
    fun theGameHallListsTheRoomsOfItsGameFromTheStandIn() {
        // Signs in and starts MainActivity. Every later lookup in this test goes through this
        // activity.
        activity = startSignedIn()
        val hall = open<GameRoomFragment>("/game_hall/main_page", "game_ty" to 1015)
        // Re-evaluated on every call, not stored, so a list fragment recreated after leaving a
        // room is still found. Only a visible one counts.
        val list = { fragments(activity.supportFragmentManager).filterIsInstance<GameRoomListBaseFragment>().firstOrNull { it.isVisible } }
        // Waits until the adapter holds both rooms of game 1015. Before that, the list or its
        // adapter may still be null.
        assertTrue(waitFor { list()?.mAdapter?.roomList?.size == 2 })
        // The rooms keep the order they have in the store: 20001, then 30002.
        assertEquals(listOf(20001, 30002), list()!!.mAdapter!!.roomList.map { it.room_id })
        // The hall's 退出 leaves it; its list's quick join shows its word (快速加入, a placeholder picture).
        assertEquals("退出", hall.requireView().findViewById<TextView>(R.id.btnEnter).text.toString())
        assertEquals(64, list()!!.requireView().findViewById<View>(R.id.randomEnterView).background.intrinsicWidth)
        // An empty seat of Mei's room, not in play, opens the room once the hall's seat is answered.
        val rooms = views(list()!!.requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single()
        (rooms.findViewHolderForAdapterPosition(0) as GameRoomListStyleCommonAdapter.GameRoomListViewHolder).binding.ivEmptySeat2.also { assertTrue(it.width > 0) }.performClick()
        // Checks both the room page and the current room id, so a page opened for some other room
        // would not pass.
        assertTrue(waitFor { shown<PublicLiveFragment>() != null && dranolor.state.DranoLorState.currentRoom?.id == "20001" })
        // The random join takes the first free seat of the game's rooms, kept in the hall, and opens its room.
        Router.navigate("/force/quit/room")
        // The random join is tried only once the previous room is left and the hall's list is
        // back.
        assertTrue(waitFor { dranolor.state.DranoLorState.currentRoom == null && list() != null })
        // A real click on the random-join view, not a route. The room it opens is chosen from the
        // game's room list.
        list()!!.requireView().findViewById<View>(R.id.randomEnterView).performClick()
        // The random join lands in 20001 again, the first room with a free seat.
        assertTrue(waitFor { shown<PublicLiveFragment>() != null && dranolor.state.DranoLorState.currentRoom?.id == "20001" })
        // Seat index 1 of room 20001 now holds member 10001, the signed-in member. That seat is
        // where the random join placed them.
        assertEquals("10001", data("v1/game/room_list/get")!!.asJsonObject["1015"].asJsonArray[0].asJsonObject["seats"].asJsonArray[1].asJsonObject["user_id"].asString)
    }

    @Test
    fun aCpMatchOpensTheMatchedRoomInPlaceOfTheMatchingPage() {
        // The CP match test needs the socket, so it runs inside withWss.
        activity = startSignedIn()
        withWss {
            open<FindCpMatchingFragment>("/find/cp/match")
            // A notify_match message for room 20001, pushed as raw bytes over the socket while the
            // matching page is open.
            Backend.wssSend("""{"type": "im", "msgType": "notify_match", "room": {"room_id": 20001}}""".toByteArray())
            // The match must replace the matching page with room 20001's live page.
            assertTrue(waitFor { shown<PublicLiveFragment>() != null && dranolor.state.DranoLorState.currentRoom?.id == "20001" })
        }
        // After the match, the matching page must not be in the back stack, so leaving the room
        // does not return to it.
        assertTrue(!app.navigation.DefaultNavigator.isInBackStack(null, FindCpMatchingFragment::class.java)) // not shown again on leaving the room
    }

    @Test
    fun aCpMatchAfterTheAppCameBackJoinsTheRoomOnceAndLeavesIt() {
        activity = startSignedIn()
        withWss {
            started!!.pause().stop().restart().resume() // to the background and back, the wss config's receiver on
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("cydanix://find/cp/match")))
            // The deep link must open the matching page before the match is sent, or the match
            // would arrive with no page to replace.
            assertTrue(waitFor { shown<FindCpMatchingFragment>() != null })
            Backend.wssSend("""{"type": "im", "msgType": "notify_match", "room": {"room_id": 20001}}""".toByteArray())
            assertTrue(waitFor { shown<PublicLiveFragment>() != null && dranolor.state.DranoLorState.currentRoom?.id == "20001" })
            // Exactly one join request. A second receiver registered after the restart would make
            // this 2.
            assertEquals(1, Backend.store().sent("v1/room_intimate/join_room").size)
            // The join names where it came from. After a match, that is the value matched_tryst2.
            assertEquals("matched_tryst2", Backend.store().sent("v1/room_intimate/join_room")[0].get("come_from")?.asString)
            // The room's page is all the page container holds: no view of the home (its tab bar) is left, not even a disappearing one.
            val pages = activity.findViewById<android.view.ViewGroup>(R.id.app_rooter_container)
            // Reads ViewGroup's private mDisappearingChildren by reflection. That list holds views
            // already removed but still animating out. It is null until the first such animation,
            // hence the nullable cast and orEmpty().
            val leaving = android.view.ViewGroup::class.java.getDeclaredField("mDisappearingChildren").apply { isAccessible = true }.get(pages) as List<*>?
            assertEquals(listOf(R.id.publicLiveRoot), (0 until pages.childCount).map { pages.getChildAt(it).id } + leaving.orEmpty().map { (it as View).id })
            // Quitting the room must show the home page again, with no live page and no current
            // room.
            Router.navigate("/force/quit/room")
            assertTrue(waitFor { shown<PublicLiveFragment>() == null && dranolor.state.DranoLorState.currentRoom == null && shown<MainFragment>() != null })
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as a device measures it
    fun theRemoteConfigChoosesTheGamesOfTheHall() {
        // Raising cfg to 7 makes the start fetch getcfg. Both entries are put before startSignedIn
        // so the first config load sees them.
        Backend.store().put("members/v1/config/version", """{"static":1,"cfg":7}""")
        // The lobby config lists a single game, 1018, with six seats. The hall builds its tabs
        // from this list.
        Backend.store().put("members/v1/getcfg", """{"version":"7","lobby_games_cfg_jh":{"games":[{"game_type":1018,"max_seats":6}]}}""")
        // Adds the rooms of game 1018 to the room list: one room with two seated members, one of
        // them with a long name used in the seat layout check.
        data("v1/game/room_list/get")!!.asJsonObject.add("1018", Backend.json("""[{"room_id":30003,"lobby_id":3,"game_type":1018,"status":1,"seats":[{"mic_index":0,"user_id":"10003","user_name":"星河联盟小月亮","user_sex":1},{"mic_index":1,"user_id":"10002","user_name":"Mei","user_sex":0}]}]"""))
        activity = startSignedIn()
        // The hall is opened only once config version 7 is in the snapshot. Opened earlier, it
        // would build its tabs from the seed config.
        assertTrue(waitFor { ConfigManager.configurationSnapshot.get()?.version == "7" })
        // No game_ty is passed, so the hall takes its games from the config alone.
        val hall = open<GameRoomFragment>("/game_hall/main_page")
        val tabs = listOf(R.id.ivTab1, R.id.ivTab2, R.id.ivTab3, R.id.ivTab4).map { hall.requireView().findViewById<View>(it).visibility }
        // One configured game gives exactly one visible tab. The other three are GONE and take no
        // space.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), tabs)
        assertTrue(hall.requireView().findViewById<android.widget.ImageView>(R.id.ivTab1).drawable.intrinsicWidth > 0) // its word
        // The room's six seats, Mei's and a long name among them, lie apart within the room's card, each name on one line.
        val row = { fragments(activity.supportFragmentManager).filterIsInstance<GameRoomListBaseFragment>().firstOrNull { it.isVisible }?.view?.findViewById<View>(R.id.layoutSeat6) }
        // The room card's sixth seat row must be on screen before any layout is measured.
        assertTrue(waitFor { row()?.isShown == true })
        val seats = listOf(R.id.layoutSeat1, R.id.layoutSeat2, R.id.layoutSeat3, R.id.layoutSeat4, R.id.layoutSeat5, R.id.layoutSeat6).map { box((row()!!.parent as View).findViewById(it)) }
        // Checks every pair with i < j once: six seats give 15 pairs, and no two boxes may
        // intersect.
        seats.forEachIndexed { i, a -> seats.drop(i + 1).forEach { b -> assertTrue("$a over $b", !android.graphics.Rect.intersects(a, b)) } }
        val card = row()!!.parent as View
        // All six boxes lie inside the card, and the long name in seat 1 stays on one line.
        assertTrue(seats.all { box(card).contains(it) } && card.findViewById<TextView>(R.id.tvSeatName1).lineCount == 1)
        // Resets Backend here so the reload below reads the seed's config, not version 7.
        Backend.reset()
        ConfigManager.reload() // back to the seed's config for the tests after
        // Waits for version 1 so the next test does not start on this test's snapshot.
        assertTrue(waitFor { ConfigManager.configurationSnapshot.get()?.version == "1" })
    }

    @Test
    fun aGameTypeIsInTheHallWhenALobbyGameMatchesIt() {
        activity = startSignedIn()
        // The check route returns a Boolean for whether the hall holds that game type.
        assertEquals(true, Router.navigate("/check/game_hall/game_type", "game_type" to 1010)) // 1011's match game
        // Game type 1 has no lobby game, so the check is false.
        assertEquals(false, Router.navigate("/check/game_hall/game_type", "game_type" to 1))
    }

    @Test
    fun aGameMatchJoinsTheRoomOfTheMemberWaitingInThePool() {
        activity = startSignedIn()
        // Member 10002 waits in room 20001 in pool "1", the pool of game type 1.
        Backend.store().put("live/v1/match/play_together/pool", """{"1":[{"member_id":"10002","room_id":20001}]}""")
        Router.navigate("/echo/goto/game/match", "game_ty" to 1, "scene" to "hall")
        // "/get/room_id" returns the current room id. Polling it shows when the match has joined
        // room 20001.
        assertTrue(waitFor { Router.navigate("/get/room_id") == 20001 })
        // The match takes the waiting member's entry out of pool "1", leaving it empty.
        assertEquals(0, data("live/v1/match/play_together/pool")!!.asJsonObject.getAsJsonArray("1").size())
    }

    @Test
    fun theMatchingScreensCancelLeavesThePool() {
        activity = startSignedIn()
        Router.navigate("/echo/goto/game/match", "game_ty" to 1, "scene" to "hall")
        // The cancel button shows only while the matching screen is up.
        assertTrue(waitFor { label("取消匹配") != null })
        // True while member 10001, the signed-in member, has an entry in pool "1".
        val waiting = { data("live/v1/match/play_together/pool")!!.asJsonObject.getAsJsonArray("1").any { it.asJsonObject.get("member_id").asString == "10001" } }
        // Starting the match puts the member into the pool, so cancelling has an entry to remove.
        assertTrue(waiting())
        label("取消匹配")!!.performClick()
        assertTrue(waitFor { !waiting() })
    }

    @Test
    fun aGameMatchRequestIgnoredRefusesTheRequester() {
        activity = startSignedIn()
        withWss {
            // A GAME_PLAYER_MATCH_REQUEST from member 10002 for game 1 in scene 7, sent as a
            // string rather than bytes.
            Backend.wssSend("""{"msgType": "GAME_PLAYER_MATCH_REQUEST", "member": {"id": "10002", "nickname": "Mei"},
                "game_info": {"game_ty": 1, "scene_id": 7}}""")
            assertTrue(waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
            // The negative button stands for ignoring the request.
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
            assertTrue(waitFor { Backend.store().sent("live/v1/activity/game_player/match_response").isNotEmpty() })
        }
        // single() also fails if the refusal was sent more than once.
        val sent = Backend.store().sent("live/v1/activity/game_player/match_response").single()
        // target_id is the requester and game_id carries the scene id 7, not game_ty 1. ope is "2"
        // for this refusal.
        assertEquals(listOf("10002", "7", "2"), listOf("target_id", "game_id", "ope").map { sent.get(it).asString })
    }

    /** The user's red packet page with the 10元 stage (1000) chosen, after [button] and the dialog's 确认. */
    private fun confirmStage2(button: (MyRedPackageFragment) -> View): MyRedPackageFragment {
        activity = startSignedIn()
        val page = open<MyRedPackageFragment>("/game/package/my_package")
        // The adapter must be the withdraw list adapter for selectedItem to be set.
        val adapter = page.mBinding!!.rvWithdrawList.adapter as RedPackageWithdrawListAdapter
        // Waits for both the list rows and the preview info, since the stage is looked up in the
        // info's cash_stage.
        assertTrue(waitFor { adapter.itemCount > 0 && page.mViewModel.redPackageInfo.value != null })
        // Sets the selection directly to stage 2 instead of tapping a row. first fails if the
        // preview has no such stage.
        adapter.selectedItem = page.mViewModel.redPackageInfo.value!!.cash_stage!!.first { it.stage_id == 2 }
        button(page).performClick()
        // The chosen button must open the hint dialog before its confirm label can be found.
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is UiKitTextHintDialogFragment && it.isAdded } })
        label("确认")!!.performClick()
        // The page is returned before the request finishes, so callers wait on its effects.
        return page
    }

    @Test
    fun aRedPackageStageIsExchangedForRoses() {
        val page = confirmStage2 { it.mBinding!!.layoutExchange }
        // The exchange request must reach the store before the page's figures are checked.
        assertTrue(waitFor { Backend.store().sent("cash_requests/v1/garden_red_packets/exchange").isNotEmpty() })
        // Stage 1000 is taken from the red packet in both tests, leaving red_packet at 4000.
        assertTrue(waitFor { page.mViewModel.redPackageInfo.value?.red_packet == 4000L })
        // An exchange turns the stage into roses: 100 + 1000 = 1100.
        assertEquals(1100L, me().get("rose_count").asLong)
    }

    @Test
    fun aRedPackageStageWithdrawnStaysCash() {
        val page = confirmStage2 { it.mBinding!!.tvWithdraw }
        // A withdrawal records the 1000 as cashed this month instead of exchanging it.
        assertTrue(waitFor { page.mViewModel.redPackageInfo.value?.month_cashed == 1000L })
        assertEquals(4000L, page.mViewModel.redPackageInfo.value!!.red_packet)
        // Roses stay at the 100 the member started with.
        assertEquals(100L, me().get("rose_count").asLong)
    }

    @Test
    fun anInviteStageLeadsToTheInvitationWithdrawPage() {
        activity = startSignedIn()
        // Marks stage index 1 as an invite stage before the page loads, so the preview the page
        // reads already carries the hint.
        data("cash_requests/v1/garden_red_packets/preview")!!.asJsonObject.getAsJsonArray("cash_stage")[1].asJsonObject.addProperty("stage_hint", "invite_new")
        val page = open<MyRedPackageFragment>("/game/package/my_package")
        // Only a visible invite button counts. The same view id may exist in other rows, hidden.
        val invite = { views(page.requireView()).firstOrNull { it.id == R.id.tvGotoInvite && it.visibility == View.VISIBLE } }
        assertTrue(waitFor { invite() != null })
        invite()!!.performClick()
        // Collects the last URL loaded by each WebView inside any fragment's view. Fragments with
        // no view add nothing.
        val web = { fragments(activity.supportFragmentManager).flatMap { f -> f.view?.let { views(it) } ?: emptyList() }
            .filterIsInstance<android.webkit.WebView>().mapNotNull { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl } }
        // Matches by path suffix only, so the base URL of the invitation page does not matter.
        assertTrue(waitFor { web().any { it.endsWith("/invitation/withdraw/index.html") } })
    }

    @Test
    fun theInviteShareSendsTheDownloadLinkToTheShareSheet() {
        activity = startSignedIn()
        Router.navigate("/game/package/invite_share", "title" to "邀请好友", "url" to "https://app.example/d") // as the invitation page asks
        // The share dialog's view, or null until the dialog is shown.
        val dialog = { shown<com.quararo.game.game_redpackage.ui.dialog.InviteNewShareDialog>()?.requireView() }
        assertTrue(waitFor { dialog() != null })
        dialog()!!.findViewById<View>(R.id.btn_share).performClick()
        // The share starts a chooser activity, which Robolectric records instead of launching.
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        // The chooser wraps the real send intent in EXTRA_INTENT, and the text is read from that
        // inner intent.
        val send = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("点击链接下载\nhttps://app.example/d\n"))
    }

    @Test
    fun theSignDialogSignsTodayOnce() {
        activity = startSignedIn()
        val dialog = open<JhFamilyTaskSignDialog>("/cyrerex/family/task/sign_dialog")
        // Sign task "1" of member 10001. Re-read on every call, so later values are seen.
        val task = { data("member-asset/v1/active_task_info")!!.asJsonObject.getAsJsonObject("10001").getAsJsonObject("1") }
        val claim = dialog.requireView().findViewById<View>(R.id.layout_claim_btn)
        // A condition that never holds: the call only lets time pass for waitFor's full wait so
        // the dialog can load, and its result is ignored.
        waitFor { false }
        claim.performClick()
        // After the claim, the task's status becomes 2 and its weekly count rises.
        assertTrue(waitFor { task().get("task_status").asInt == 2 })
        // Three sign-ins this week, counting today's.
        assertEquals(3, task().get("week_sign_times").asInt)
        waitFor { false }
        claim.performClick() // signed today: no second claim
        waitFor { false }
        // Both clicks together sent one sign-in request. The second click was refused before any
        // request was made.
        assertEquals(1, Backend.store().sent("member-asset/v1/daily_sign_in").size)
    }

    @Test
    fun theMiningEntryOfTheHomePageEntersTheRecommendedMiningRoom() {
        activity = startSignedIn()
        // The bottom bar's child at index 1 is the tab that shows JhZdzFragment.
        views(activity.window.decorView).filterIsInstance<UiKitBottomNavigationBar>().single().getChildAt(1).performClick()
        assertTrue(waitFor { shown<JhZdzFragment>() != null })
        shown<JhZdzFragment>()!!.requireView().findViewById<View>(R.id.mining_entry).performClick()
        // The mining entry joins room 20003, the recommended one.
        assertTrue(waitFor { Router.navigate("/get/room_id") == 20003 })
        // Up to three waits in a row, stopping at the first success, since any() short-circuits.
        // This gives game 900006's page three times waitFor's timeout to load.
        assertTrue((1..3).any { waitFor { gameUrl("900006") != null } })
        assertTrue(served(gameWeb("900006")!!).contains("<title>挖矿</title>")) // the preset bundle's page
    }

    @Test
    fun aMiningRoomWhoseGameIsNotInstalledDownloadsAndInstallsItsBundleWhenTheConfigTurnsUpdateOn() {
        newPlayLink() // an earlier test's, as the first test of this class may find it
        // The bundle's zip is served from Backend's base URL.
        val zip = stubs.Backend.baseUrl() + "games/web-mobile_1.0.17_17_20261106_1932.zip"
        // Config version 8 carries a version entry for game 900006: version code 17 with update
        // on, within an app version range.
        Backend.store().put("members/v1/config/version", """{"static":1,"cfg":8}""")
        Backend.store().put("members/v1/getcfg", """{"version":"8","jh_game_version_config_v3":{"900006":[{"versionName":"1.0.17",
            "versionCode":"17","downloadUrl":"$zip","appMinVersion":"3.0.000","appMaxVersion":"3.9.999","update":true}]}}""")
        activity = startSignedIn()
        // The room is joined only after config 8 is loaded, so the game sees the update entry.
        assertTrue(waitFor { ConfigManager.configurationSnapshot.get()?.version == "8" })
        // Joins mining room 20003 directly by route, not through the home page.
        Router.navigate("/live/join", "live_params" to com.cydanix.core.common.data.live.LiveParamsBean().apply { room_id = 20003; room_type = 20001 })
        // Installed means some index.html under files, whose path names game 900006 and version
        // code 17.
        val installed = { activity.filesDir.walk().any { it.name == "index.html" && it.path.contains("900006") && it.path.contains("_17") } }
        assertTrue((1..8).any { waitFor { installed() } }) // after the preset bundle's wait (15 s)
        // Resets Backend here and reloads, so the config snapshot returns to the seed's version 1
        // for later tests.
        Backend.reset()
        ConfigManager.reload()
        assertTrue(waitFor { ConfigManager.configurationSnapshot.get()?.version == "1" })
    }

    /** The WebView of the PlayLink game page of bundle [gameId], once one is shown, and the url it loaded. */
    private fun gameWeb(gameId: String) = fragments(activity.supportFragmentManager).filterIsInstance<com.telnolio.playlink.ui.fragment.GameFragment>()
        .mapNotNull { it.webView }.firstOrNull { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl?.contains("gameId=$gameId") == true }

    /**
     * The URL the bundle's page loaded, or null while no page for it is shown.
     */
    private fun gameUrl(gameId: String) = gameWeb(gameId)?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl }

    /** The page [web]'s client serves for the url it loaded. */
    private fun served(web: android.webkit.WebView): String {
        // A minimal main-frame GET for the URL the WebView last loaded, with no headers. It stands
        // in for the request the page itself would make.
        val index = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(org.robolectric.Shadows.shadowOf(web).lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The WebView's client answers the request with the page it serves. !! fails when the
        // client returns null for it. reader() decodes the bytes as UTF-8.
        return org.robolectric.Shadows.shadowOf(web).webViewClient.shouldInterceptRequest(web, index)!!.data.reader().readText()
    }

    /**
     * Joins a room by id through the live join route. The room type defaults to 20001.
     */
    private fun joinRoom(id: Int, roomType: Int = 20001) =
        Router.navigate("/live/join", "live_params" to com.cydanix.core.common.data.live.LiveParamsBean().apply { room_id = id; room_type = roomType })

    /** Enters the seed family's room 20000 as its restaurant (mode 31) until the restaurant game's page has loaded. */
    private fun enterTheRestaurant() {
        // Sets mode 31 on room 20000's join response before the start, so the join at 326 reads it
        // and opens the restaurant.
        Backend.store().get("v1/room_intimate/join_room").asJsonObject.getAsJsonObject("20000").addProperty("mode", 31)
        activity = startSignedIn()
        // Joins with room type 30001, not the default.
        joinRoom(20000, 30001)
        // Three waits for the restaurant game's page, bundle 900005.
        assertTrue((1..3).any { waitFor { gameUrl("900005") != null } })
    }

    /**
     * The helper's own assertions are this test.
     */
    @Test
    fun aRestaurantRoomLaysItsOverlayAndLoadsItsGameFromItsPresetBundle() = enterTheRestaurant()

    @Test
    fun theRestaurantHubsCookHandsTheActionToTheRestaurantGameAndReturnsToIt() {
        enterTheRestaurant()
        // Exactly one game page is shown, and its WebView is kept to check against later.
        val web = fragments(activity.supportFragmentManager).filterIsInstance<com.telnolio.playlink.ui.fragment.GameFragment>().single().webView!!
        // Opens the hub over the restaurant room for family 20000.
        Router.navigate("/jh_restaurant/hub", "family_id" to "20000", "family_name" to "Mei's family")
        assertTrue(waitFor { label("去做菜") != null })
        label("去做菜")!!.performClick()
        // This WebView's shadow is start.ScriptsWebView, which keeps the scripts the page was
        // given. The cast fails under any other shadow.
        val scripts = (org.robolectric.Shadows.shadowOf(web) as start.ScriptsWebView).scripts
        // The cook action reaches the game as a script naming jh_restaurant_hub_action and cook.
        assertTrue(waitFor { scripts.any { it.contains("'jh_restaurant_hub_action'") && it.contains("cook") } })
        // The hub closes and the same WebView instance is back inside the live page, not a new
        // one.
        assertTrue(waitFor { shown<JhRestaurantHubFragment>() == null && shown<PublicLiveFragment>()?.let { views(it.requireView()).contains(web) } == true })
    }

    @Test
    fun aFishingRoomLoadsItsGameFromItsPresetBundleAndItsLaunchLiftsTheRoomsCover() {
        // Mode 24 and show_type 28 on room 20001's join response make it a fishing room.
        Backend.store().get("v1/room_intimate/join_room").asJsonObject.getAsJsonObject("20001").apply { addProperty("mode", 24); addProperty("show_type", 28) }
        activity = startSignedIn()
        joinRoom(20001)
        // Three waits for bundle 900003's page.
        assertTrue((1..3).any { waitFor { gameUrl("900003") != null } })
        val web = gameWeb("900003")!!
        // single fails unless exactly one fishing overlay is on the window.
        val overlay = views(activity.window.decorView).single { it is com.cydanix.dranolor.dranolor_api.fishing.view.JhFishingGameOverlayView }
        val cover = overlay.findViewById<View>(R.id.fishing_game_fg)
        val loading = overlay.findViewById<TextView>(R.id.secondary_text)
        val pageLoading = (web.parent as View).findViewById<View>(R.id.tv_loading) // the game page's own 加载中...
        // Before the game launches, the cover, the overlay's loading text and the page's own
        // loading text all show.
        assertTrue(cover.isShown && loading.isShown && loading.text.startsWith("垂钓场加载中") && pageLoading.isShown)
        val seats = overlay.findViewById<View>(R.id.three_mic_container) // across the overlay, under its top bar
        // The seat row spans the overlay's full width and starts at or below the bottom of its top
        // bar.
        assertTrue(seats.width == overlay.width && seats.top >= overlay.findViewById<View>(R.id.top_bar).bottom)
        // the overlay's room top bar: Mei's room, and to a member who does not own it only the follow and the games
        val top = overlay.findViewById<com.cydanix.dranolor.dranolor_api.view.PublicLiveTopView>(R.id.live_top_view).mBinding!!
        // Room title and ID as the top bar shows them for room 20001.
        assertEquals(listOf("Mei's room", "ID:20001"), listOf(top.tvRoomTitle.text.toString(), top.tvRoomId.text.toString()))
        // Filters the top bar's views to those shown. Only follow and the game entry remain, in
        // this list's order.
        assertEquals(listOf(top.tvFollow, top.ivGameEntry), listOf(top.ivManage, top.tvFollow, top.viewChangeRoomType, top.ivChangeRoomType,
            top.ivFamily, top.tvApplyJoin, top.ivCpSpace, top.ivGameEntry, top.viewFamilyTask, top.viewHallEntry).filter { it.isShown })
        // The object the page's script calls as GameState, cast to the fragment's bridge so a
        // message can be posted as the page would post it.
        val page = org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("GameState") as com.telnolio.playlink.ui.fragment.GameFragment.WebCallbackGameStateBridge
        page.postMessage("""{"type":"PL_Launch","data":{}}""") // as the page's script does once the game runs
        // Launch hides all three loading layers, and the game's WebView is shown.
        assertTrue(waitFor { !cover.isShown && !loading.isShown && !pageLoading.isShown } && web.isShown)
    }

    @Test
    fun theReportCentreSendsTheChosenReasonToTheStandIn() {
        activity = startSignedIn()
        // Reporting user 10002 from the member info source.
        val page = open<ReportCenterFragment>("/feedback/report_center", "member_id" to "10002",
            "report_source" to "member_info", "report_content_category" to "report_user")
        // The reason list must hold its three rows before one is chosen.
        assertTrue(waitFor { page.mReportList.size == 3 })
        page.onItemSelected(1) // the reason row's click
        page.binding!!.etContent.setText("发广告")
        page.binding!!.submitButton.performClick()
        // The report reaches the store under v1/reports/sent.
        assertTrue(waitFor { data("v1/reports/sent") != null })
        // Exactly one report was sent.
        val report = data("v1/reports/sent")!!.asJsonArray.single().asJsonObject
        // Reason index 1 is sent as category "2".
        assertEquals("2", report.get("report[report_category]").asString)
        assertEquals("发广告", report.get("report[reason]").asString)
        assertEquals("10002", report.get("target_id").asString)
        // The success toast follows the stored report.
        assertTrue(waitFor { ShadowToast.showedToast("举报成功") })
    }

    @Test
    fun anAppealIsSentAndShowsItsSuccess() {
        activity = startSignedIn()
        val page = open<AppealFragment>("/appeal/main")
        page.binding!!.etReason.setText("账号被误封")
        page.binding!!.btnSubmit.performClick()
        // The success layout shows only after the appeal is accepted.
        assertTrue(waitFor { page.binding!!.layoutSuccess.visibility == View.VISIBLE })
        val appeal = data("v1/appeal/info")!!.asJsonObject
        // The stored appeal has status 1 and the entered reason as its content.
        assertEquals(1, appeal.get("appeal_status").asInt)
        assertEquals("账号被误封", appeal.get("content").asString)
    }

    /** Taps the skill [name] in the skill list (the row that takes the tap). */
    private fun tapSkill(name: String) {
        // Waits for the label first, since the list loads its rows later.
        assertTrue(waitFor { label(name) != null })
        // Walks up from the label through its View parents to the first one with a click listener.
        // It fails if no ancestor takes clicks.
        generateSequence<View>(label(name)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun anUpgradeShortOfRosesToastsTheServersText() {
        activity = startSignedIn()
        // Zero roses, so the 20-rose upgrade must be refused.
        me().addProperty("rose_count", 0)
        // Opens the upgrade preview of skill 1 directly.
        Router.navigate("/skill/upgrade/preview", "skill_id" to 1)
        assertTrue(waitFor { label("升级（20玫瑰）") != null })
        label("升级（20玫瑰）")!!.performClick()
        // The toast shows exactly the text the server returned for the refusal.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "玫瑰不足" })
    }

    @Test
    fun theSkillListShowsTheSkillsAndItsUpgradeDialogRaisesOne() {
        activity = startSignedIn()
        val page = open<SkillListFragment>("/skill/list")
        // The page's private adapter, read by reflection so the reloaded list can be checked.
        val adapter = SkillListFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(page) as SkillListAdapter
        tapSkill("心动光环")
        assertTrue(waitFor { label("升级（20玫瑰）") != null })
        // Buys the upgrade for 20 roses.
        label("升级（20玫瑰）")!!.performClick()
        // Member 10001's first skill in the store, re-read on every call.
        val skill = { data("member-asset/v1/skill/info")!!.asJsonObject.getAsJsonObject("10001").getAsJsonArray("skills")[0].asJsonObject }
        assertTrue(waitFor { skill().get("level").asInt == 2 })
        // 100 - 20 = 80 roses after the upgrade.
        assertEquals(80L, me().get("rose_count").asLong)
        assertTrue(waitFor { adapter.skills.firstOrNull { it.name == "心动光环" }?.level == 2 }) // the list reloads
        tapSkill("甜蜜告白") // locked below CP level 4: no upgrade is sold
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast().orEmpty().contains("CP等级4解锁") })
        // Still one upgrade request in total: the locked skill sent none.
        assertTrue(Backend.store().sent("member-asset/v1/skill/upgrade").size == 1)
    }

    @Test
    fun releasingASkillOnAMemberCostsItsRosesAndIsKept() {
        activity = startSignedIn()
        // Member 10001 releases a skill on member 10002.
        Router.navigate("/skill/release/preview", "member_id" to "10001", "target_id" to "10002", "target_nickname" to "Mei")
        assertTrue(waitFor { label("对Mei释放技能") != null })
        // The release dialog is the only one of its type.
        val dialog = fragments(activity.supportFragmentManager).filterIsInstance<com.fennevik.skill.dilaog.SkillReleaseDialog>().single()
        // The dialog's window holds exactly one RecyclerView: the skill list.
        val list = views(dialog.requireDialog().window!!.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single()
        assertTrue(waitFor { list.adapter!!.itemCount == 2 && list.childCount > 0 }) // a row fills the width: the first shows
        // Taps the first clickable view of the first row, which selects that skill.
        views(list.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        assertTrue(waitFor { label("释放心动光环（10玫瑰）") != null })
        label("释放心动光环（10玫瑰）")!!.performClick()
        // The release is kept as one entry in the store's release list.
        assertTrue(waitFor { data("member-asset/v1/skill/releases")?.asJsonArray?.size() == 1 })
        assertEquals("10002", data("member-asset/v1/skill/releases")!!.asJsonArray[0].asJsonObject.get("target_id").asString)
        // 100 - 10 = 90 roses after the release.
        assertEquals(90L, me().get("rose_count").asLong)
    }

    @Test
    fun theCpRankListRanksThePairsOfTheStandIn() {
        activity = startSignedIn()
        val page = open<CpRankListFragment>("/rank/list/cp/intimacy")
        // The page's root view is the RecyclerView itself.
        val adapter = (page.requireView() as androidx.recyclerview.widget.RecyclerView).adapter as CpRankListAdapter
        assertTrue(waitFor { adapter.itemCount > 0 })
        // The adapter's private rankItems, read by reflection. Its first item carries the header
        // data.
        val field = CpRankListAdapter::class.java.getDeclaredField("rankItems").apply { isAccessible = true }
        val header = (field.get(adapter) as List<*>).first() as com.fennevik.rank_list.bean.RankItemBean
        // The top pair's first user and added score come from the store's CP ranking.
        assertEquals("Lin", header.headerData!!.rank1!!.firstUser!!.nickname)
        assertEquals(120L, header.headerData!!.rank1!!.addingScore)
        assertTrue(waitFor { label("Lin&Mei") != null })
        (label("Lin&Mei")!!.parent as View).performClick() // the first pair opens its CP space
        // The CP space opens for the signed-in member 10001 with peer 10002. target_id is also
        // 10001 in the URL.
        assertTrue(waitFor { shown<com.daltavia.feature.webview.ui.WebViewFragment>()?.url?.contains("intimate_space/index.html?member_id=10001&target_id=10001&peer_id=10002") == true })
        assertEquals(emptyList<String>(), unrouted())
    }

    @Test
    fun aGameLoadTimeoutMadeWhileItsPageIsStoppedRunsOnceItStarts() {
        // A lifecycle owner that stays in CREATED, like a page that has been stopped.
        val page = object : androidx.lifecycle.LifecycleOwner {
            override val lifecycle = androidx.lifecycle.LifecycleRegistry(this).apply { currentState = androidx.lifecycle.Lifecycle.State.CREATED }
        }
        var timedOut: String? = null
        // The timer is made while the owner is below STARTED.
        com.telnolio.playlink.utils.LifecycleCountDownTimer(page.lifecycle, 2000L) { timedOut = it } // a load ending while the app is in the background
        // Moving to RESUMED is what lets the timer start.
        page.lifecycle.currentState = androidx.lifecycle.Lifecycle.State.RESUMED
        // Runs the main looper 3 s ahead, past the 2000 ms timeout.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // The callback receives the timeout message with the duration in ms.
        assertEquals("timeout after 2000ms", timedOut)
    }

    /** The interest card page of tag 5 in room 7, its one row tapped: the area picker is shown. */
    private fun interestCardAreaPicker(): altenia.ui.CreateAlteNiaFragment {
        activity = startSignedIn()
        // Tag 5 in room 7. The picker opens on the page returned by open.
        return openAreaPicker(open<altenia.ui.CreateAlteNiaFragment>("/create/interest/card", "tag_id" to "5", "room_id" to "7"))
    }

    private fun openAreaPicker(page: altenia.ui.CreateAlteNiaFragment): altenia.ui.CreateAlteNiaFragment {
        // The card's row list.
        val rows = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_card_rows)
        // The page for tag 5 shows one row.
        assertTrue(waitFor { rows.childCount == 1 })
        rows.getChildAt(0).performClick()
        // The area picker is a platform AlertDialog, tracked by ShadowAlertDialog.
        assertTrue(waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        return page
    }

    @Test
    fun anInterestCardSavesTheAreaPicked() {
        val page = interestCardAreaPicker()
        // Picks item 1 in the picker list.
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        page.requireView().findViewById<View>(R.id.tv_save).performClick()
        val info = { data("members/v1/interest_card/get")!!.asJsonObject.getAsJsonObject("10001").getAsJsonObject("card_info") }
        // The area is saved only after save is clicked.
        assertTrue(waitFor { info().has("fixed_area") })
        // Item 1's area name is stored as fixed_area.
        assertEquals("QQ区", info().get("fixed_area").asString)
    }

    @Test
    fun anInterestCardsAreaPickerOpenWhenTheActivityIsRecreatedClosesAndThePageStays() {
        interestCardAreaPicker()
        // After the recreate, activity points to the new instance, and every later lookup uses it.
        activity = started!!.recreate().get() // as a rotation does
        assertTrue(waitFor { shown<altenia.ui.CreateAlteNiaFragment>() != null })
        // The picker dialog does not come back with the recreated activity.
        assertTrue(fragments(activity.supportFragmentManager).none { it is com.cydanix.member.icard.dialog.ICardCreateAreaSelectDialog })
        // The page keeps its tag and room: picked again, the area is saved for room 7
        val page = openAreaPicker(shown<altenia.ui.CreateAlteNiaFragment>()!!)
        // Picks item 1 again in the newly opened picker.
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // Counts the edits before saving, so the wait below passes only on a new request.
        val saves = Backend.store().sent("members/v1/interest_card/edit").size
        page.requireView().findViewById<View>(R.id.tv_save).performClick()
        assertTrue(waitFor { Backend.store().sent("members/v1/interest_card/edit").size > saves })
        // The room id from the route survived recreation.
        assertEquals("7", Backend.store().lastSent("members/v1/interest_card/edit")!!.get("room_id")?.asString)
    }

    @Test
    fun theGardenOpensFullScreenWithItsGameAndLoading() {
        activity = startSignedIn()
        val page = open<com.cyrerex.fragment.garden.CyrerexGardenFullScreenGameFragment>("/cyrerex/garden/game", "member_id" to "10002")
        // The full-screen loading view shows under the page.
        assertTrue(waitFor { views(page.requireView()).any { it is com.quararo.game.game_common.view.FullScreenGardenGameLoadingView } })
        // The web game fragment is added as a child of the page.
        assertTrue(fragments(page.childFragmentManager).any { it is com.cyrerex.game.CyrerexGardenGameWebFragment && it.isAdded })
    }

    @Test
    fun theNativeGardenHandsItsEngineTheMembersAccessToken() {
        activity = startSignedIn()
        // The access token of the signed-in member.
        val token = app.auth.HttpClientManager.getAccessToken()
        // Must be non-empty, so two empty strings cannot pass the equality.
        assertTrue(token.isNotEmpty())
        assertEquals(token, com.cyrerex.game.CyrerexGardenGameNativeFragment.create().getUserInfo()["access_token"])
    }

    @Test
    fun theGamePageDestroysItsNativeSurfaceOnceWhenTheSurfaceGoesBeforeThePage() {
        // A Cocos game activity built and brought up on its own, without MainActivity.
        val page = org.robolectric.Robolectric.buildActivity(com.core.cocos.gamelib.GameSDKActivity::class.java).setup()
        // The game fragment is held by the platform fragmentManager, not the support one.
        val game = page.get().fragmentManager.fragments.filterIsInstance<com.core.cocos.gamelib.CocosSDKFragment2>().single()
        var destroyed = 0
        // Replaces the fragment's private mCocosActivity with a subclass that counts native
        // surface destroys.
        com.core.cocos.gamelib.CocosSDKFragment2::class.java.getDeclaredField("mCocosActivity").apply { isAccessible = true }
            .set(game, object : com.cocos.lib.CocosActivity(page.get()) { override fun onSurfaceDestroyedNative(handle: Long) { destroyed++ } })
        val surface = android.view.SurfaceView(page.get()).holder
        game.surfaceCreated(surface)
        // The surface is destroyed before the activity is.
        game.surfaceDestroyed(surface)
        // Destroying the activity must not destroy the surface a second time.
        page.pause().stop().destroy()
        assertEquals(1, destroyed)
    }

    @Test
    fun theGameLoaderObservesTheGameFragmentItsHostAlreadyHolds() {
        // A bare FragmentActivity hosts the fragment, with no app screens.
        val page = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val host = com.core.cocos.gamenative.ui.TTNativeGameFragment()
        // commitNow adds the host at once, so its view exists for the lines below.
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val container = host.requireView() as android.view.ViewGroup
        val held = com.core.cocos.gamelib.CocosSDKFragment()
        // The host already holds a Cocos fragment under this tag before loadGame is called.
        host.childFragmentManager.beginTransaction().add(container.id, held, "tt_game_cocos_fragment").commitNow()
        val seen = mutableListOf<androidx.lifecycle.Lifecycle.Event>()
        // A process-wide instance, so it is unloaded in finally.
        val loader = com.core.cocos.gamelib.TTGameLoader.getInstance()
        loader.loadGame(host, container, null, androidx.lifecycle.LifecycleEventObserver { _, event -> seen += event })
        try {
            assertTrue(waitFor { androidx.lifecycle.Lifecycle.Event.ON_CREATE in seen })
            // The loader reused the fragment under the tag rather than adding a second.
            assertTrue(host.childFragmentManager.fragments.single() === held)
        } finally {
            // Runs even when an assertion fails, so the shared loader does not keep this host.
            loader.unloadGame(host)
        }
    }

    @Test
    fun theWebPageAndDialogLoadALocalPageWithTheAppBridge() {
        activity = startSignedIn()
        // A help page served from Backend's base URL.
        val url = Backend.baseUrl() + "files/help.html"
        // The same URL is tried as a full page and as a dialog.
        for (path in listOf("/webview", "/webview_dialog")) {
            // Fragments shown before the route are excluded, so the first path's page is not found
            // again.
            val before = fragments(activity.supportFragmentManager).toSet()
            Router.navigate(path, "url" to url)
            // A dialog's WebView sits in its window's decor view, and a page's in its own view.
            val web = {
                fragments(activity.supportFragmentManager).filter { it !in before && it.view != null }
                    .flatMap { f -> views((f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView ?: f.requireView()) }
                    .filterIsInstance<android.webkit.WebView>().firstOrNull()
            }
            // The path is the message, so a failure names the route.
            assertTrue(path, waitFor { web()?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl } == url })
            // The page has the app's bridge registered as "android".
            assertTrue(path, org.robolectric.Shadows.shadowOf(web()!!).getJavascriptInterface("android") != null)
        }
    }

    @Test
    fun theGardenShowsItsPlayLinkGamePageFromTheInstalledBundle() {
        activity = startSignedIn()
        // Waits for member 10001 to be loaded before the page opens.
        assertTrue(waitFor { MemberSession.storage.member.member_id == "10001" }) // the game's config needs the member the start loads
        val page = open<com.cyrerex.fragment.garden.CyrerexGardenFullScreenGameFragment>("/cyrerex/garden/game", "member_id" to "10002")
        // The PlayLink GameFragment is a child of the garden page.
        val web = { fragments(page.childFragmentManager).filterIsInstance<com.telnolio.playlink.ui.fragment.GameFragment>().firstOrNull()?.webView }
        val loaded = { web()?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl } }
        // The installed garden bundle's URL, for game id 900002000002.
        assertTrue(waitFor { loaded()?.startsWith("http://downloaded-game/web-mobile/index.html?gameId=900002000002") == true })
        // The page served for that URL is the garden bundle's.
        assertTrue(served(web()!!).contains("<title>花园</title>"))
        assertEquals(View.VISIBLE, web()!!.visibility)
    }

    @Test
    fun theGamesRealNameCheckPassesTheMemberWithAValidIdNumber() {
        activity = startSignedIn()
        // Opened as a URL with query parameters, the way a game asks for the check.
        Router.openUrl("/game/auth/only?scene=game&source=1&error=") // as a game asks for it
        val dialog = { shown<com.daltavia.feature.auth.ui.IdentityAuthDialog>()?.requireView() }
        assertTrue(waitFor { dialog() != null })
        // Fills the name and ID fields by setting their text.
        dialog()!!.findViewById<TextView>(R.id.et_real_name).text = "林晓"
        dialog()!!.findViewById<TextView>(R.id.et_id_card_no).text = "11010519491231002X"
        dialog()!!.findViewById<View>(R.id.btn_submit).performClick()
        // The member's record is marked as real-name checked.
        assertTrue(waitFor { me().get("real_name_auth")?.asBoolean == true })
        assertTrue(waitFor { ShadowToast.showedToast("身份认证成功") })
    }

    /** The auth tip asked for twice at once shows once; closed, it shows again on the next ask. */
    @Test
    fun theAuthTipAskedForTwiceAtOnceShowsOnce() {
        // Signs in.
        activity = startSignedIn()
        // Every tip dialog currently held, re-read on every call.
        val tips = { fragments(activity.supportFragmentManager).filterIsInstance<com.daltavia.feature.auth.ui.GotoAuthTipDialog>() }
        // Two asks in a row, with nothing run between them.
        repeat(2) { Router.navigate("/new/auth/dialog", "error" to "") }
        aSecondPasses()
        // Only one tip is held after both asks.
        assertEquals(1, tips().size)
        // Closes the tip, allowing state loss.
        tips().single().dismissAllowingStateLoss()
        Router.navigate("/new/auth/dialog", "error" to "")
        aSecondPasses()
        // The next ask shows the tip again: one tip, not zero.
        assertEquals(1, tips().size)
    }
}
