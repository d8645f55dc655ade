/*
 * Exercises the voice room's features from start to finish under Robolectric. Each test reaches a
 * screen the way the app does: through Router.navigate routes, EventBus messages, taps on the room
 * page and its dialogs, or pushes sent over the stub's wss. It then checks both the UI and what
 * Backend.store() recorded. Many tests edit the seeded JSON records in place: rooms 20001, 20002
 * and 20003, members and config. Because later tests read the same store, they undo that edit in
 * finally, either directly or with Backend.reset(). Private helpers find the newest live fragment
 * of a type, read recorded request bodies, and drive the room's mode and play-way menus.
 */
package jobs

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import com.cydanix.member.common.view.MemberTitleBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.CreatePublicLiveFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveMemberActivityTabFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomBackgroudSettingFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomSettingFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomTableGameBackgroundSettingFragment
import com.cydanix.dranolor.dranolor_api.databinding.DialogLayoutAddPlaymateBinding
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveBottomWaysDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMemberDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTopMenuDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveEditRoomInfoDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveChangeRoomTypeDialog
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogSetPasswordBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogCreateRoomBinding
import com.daltavia.core.uikit.component.UiKitCommonDialogFragment
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicItemView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicContainer
import com.cydanix.dranolor.dranolor_api.ui.CpRoomBgManageFragment
import app.eventbus.EventBus
import app.session2.MemberSession
import event.EventMessage
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantEditFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantInfoFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantMessageListFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewProgressFragment
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCreateRoomDialog
import com.cydanix.dranolor.dranolor_api.music.MusicUpLoadFragment
import com.cydanix.dranolor.dranolor_api.music.MyMusicInfoFragment
import com.cydanix.dranolor.dranolor_api.music.MyMusicPlayMenuFragment
import com.cydanix.dranolor.dranolor_api.pk.ui.PKCreateFragment
import com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.PublicLiveSayhiSetting
import com.cydanix.dranolor.dranolor_api.service.LiveForegroundService
import com.cydanix.member.shitu.dialog.ApplyBaishiDialog
import com.cydanix.member.shitu.dialog.ApplyBeYourMasterDialog
import com.cydanix.member.shitu.dialog.ApplyShoutuDialog
import com.cydanix.member.shitu.dialog.ShituEstablishSuccessDialog
import com.cydanix.member.shitu.dialog.ShituTaskDetailDialog
import com.cydanix.member.shitu.databinding.DialogShituEstablishSuccessBinding
import com.cydanix.member.shitu.databinding.DialogShituTaskDetailBinding
import com.cydanix.member.shitu.databinding.DialogApplyBeYourMasterBinding
import com.cydanix.member.shitu.databinding.DialogShituApplyShoutuBinding
import com.cydanix.member.shitu.dialog.BecomeCaptainConDialog
import com.cydanix.member.shitu.dialog.FirstCompleteFleetDialog
import com.cydanix.member.shitu.databinding.DialogBecomeCaptainConBinding
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.dranolor.dranolor_api.pk.ui.PKSelectRoomListFragment
import com.daltavia.business.gift.api.giftwall.dialog.GiftWallSettingDialog
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import cyvanex.ConfigManager
import com.core.cocos.game_engine_misanix.ui.TTWebGameFragment
import router.Router
import start.LoadsSudMGP
import start.RoomTestBase
import stubs.Backend
import tech.sud.mgp.core.SudMGP

/** The voice room's jobs from the signed-in app, each as the app reaches it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomJobsTest : RoomTestBase() {
    /**
     * Takes the last fragment of [type] that is not being removed, so a dialog dismissed but still
     * held by the manager is skipped, and the most recently added instance wins. Returns null when
     * there is none.
     */
    private fun <T : Fragment> shown(type: Class<T>): T? =
        fragments(activity.supportFragmentManager).lastOrNull { type.isInstance(it) && !it.isRemoving }?.let(type::cast)

    /**
     * The request bodies the stub recorded for [path]; tests compare sizes before and after an
     * action, or read last() or single().
     */
    private fun sent(path: String): List<JsonObject> = Backend.store().sent(path)

    /** The owner picks [type] (三方房, 开黑房, …) in the room's mode menu. */
    private fun changeRoomType(type: String) {
        // Opens the mode menu by calling the top view directly, not by tapping. idle() comes
        // before the lookup so the dialog is added by then. The !! calls fail the test if the
        // page, its binding or the dialog is missing.
        roomPage()!!.mBinding!!.topView.changeRoomType()
        idle()
        clickRow(shown(PublicLiveChangeRoomTypeDialog::class.java)!!.requireView(), type)
    }

    /** The texts of the play-ways panel shown (none while it is not shown). */
    private fun playWayNames() = shown(PublicLiveBottomWaysDialog::class.java)?.view?.let { v -> views(v).mapNotNull { (it as? TextView)?.text?.toString() } }.orEmpty()

    /** The views of [dialog]'s window, for dialogs that build their own content. */
    private fun dialogViews(dialog: DialogFragment): List<View> = views((dialog.dialog as Dialog).window!!.decorView)

    /**
     * The seeded join_room record of room [id]. Tests edit it before a join, so that the app joins
     * the edited room, and restore it afterwards.
     */
    private fun seedRoom(id: String): JsonObject =
        Backend.store().get("v1/room_intimate/join_room")!!.asJsonObject.getAsJsonObject(id)

    /** The mining room's game, once shown, launches, which lifts its loading cover off the seats. */
    private fun launchMiningGame() {
        // Re-reads the fragments on each call, because the game fragment and its webView appear
        // only after the room page loads its game.
        val web = { fragments(activity.supportFragmentManager).filterIsInstance<com.telnolio.playlink.ui.fragment.GameFragment>().firstNotNullOfOrNull { it.webView } }
        // (1..3).any allows up to three waitFor rounds before the test fails, giving the webView
        // more time than a single wait.
        assertTrue((1..3).any { waitFor { web() != null } })
        (shadowOf(web()!!).getJavascriptInterface("GameState") as com.telnolio.playlink.ui.fragment.GameFragment.WebCallbackGameStateBridge).postMessage("""{"type":"PL_Launch","data":{}}""")
        // Once the launch message is handled, the page's loading_layout stops being shown and no
        // longer covers the seats.
        assertTrue(waitFor { !roomPage()!!.requireView().findViewById<View>(R.id.loading_layout).isShown })
    }

    /** The icon the input bar's 麦 shows. */
    private fun micIcon() = shadowOf(roomPage()!!.mBinding!!.inputView.findViewById<android.widget.ImageView>(R.id.fourthImageId).drawable).createdFromResId

    /** The user's mic_state on the stand-in's record of room 20001. */
    private fun micState() = seedRoom("20001").getAsJsonArray("member_list").map { it.asJsonObject }.first { it["id"].asString == "10001" }["mic_state"].asInt

    @Test
    fun creatingARoomNamesTheUsersRoomOnceAndEntersIt() {
        // The count is taken first, so the check below counts only the edits made by this test.
        val before = sent("v1/room_intimate/edit").size
        // The create route is given a params bean with n_type 1, room_type 20001 and a
        // self_create_home entry type, and it should show the create dialog.
        Router.navigate("/live/create", "live_params" to LiveParamsBean().apply { n_type = 1; room_type = 20001; enter_type = "self_create_home" })
        assertTrue(waitFor { shown(PublicLiveCreateRoomDialog::class.java) != null })
        val dialog = shown(PublicLiveCreateRoomDialog::class.java)!!
        val form = PublicLiveDialogCreateRoomBinding.bind(dialog.requireView())
        assertTrue(form.nameInput.isShown) // the name field is on the screen, whatever the cover row does
        "Marigold Harbor Nights".forEach { form.nameInput.text.insert(form.nameInput.selectionStart, it.toString()) } // typed key by key
        // Typing the 22 characters of "Marigold Harbor Nights" keeps only the first 15, "Marigold
        // Harbor", and the hint shows 15/15, so the field caps the name at 15 characters.
        assertEquals("Marigold Harbor" to "15/15", form.nameInput.text.toString() to form.hintText.text.toString())
        tap(form.coverImage); idle() // the clear icon beside the field
        "Lin's party".forEach { form.nameInput.text.insert(form.nameInput.selectionStart, it.toString()) }
        tap(form.confirmButton)
        assertTrue(waitFor { roomPage() != null })
        idle()
        // Exactly one edit was sent, carrying the name typed after clearing. Neither the cut-off
        // first name nor a second request reached the server.
        assertEquals(listOf("Lin's party"), sent("v1/room_intimate/edit").drop(before).map { it["title_theme"].asString })
        // The create flow enters room 20002, the room the seed holds for the signed-in member.
        assertEquals("20002", DranoLorState.currentRoom?.id)
        // The room-name route answers with the name just saved.
        assertEquals("Lin's party", Router.navigate("/get/room_name"))
        assertEquals(null, shown(PublicLiveCreateRoomDialog::class.java))
        assertTrue(waitFor { roomPage()!!.requireView().findViewById<View>(R.id.view_change_room_type).isShown }) // the play way's mode entry
    }

    @Test
    fun theCreatePageNamesTheUsersRoomAndEntersIt() {
        // The older create page, reached by its own route, names and enters the room just as the
        // dialog does.
        Router.navigate("/public/live/create_old")
        idle()
        val page = shown(CreatePublicLiveFragment::class.java)!!.requireView()
        page.findViewById<EditText>(R.id.et_name).setText("Lin's den")
        page.findViewById<View>(R.id.btn_create).performClick()
        assertTrue(waitFor { roomPage() != null })
        // Only the newest edit request is checked, so edits from earlier tests in the store do not
        // matter.
        assertEquals("Lin's den", sent("v1/room_intimate/edit").last()["title_theme"].asString)
        assertEquals("20002", DranoLorState.currentRoom?.id)
    }

    @Test
    fun theRoomPageIsTheRoomsViewAndTheOwnerLocksAFreeSeatFromItsMenu() {
        assertTrue(join(20002)) // the seed's record of the user as the room's owner (role 20)
        val page = roomPage()!!
        // The icon is checked right after the join, before any mic tap, so it must come from the
        // seat state that the join returned.
        assertEquals(R.drawable.public_mic_open, micIcon()) // her own mic, open on the server, from the first draw
        // The page itself is both the state's roomView and the room manager's chatView; both are
        // checked by identity, not by equality.
        assertSame(page, DranoLorState.roomView)
        assertSame(page, DranoLorState.roomManager?.chatView)
        // Seat 1's operation is called directly, with no member on it, which opens the bottom menu
        // of actions for a free seat.
        page.onMicOperate(1, null, null)
        idle()
        val menu = shown(UikitBottomMenuDialog::class.java)!!
        dialogViews(menu).filterIsInstance<TextView>().first { it.text == "锁麦" }.performClick()
        // The second mic_areas entry of the seeded room changes to state 2, the value the lock is
        // expected to write.
        assertTrue(waitFor { seedRoom("20002").getAsJsonArray("mic_areas")[1].asJsonObject["state"].asInt == 2 })
        // Exactly one lock request was sent: room 20002 with n_type 2.
        assertEquals(listOf("20002" to "2"), sent("v1/room_intimate/mic_lock").map { it["room_id"].asString to it["n_type"].asString })
        // The app's own room model also shows state 2 for mic 1, which proves the seats were
        // fetched again and not only changed on the screen.
        assertTrue(waitFor { DranoLorState.currentRoom?.getMicStateInfoByMicNim(1)?.state == 2 }) // the room's seats fetched again
    }

    @Test
    fun aSeatTakenThroughTheJoinMicRouteIsTheFirstUnlockedOneAndShowsOnThePageAndInTheMicState() {
        // The seat list is edited in place: the second entry is locked, and a free entry with
        // mic_num 2 is added as the third.
        val mics = seedRoom("20001").getAsJsonArray("mic_areas")
        mics[1].asJsonObject.addProperty("state", 2) // the first free seat is locked; seat 2 is free
        mics.add(Backend.json("""{"mic_num":2,"uid":"","state":0}"""))
        try {
            assertTrue(join(20001))
            // The mic-state route answers 1 while the member holds no seat; after taking a seat it
            // answers 4.
            assertEquals(1, Router.navigate("/live/mic/state"))
            Router.navigate("/live/join/mic_in_game")
            // The third seat view is bound to 10001, which means the locked second entry was
            // skipped and the appended free seat was taken.
            assertTrue(waitFor { views(roomPage()!!.requireView()).filterIsInstance<PublicLiveMicItemView>()[2].getBindData()?.id == "10001" })
            assertEquals(true, Router.navigate("/live/check/in/mic", "member_id" to "10001"))
            assertEquals(4, Router.navigate("/live/mic/state"))
            // The seat is left through the repository directly, not through the page, so the stub
            // frees it before the finally block runs.
            DranoLorMicRepository().exitMic("20001", null, null) // the seat is left free for the tests after
            assertTrue(waitFor { mics[2].asJsonObject["uid"].asString == "" })
        } finally {
            // Runs even when an assertion fails: the second entry is unlocked and the appended
            // seat removed, so later tests see the seed's seats.
            mics[1].asJsonObject.addProperty("state", 0)
            mics.remove(2)
        }
    }

    @Test
    fun aSeatedMembersFollowButtonFollowsThem() {
        assertTrue(join(20001))
        // A lambda rather than a value, because the seat views can be rebuilt while the room
        // loads.
        val follow = { views(roomPage()!!.requireView()).filterIsInstance<PublicLiveMicItemView>()[0].findViewById<View>(R.id.tv_attention) }
        assertTrue(waitFor { follow().visibility == View.VISIBLE })
        follow().performClick()
        // The button hides once the follow succeeds, so waiting for it to hide also waits for the
        // request's answer.
        assertTrue(waitFor { follow().visibility != View.VISIBLE })
        assertEquals("10002", sent("members/v1/relations/follow").last()["target_id"].asString)
        // Runs only when every assertion passed; it drops 10002 from the signed-in member's
        // follows so later tests start unfollowed.
        unfollow("10002")
    }

    /**
     * Removes [id] from member 10001's entry in the stub's _follows record; JsonObject.remove
     * returns null when the id is not there.
     */
    private fun unfollow(id: String) = (Backend.store().get("members/v1/_follows")!!.asJsonObject.getAsJsonObject("10001")).remove(id)

    @Test
    fun theTopBarsFollowFollowsTheRoomsOwner() {
        val room = seedRoom("20001")
        // The mode is set before joining, because the top bar's follow control depends on the
        // room's mode.
        room.addProperty("mode", 24) // follow shows in three-mic rooms
        val follow = { roomPage()!!.mBinding!!.topView.mBinding!!.tvFollow.text.toString() }
        try {
            assertTrue(join(20001))
            roomPage()!!.mBinding!!.topView.mBinding!!.tvFollow.performClick()
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "关注成功" })
            assertEquals("10002", sent("members/v1/relations/follow").last()["target_id"].asString)
            // Read right after the toast, with no wait, so the text must already have been redrawn
            // when the toast showed.
            assertEquals("已关注", follow()) // redrawn from the room's relation
            // Leaving and joining again checks that 已关注 comes from the join's answer, not from
            // state the page kept.
            leaveRoom()
            assertTrue(join(20001))
            assertEquals("已关注", follow()) // the join answers the owner followed
        } finally { room.addProperty("mode", 10); unfollow("10002") }
    }

    @Test
    fun theOwnerRenamesLocksAndChangesTheModeOfTheRoomFromTheTopBar() {
        // A deep copy is taken because the test changes the member list, a seat, the lock and the
        // mode; the finally block puts back the whole record at once.
        val seed = seedRoom("20002").deepCopy()
        seedRoom("20002").getAsJsonArray("member_list").add(Backend.json("""{"id":"10002","nickname":"Mei","mic_state":1}"""))
        // Seat 1 is given to 10002, so changing the mode later has a guest to move onto the new
        // mode's seats.
        seedRoom("20002").getAsJsonArray("mic_areas")[1].asJsonObject.addProperty("uid", "10002") // a guest on seat 1
        assertTrue(join(20002))
        val top = roomPage()!!.mBinding!!.topView.mBinding!!
        try {
            top.ivManage.performClick()
            idle()
            // The dialog is looked up again for each step, because shown() gives the newest live
            // instance.
            shown(PublicLiveEditRoomInfoDialog::class.java)!!.mBinding!!.etRoomName.setText("Lin's lounge")
            shown(PublicLiveEditRoomInfoDialog::class.java)!!.mBinding!!.btnSave.performClick()
            assertTrue(waitFor { top.tvRoomTitle.text == "Lin's lounge" })
            top.ivManage.performClick()
            idle()
            shown(PublicLiveEditRoomInfoDialog::class.java)!!.mBinding!!.switchLock.performClick()
            idle()
            // The password prompt is an AlertDialog with its own layout. The binding is made from
            // confirm_button's parent, because bind needs the layout's root and not the whole
            // decor view.
            val ask = PublicLiveDialogSetPasswordBinding.bind(views(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).first { it.id == R.id.confirm_button }.parent as View)
            ask.passwordInput.setText("2468")
            ask.confirmButton.performClick()
            assertTrue(waitFor { top.ivLock.visibility == View.VISIBLE })
            // The password typed into the prompt is the one sent with the lock request.
            assertEquals("2468", sent("v1/room_intimate/lock").last()["password"].asString)
            top.ivManage.performClick()
            idle()
            shown(PublicLiveEditRoomInfoDialog::class.java)!!.mBinding!!.switchLock.performClick() // unlocks
            // Both the lock icon and the stub's lock_state must change, so the unlock has to reach
            // the server and the screen.
            assertTrue(waitFor { top.ivLock.visibility != View.VISIBLE && !seedRoom("20002")["lock_state"].asBoolean })
            changeRoomType("三方房")
            assertTrue(waitFor { top.tvRoomType.text == "三方房" && top.tvRoomType.visibility == View.VISIBLE })
            // 三方房 is stored on the seeded room as mode 24.
            assertEquals(24, seedRoom("20002")["mode"].asInt)
            // The page's mic container is the only three-mic container in its view tree, so the
            // old mode's seats were replaced and not kept alongside.
            assertSame(roomPage()!!.mMicContainer, views(roomPage()!!.requireView()).filterIsInstance<PublicLiveThreeMicContainer>().single()) // the new mode's seats
            val three = (roomPage()!!.mMicContainer as PublicLiveThreeMicContainer).mBinding!!
            // The host seat shows the owner, and the guest who was on seat 1 now shows on the male
            // seat.
            assertTrue(waitFor { three.leaderNickname.text.toString() == "Lin" && three.maleNickname.text.toString() == "Mei" }) // the host, and the guest moved on
            val seats = listOf(R.id.leader_avatar, R.id.female_avatar, R.id.male_avatar).map { roomPage()!!.mMicContainer!!.findViewById<View>(it) }
            // Each seat has a height, and its globally visible rectangle is as tall as the seat
            // itself, so none is cut off by the screen or a parent.
            assertTrue(seats.all { it.height > 0 && android.graphics.Rect().also { r -> it.getGlobalVisibleRect(r) }.height() == it.height }) // host, female and male seats on the screen
            top.tvRoomTitle.performClick()
            idle()
            assertTrue(shown(PublicLiveTopMenuDialog::class.java) != null)
        } finally {
            Backend.store().get("v1/room_intimate/join_room")!!.asJsonObject.add("20002", seed)
            // Drops the password the lock stored; ?. covers a store with no _passwords record.
            Backend.store().get("v1/room_intimate/_passwords")?.asJsonObject?.remove("20002")
        }
    }

    @Test
    fun joinErrorsShowTheServersErrorAndALockedRoomAsksItsPassword() {
        // Room 29999 is not in the seed, so the join should end with the server's error shown as a
        // toast.
        Router.navigate("/live/join", "live_params" to LiveParamsBean().apply { room_id = 29999; room_type = 20001 })
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "房间已关闭" })
        Backend.store().put("v1/room_intimate/_passwords", """{"20001":"1357"}""")
        try {
            // With a password set for 20001, join() returns false, because the app asks for the
            // password instead of entering.
            assertTrue(!join(20001))
            val ask = ShadowAlertDialog.getLatestAlertDialog()
            views(ask.window!!.decorView).filterIsInstance<EditText>().first().setText("1357")
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertTrue(waitFor { roomPage() != null })
            // The password typed into the prompt is sent with the second join request.
            assertEquals("1357", sent("v1/room_intimate/join_room").last()["password"].asString)
        } finally {
            // An empty map removes every room password for later tests, not only this one.
            Backend.store().put("v1/room_intimate/_passwords", "{}")
        }
    }

    @Test
    fun aMembersRoomOpensFromTheirProfilesRoute() {
        // Member 10002's profile route should open the room that member is in, 20001.
        Router.navigate("/member/goto_live_room", "member_id" to "10002")
        assertTrue(waitFor { roomPage() != null })
        assertEquals("20001", DranoLorState.currentRoom?.id)
    }

    @Test
    fun theCreateChecksPopupSaysWhyNoRoomCanBeCreated() {
        // The pre-create check answers with a popup, so the create route must show its content
        // instead of the create dialog.
        Backend.store().put("v1/room_intimate/create_check", """{"popup":{"title":"暂不能开房","content":"今日开房次数已用完"}}""")
        try {
            Router.navigate("/live/create", "live_params" to LiveParamsBean().apply { n_type = 1; room_type = 20001 })
            // The text is searched for in the dialog's window, because the common dialog builds
            // its own content.
            assertTrue(waitFor { shown(UiKitCommonDialogFragment::class.java)?.dialog?.let { d -> views(d.window!!.decorView).any { (it as? TextView)?.text == "今日开房次数已用完" } } == true })
        } finally {
            // An empty object is put back so that later create checks pass without a popup.
            Backend.store().put("v1/room_intimate/create_check", "{}")
        }
    }

    @Test
    fun aGuestTakesAFreeSeatFromTheRoomPageAndLeavesItFromTheirCard() {
        assertTrue(join(20001))
        // A lambda, so each use takes the current second seat view after the page redraws.
        val seat = { views(roomPage()!!.requireView()).filterIsInstance<PublicLiveMicItemView>()[1].mPublicLiveMicAvatarView!! }
        // Tapping a free seat's avatar is expected to take it; the stub then records 10001 on the
        // second entry.
        seat().performClick()
        assertTrue(waitFor { seedRoom("20001").getAsJsonArray("mic_areas")[1].asJsonObject["uid"].asString == "10001" })
        // Both the stub's seat and the app's room model must show the member on a seat.
        assertTrue(waitFor { DranoLorState.currentRoom?.getMemberById("10001")?.isInMic() == true })
        val mic = roomPage()!!.mBinding!!.inputView.findViewById<View>(R.id.fourthImageId) // the input bar's 麦, on the same page
        assertEquals(View.VISIBLE, mic.visibility)
        aSecondPasses() // the page's fetches after the seat was taken come back
        assertEquals(R.drawable.public_mic_open, micIcon()) // a seat taken opens the mic
        mic.performClick()
        // takeLast(1) checks only the newest mic_switch request: room 20001 with type 0 (closed).
        assertTrue(waitFor { sent("v1/room_intimate/mic_switch").takeLast(1).map { it["room_id"].asString to it["type"].asString } == listOf("20001" to "0") }) // the mic closed
        // The stub's record of the member goes from mic_state 1 to 2 when closed.
        assertTrue(waitFor { micState() == 2 })
        assertEquals(R.drawable.public_host_micclosed, micIcon())
        aSecondPasses() // the answer comes back before the next tap
        mic.performClick()
        // The newest switch is type 1, and mic_state is back to 1.
        assertTrue(waitFor { sent("v1/room_intimate/mic_switch").takeLast(1).map { it["type"].asString } == listOf("1") && micState() == 1 }) // and opened again
        assertEquals(R.drawable.public_mic_open, micIcon())
        seat().performClick()
        // The card's main button is checked only once the member's reply has labelled it 下麦.
        assertTrue(waitFor { shown(PublicLiveMemberDialog::class.java)?.binding?.cydaNixButton?.text == "下麦" }) // labelled from the member's reply
        shown(PublicLiveMemberDialog::class.java)!!.binding!!.cydaNixButton.performClick()
        // The seat is freed in the stub, and the input bar's mic hides, once the member has left
        // the seat.
        assertTrue(waitFor { seedRoom("20001").getAsJsonArray("mic_areas")[1].asJsonObject["uid"].asString == "" && mic.visibility == View.GONE })
        // The last seat request of this test asked for mic 1 in room 20001.
        assertEquals(listOf("20001" to "1"), sent("v1/room_intimate/mic_apply").takeLast(1).map { it["room_id"].asString to it["mic_num"].asString })
    }

    @Test
    fun inTheMiningRoomTheOwnerIsOnTheHostSeatAndAGuestTakesTheFemaleAndASmallSeatFromThePage() {
        // Takes the uid on the seat whose mic_num is [mic]; null when the room has no such seat.
        val holder = { mic: Int -> seedRoom("20003").getAsJsonArray("mic_areas").map { it.asJsonObject }.firstOrNull { it["mic_num"].asInt == mic }?.get("uid")?.asString }
        try {
            assertTrue(join(20003))
            val three = (roomPage()!!.mMicContainer as PublicLiveThreeMicContainer).mBinding!!
            assertTrue(waitFor { three.leaderNickname.text.toString() == "Mei" && three.tvFemaleDesc.text.toString() == "点击上麦" })
            // Neither guest settings button shows to a guest, only to the room's owner.
            assertTrue(!(three.maleGuestSettingsButton.isShown || three.femaleGuestSettingsButton.isShown)) // the guest search's settings are the owner's
            // The game is launched first, because its loading cover lies over the seats until
            // then.
            launchMiningGame()
            tap(three.tvFemaleDesc)
            assertTrue(waitFor { holder(3) == "10001" })
            tap(three.smallMic4.mPublicLiveMicAvatarView!!) // 虚位以待
            assertTrue(waitFor { holder(4) == "10001" })
            // Exactly two seat requests were sent, for mic 3 and then mic 4; no other seat was
            // asked for.
            assertEquals(listOf("3", "4"), sent("v1/room_intimate/mic_apply").map { it["mic_num"].asString })
            // No 麦位不存在 toast, so both seat numbers existed in the room that was joined.
            assertTrue(!ShadowToast.showedToast("麦位不存在"))
        } finally {
            // Reset runs even on failure, because joining and taking seats changed room 20003's
            // record.
            Backend.reset()
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp") // a phone's height: the 设置 buttons lie under the seats, below a 470dp screen
    fun theOwnerOfTheMiningRoomOpensHerGreetingSettingsFromEitherGuestSeatsSettingsAndAddsAGreeting() {
        // The signed-in activity started for this test is taken through pause, stop and destroy
        // before another one starts.
        started!!.pause().stop().destroy() // Lin's home, started before each room test, ends
        // From here on, activity is the app signed in as 10002, the owner of room 20003.
        activity = startSignedIn("10002") // Mei, the mining room's owner
        val setting = { shown(PublicLiveSayhiSetting::class.java)?.view }
        try {
            assertTrue(join(20003))
            // A lambda, so each use reads the current page's binding and not a binding from before
            // the settings page covered it.
            val three = { (roomPage()!!.mMicContainer as PublicLiveThreeMicContainer).mBinding!! } // the page draws its views again on coming back
            launchMiningGame()
            // The male guest's settings button opens the greeting settings page.
            tap(three().maleGuestSettingsButton)
            assertTrue(waitFor { setting()?.isShown == true })
            addACustomGreetingForMen(setting()!!, "Welcome to the mine")
            tap(setting()!!.findViewById<MemberTitleBar>(R.id.title_bar).leftImg!!) // back to the room
            // Back in the room, the settings page is gone and the female guest's settings button
            // shows again.
            assertTrue(waitFor { setting() == null && three().femaleGuestSettingsButton.isShown })
            launchMiningGame() // the page drawn again loads its game again
            tap(three().femaleGuestSettingsButton)
            assertTrue(waitFor { setting()?.isShown == true })
        } finally {
            // Reset runs even on failure, because the activity change and the greeting touched the
            // shared store.
            Backend.reset()
        }
    }

    @Test
    fun theLeaderPutsASeatedGuestAndOneOffTheSeatsOutOfTheRoomFromTheirCards() {
        // Member 10003 is added to the stub first, so the card and the member list can load that
        // member.
        addMember("10003", "Yun")
        seedRoom("20002").getAsJsonArray("member_list").add(Backend.json("""{"id":"10002","nickname":"Mei","mic_state":1}"""))
        seedRoom("20002").getAsJsonArray("member_list").add(Backend.json("""{"id":"10003","nickname":"Yun"}"""))
        seedRoom("20002").getAsJsonArray("mic_areas")[1].asJsonObject.addProperty("uid", "10002") // Mei on seat 1, Yun off the seats
        try {
            assertTrue(join(20002))
            val top = roomPage()!!.mBinding!!.topView.mBinding!!
            val seat = { views(roomPage()!!.requireView()).filterIsInstance<PublicLiveMicItemView>()[1] }
            // Both the seated guest's binding and an audience count of 1 must be in place before
            // the card is opened.
            assertTrue(waitFor { seat().getBindData()?.id == "10002" && top.tvAudienceCount.text == "1" })
            seat().mPublicLiveMicAvatarView!!.performClick()
            kickFromCard(activity.supportFragmentManager)
            // The seat is freed and the member is gone from the app's room model, so the kick
            // reached both.
            assertTrue(waitFor { seat().getBindData() == null && DranoLorState.currentRoom?.getMemberById("10002") == null })
            // cancel() closes the card the way a tap beside it would, so the next card can open.
            shown(PublicLiveMemberDialog::class.java)!!.dialog!!.cancel() // the card closed, as a tap beside it does
            top.layoutAudience.performClick()
            idle()
            // The avatar is found from the nickname's parent row, because the name text is not the
            // view that opens the card.
            views(roomPage()!!.mBinding!!.memberListView).first { (it as? TextView)?.text == "Yun" }.let { (it.parent as View).findViewById<View>(R.id.avatarViewId) }.performClick()
            kickFromCard(activity.supportFragmentManager)
            // After both kicks, the app's member list holds only the signed-in member, and the
            // audience count hides.
            assertTrue(waitFor { DranoLorState.currentRoom?.member_list?.map { it.id } == listOf("10001") && top.tvAudienceCount.visibility == View.GONE })
            // The stub's record agrees: only 10001 is left in the room.
            assertEquals(listOf("10001"), seedRoom("20002").getAsJsonArray("member_list").map { it.asJsonObject["id"].asString })
        } finally {
            Backend.reset() // the seed's rooms and members for the tests after
        }
    }

    @Test
    fun anUnlockTheServerRefusesLeavesTheLockSwitchOn() {
        // The room starts locked, so the settings switch opens in the on state.
        seedRoom("20002").addProperty("lock_state", true)
        // Every lock request is answered with error 5001, so the unlock fails.
        Backend.post("v1/room_intimate/lock") { Backend.error(5001, "稍后再试") }
        try {
            assertTrue(join(20002))
            roomPage()!!.mBinding!!.topView.mBinding!!.ivManage.performClick()
            idle()
            val lock = shown(PublicLiveEditRoomInfoDialog::class.java)!!.mBinding!!.switchLock
            assertTrue(lock.isOpened)
            lock.performClick() // unlocks
            // The failure shows its own toast instead of the server's message.
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "解锁失败，请重试" })
            // The switch stays on and the room model stays locked, so the failed request changed
            // neither.
            assertTrue(lock.isOpened && DranoLorState.currentRoom?.lock_state == true)
        } finally {
            Backend.reset()
        }
    }

    @Test
    fun theLeaderMakesAMemberOffTheSeatsARoomManagerFromTheirCard() {
        addMember("10003", "Yun")
        seedRoom("20002").getAsJsonArray("member_list").add(Backend.json("""{"id":"10003","nickname":"Yun"}"""))
        // The member_role route is given a handler that returns null; the button is expected to
        // flip anyway.
        Backend.post("v1/room_intimate/member_role") { null }
        try {
            assertTrue(join(20002))
            val top = roomPage()!!.mBinding!!.topView.mBinding!!
            // The count of 1 is the one member off the seats; waiting for it means the member list
            // has loaded.
            assertTrue(waitFor { top.tvAudienceCount.text == "1" })
            top.layoutAudience.performClick()
            idle()
            views(roomPage()!!.mBinding!!.memberListView).first { (it as? TextView)?.text == "Yun" }.let { (it.parent as View).findViewById<View>(R.id.avatarViewId) }.performClick()
            val button = { shown(PublicLiveMemberDialog::class.java)?.binding?.managerButton }
            // The manager button must be shown and offer 设为房管 before it is tapped.
            assertTrue(waitFor { button()?.isShown == true && button()?.text == "设为房管" })
            button()!!.performClick()
            assertTrue(waitFor { button()?.text == "取消房管" })
            // One role request was sent: type 1 for target 10003.
            assertEquals(listOf("1" to "10003"), sent("v1/room_intimate/member_role").map { it["type"].asString to it["target"].asString })
        } finally {
            Backend.reset()
        }
    }

    @Test
    fun aGuestTryingToPutAnotherGuestOutIsRefusedAndNobodyLeaves() {
        addMember("10003", "Yun")
        seedRoom("20001").getAsJsonArray("member_list").add(Backend.json("""{"id":"10003","nickname":"Yun","mic_state":1}"""))
        // 10003 sits on the second seat, and the signed-in member is an ordinary guest.
        seedRoom("20001").getAsJsonArray("mic_areas")[1].asJsonObject.addProperty("uid", "10003")
        try {
            assertTrue(join(20001))
            val seat = { views(roomPage()!!.requireView()).filterIsInstance<PublicLiveMicItemView>()[1] }
            assertTrue(waitFor { seat().getBindData()?.id == "10003" })
            seat().mPublicLiveMicAvatarView!!.performClick()
            kickFromCard(activity.supportFragmentManager)
            // The server refuses with 无权限操作, and the app shows that as a toast.
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "无权限操作" })
            // The stub's member list keeps every member in the same order, so nobody left.
            assertEquals(listOf("10002", "10003", "10001"), seedRoom("20001").getAsJsonArray("member_list").map { it.asJsonObject["id"].asString })
            assertEquals("10003", seedRoom("20001").getAsJsonArray("mic_areas")[1].asJsonObject["uid"].asString)
        } finally {
            Backend.reset()
        }
    }

    @Test
    fun theRoomMinimisedFromItsTopMenuStaysJoinedAndItsPageOpensAgain() {
        assertTrue(join(20001))
        // The top menu is opened by posting its EventBus message, the same one the page listens
        // for.
        EventBus.post(EventMessage("top_menu"))
        idle()
        shown(PublicLiveTopMenuDialog::class.java)!!.requireView().findViewById<View>(R.id.ll_minimize).performClick()
        idle()
        // Minimising removes the room page from the activity.
        assertEquals(null, roomPage())
        // While minimised, the minimise route answers true.
        assertEquals(true, Router.navigate("/friend/live/minimize"))
        assertTrue(join(20001))
        assertEquals("20001", DranoLorState.currentRoom?.id)
        // Once the page is open again, the room is no longer minimised.
        assertEquals(false, Router.navigate("/friend/live/minimize"))
    }

    @Test
    fun theOwnersPlayWaysInHisTurnedRoomListTheServersGamesThisAppVersionRunsAndLeaveOutNewerOnes() {
        val games = Backend.store().get("members/v1/config/static")!!.asJsonObject.getAsJsonObject("live_game_config").getAsJsonArray("game_list")
        // A game needing version 3.2.0 is added for mode 20, the mode the owner switches to below.
        games.add(Backend.json("""{"game_id":"32","game_name":"Star chess","game_type":1,"show_room_mode":[20],"game_support_version":"3.2.0"}"""))
        // Snapshot taken before the mode change, so the finally block can put back the room's mode
        // and record.
        val seed = seedRoom("20002").deepCopy()
        try {
            assertTrue(join(20002))
            changeRoomType("开黑房")
            assertTrue(waitFor { DranoLorState.currentRoom?.mode == 20 })
            roomPage()!!.mBinding!!.inputView.findViewById<View>(R.id.sixthImageId).performClick()
            // The three seeded games show in the play-way panel.
            assertTrue(waitFor { listOf("你画我猜", "飞行棋", "谁是卧底").all { it in playWayNames() } })
            // The added game is left out of the panel.
            assertTrue("Star chess" !in playWayNames())
            // the same games, from the static config of the app's start, for the room's own game rules
            assertEquals(listOf("1001", "1002", "1003"), ConfigManager.getModuleConfigLive().get()?.live_game_config?.game_list?.map { it.game_id })
        } finally {
            // Removes the last game, the one added above, and restores room 20002 even if the test
            // failed.
            games.remove(games.size() - 1)
            Backend.store().get("v1/room_intimate/join_room")!!.asJsonObject.add("20002", seed)
        }
    }

    @Test
    fun theOwnerStartsAGameFromTheBlackRoomsPlayWaysWhereAGuestsTapIsRefused() {
        // The app and the stand-in as member id, before the room is left: leaving has the app fetch its member again.
        val signIn = { id: String -> Backend.store().signIn(id); MemberSession.saveUid(id) }
        // Opens the play-way panel from the input bar, waits until [name] is listed, then taps
        // that row.
        val tapGame = { name: String ->
            roomPage()!!.mBinding!!.inputView.findViewById<View>(R.id.sixthImageId).performClick()
            assertTrue(waitFor { name in playWayNames() })
            clickRow(shown(PublicLiveBottomWaysDialog::class.java)!!.requireView(), name)
        }
        try {
            assertTrue(join(20002))
            changeRoomType("开黑房")
            // The stub's record must show mode 20 before the member switch, because the later join
            // reads it.
            assertTrue(waitFor { seedRoom("20002")["mode"].asInt == 20 })
            signIn("10002") // Mei, the owner of her mode-20 room 20003 and a guest of Lin's room
            leaveRoom()
            assertTrue(join(20003))
            tapGame("你画我猜")
            // Exactly one game enter so far: room 20003 with game 1001.
            assertTrue(waitFor { sent("v1/game/enter").map { it["room_id"].asString to it["sud_game_id"].asString } == listOf("20003" to "1001") })
            // The owner's own room does not show the refusal toast.
            assertTrue(ShadowToast.getTextOfLatestToast() != "只有房主和管理员可以开启游戏")
            leaveRoom()
            assertTrue(join(20002))
            tapGame("你画我猜")
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "只有房主和管理员可以开启游戏" })
            // Still only one enter: the guest's tap in room 20002 sent nothing.
            assertEquals(1, sent("v1/game/enter").size)
            // The refused tap also leaves no sud_info on the room.
            assertTrue(!seedRoom("20002").getAsJsonObject("ext").has("sud_info"))
            signIn("10001")
            leaveRoom()
            assertTrue(join(20002))
            tapGame("谁是卧底")
            assertTrue(waitFor { DranoLorState.currentRoom?.isPlayingGame() == true })
            // The owner's tap adds the second enter, for room 20002 with game 1003.
            assertEquals(listOf("20003" to "1001", "20002" to "1003"), sent("v1/game/enter").map { it["room_id"].asString to it["sud_game_id"].asString })
            // The started game is stored on the room's ext, so a later join of room 20002 will
            // find it.
            assertEquals("1003:20002", seedRoom("20002").getAsJsonObject("ext").getAsJsonObject("sud_info").let { it["sud_game_id"].asString + ":" + it["room_id"].asString })
            assertEquals(View.GONE, roomPage()!!.mBinding!!.inputView.findViewById<View>(R.id.sixthImageId).visibility) // no second game while one is played
            // The game's web fragment is placed in the page's game area with game_id undercover.
            assertTrue(waitFor { (roomPage()!!.childFragmentManager.findFragmentById(R.id.gameBackgroundId) as? TTWebGameFragment)?.arguments?.getString("game_id") == "undercover" })
        } finally {
            signIn("10001")
            // The member is signed back in as 10001, and the seed restored, even when an assertion
            // fails.
            Backend.reset() // the seed's rooms for the tests after
        }
    }

    @Test
    fun aMarketRiskSettingTakesTheGamesOffTheRoomsPlayWaysOnceTheAppsCodeTagReachesIt() {
        awaitQuiet() // the start's own config fetches are answered: none lands after the reload's
        val config = Backend.store().get("members/v1/config/static")!!.asJsonObject.getAsJsonObject("live_game_config")
        // The seeded game list is kept, so finally can put the exact same element back.
        val seed = config["game_list"]
        // A single game, meant for mode 10, replaces the list, so the panel can show at most that
        // one game.
        config.add("game_list", JsonParser.parseString("""[{"game_id":"31","game_name":"Dice duel","game_type":1,"show_room_mode":[10],"game_support_version":"3.1.0"}]"""))
        // This app is com.mltech.cyrerex (code tag "cyrerex-3.1.101") with no CHANNEL in its manifest: channel market_guanwang.
        val static = Backend.store().get("members/v1/config/static")!!.asJsonObject
        // The risk setting turns games on for the market_guanwang channel with code tag
        // cyrerex-3.1.0.
        static.add("market_risk_config_cyrerex", JsonParser.parseString("""{"channel_settings":{"market_guanwang":{"code_tag":"cyrerex-3.1.0","game_enable":{"switch":true}}}}"""))
        try {
            ConfigManager.reload()
            // The wait is on the app's copy of the config, not on the stub's, so the reload must
            // finish before the join.
            assertTrue(waitFor { ConfigManager.getModuleConfigLive().get()?.market_risk_config_cyrerex != null })
            assertTrue(join(20001))
            roomPage()!!.mBinding!!.inputView.findViewById<View>(R.id.sixthImageId).performClick()
            val pager = { shown(PublicLiveBottomWaysDialog::class.java)?.view?.let { v -> views(v).filterIsInstance<ViewPager2>().firstOrNull() } }
            assertTrue(waitFor { pager()?.adapter != null })
            // The pager has no pages at all, so the game is left out and nothing else fills the
            // panel.
            assertEquals(0, pager()!!.adapter!!.itemCount) // no page: the game is left out (the seed's room shows no other play way)
        } finally {
            // Restores the list and removes the risk setting, then reloads and waits until the
            // app's config no longer has it.
            config.add("game_list", seed)
            static.remove("market_risk_config_cyrerex")
            ConfigManager.reload() // back to the seed's config for the tests after
            assertTrue(waitFor { ConfigManager.getModuleConfigLive().get()?.market_risk_config_cyrerex == null })
        }
    }

    @Test
    fun aRoomHoldingAMeshOrWebCentreGameShowsTheGamesPageInItsGameAreaWithTheOverlayOn() {
        val ext = seedRoom("20002").getAsJsonObject("ext")
        try {
            // Two rounds: game 1002 should show as ludo and 1003 as undercover in the same room.
            for ((game, id) in listOf(1002 to "ludo", 1003 to "undercover")) {
                // sud_info is replaced each round, so every join sees only that round's game.
                ext.add("sud_info", JsonParser.parseString("""{"sud_game_id":$game,"room_id":"20002"}"""))
                assertTrue(join(20002))
                val page = roomPage()!!
                val shown = { page.childFragmentManager.findFragmentById(R.id.gameBackgroundId) as? TTWebGameFragment }
                // Waits until the game fragment is added in the page's game area, not only
                // created.
                assertTrue(waitFor { shown()?.isAdded == true })
                assertEquals(id, shown()!!.requireArguments().getString("game_id"))
                assertEquals("20002", shown()!!.requireArguments().getString("room_id"))
                // The game overlay is shown above the page while a game is held.
                assertEquals(View.VISIBLE, page.mGameOverlayView?.visibility)
                // Leaving before the next round makes the second join build a fresh page for the
                // other game.
                leaveRoom()
            }
        } finally {
            // Removing sud_info leaves the room without a game for later tests.
            ext.remove("sud_info")
        }
    }

    @Test
    fun aRoomHoldingASudGameStartsItInTheSudEngine() {
        val ext = seedRoom("20002").getAsJsonObject("ext")
        ext.add("sud_info", JsonParser.parseString("""{"sud_game_id":1001,"room_id":"20002"}"""))
        // The shadow's record of loads is cleared first, so only this join's load is counted.
        val loads = Shadow.extract<LoadsSudMGP>(SudMGP).loads.apply { clear() }
        try {
            assertTrue(join(20002))
            // Checked without waiting, so the track log must already hold the loadGame call with
            // gameId=1001 when join returns.
            assertTrue(ShadowLog.getLogsForTag("track").any { "/common/game_action/sud/loadGame" in it.msg && "gameId=1001" in it.msg })
            // The load is expected to start with member 10001, room 20002, game 1001 and a code
            // beginning with 10001-.
            assertTrue(waitFor { loads.any { it.startsWith("10001 20002 1001 10001-") } }) // with the login code the stand-in made for the member
        } finally {
            ext.remove("sud_info")
        }
    }

    @Test
    fun theOwnerMutesTheRoomsChatAndPicksItsBackgroundInTheRoomSettings() {
        assertTrue(join(20002))
        Router.navigate("/public/live/own_room_setting")
        // Waits until the background name 背景1 shows, so the room's settings have loaded before the
        // switch is used.
        assertTrue(waitFor { shown(PublicLiveOwnRoomSettingFragment::class.java)?.view?.findViewById<TextView>(R.id.tv_background_name)?.text == "背景1" })
        val settings = shown(PublicLiveOwnRoomSettingFragment::class.java)!!.requireView()
        settings.findViewById<View>(R.id.switch_mute_chat).performClick()
        // The mute setting reaches the stub's room config as is_chat_muted true.
        assertTrue(waitFor { roomConfig("20002")["is_chat_muted"].asBoolean })
        settings.findViewById<View>(R.id.layout_background).performClick()
        assertTrue(waitFor { shown(PublicLiveOwnRoomBackgroudSettingFragment::class.java)?.view != null })
        clickRow(shown(PublicLiveOwnRoomBackgroudSettingFragment::class.java)!!.requireView(), "背景2")
        // Picking 背景2 stores bg_id 2 for the room.
        assertTrue(waitFor { roomConfig("20002")["bg_id"].asInt == 2 })
    }

    @Test
    fun theOwnerDressesTheGameTableFromTheRoomSettings() {
        assertTrue(join(20002))
        Router.navigate("/public/live/own_room_setting")
        // 未设置 means the table has no decoration before the test.
        assertTrue(waitFor { shown(PublicLiveOwnRoomSettingFragment::class.java)?.view?.findViewById<TextView>(R.id.tv_table_decoration_name)?.text == "未设置" })
        shown(PublicLiveOwnRoomSettingFragment::class.java)!!.requireView().findViewById<View>(R.id.layout_table_decoration).performClick()
        assertTrue(waitFor { shown(PublicLiveOwnRoomTableGameBackgroundSettingFragment::class.java)?.view != null })
        clickRow(shown(PublicLiveOwnRoomTableGameBackgroundSettingFragment::class.java)!!.requireView(), "装扮2")
        // Picking 装扮2 stores table_decoration_id 2.
        assertTrue(waitFor { roomConfig("20002")["table_decoration_id"].asInt == 2 })
    }

    @Test
    fun theOwnerOfACpRoomPutsAnOwnedBackgroundOnItFromTheTopMenu() {
        val room = seedRoom("20002")
        // Mode 50 is set only for the join and put back right after it in finally; the page keeps
        // the mode it joined with.
        room.addProperty("mode", 50) // a CP room
        try { assertTrue(join(20002)) } finally { room.addProperty("mode", 10) }
        EventBus.post(EventMessage("top_menu"))
        idle()
        shown(PublicLiveTopMenuDialog::class.java)!!.requireView().findViewById<View>(R.id.ll_room_bg_manage).performClick()
        // Waits until the owned background 星河 is listed before tapping it.
        assertTrue(waitFor { shown(CpRoomBgManageFragment::class.java)?.view?.let { v -> views(v).any { (it as? TextView)?.text == "星河" } } == true })
        clickRow(shown(CpRoomBgManageFragment::class.java)!!.requireView(), "星河")
        assertTrue(waitFor { sent("member-asset/v1/change_bg").isNotEmpty() })
        // Exactly one change request: room 20002 with item 7.
        assertEquals("20002" to "7", sent("member-asset/v1/change_bg").single().let { it["room_id"].asString to it["item_id"].asString })
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "背景已更换" })
    }

    @Test
    fun aRoomPkIsStartedAgainstALivingRoomPickedFromTheList() {
        assertTrue(join(20002))
        Router.navigate("/public/live/pk/create")
        idle()
        shown(PKCreateFragment::class.java)!!.requireView().findViewById<View>(R.id.tv_target).performClick()
        // Waits until the room list shows Mei's room before picking it.
        assertTrue(waitFor { shown(PKSelectRoomListFragment::class.java)?.view?.let { v -> views(v).any { (it as? TextView)?.text == "Mei's room" } } == true })
        clickRow(shown(PKSelectRoomListFragment::class.java)!!.requireView(), "Mei's room")
        idle()
        val create = shown(PKCreateFragment::class.java)!!.requireView()
        // After picking, the create page names the chosen room as its target.
        assertTrue(create.findViewById<TextView>(R.id.tv_target).text.contains("Mei's room"))
        create.findViewById<View>(R.id.btn_start).performClick()
        assertTrue(waitFor { sent("live/v1/family/pk_start").isNotEmpty() })
        // One PK start: room 20002 against room 20001, with time_duration 5.
        assertEquals(Triple("20002", "20001", "5"), sent("live/v1/family/pk_start").single().let { Triple(it["room_id"].asString, it["target_room_id"].asString, it["time_duration"].asString) })
        // The create page closes once the PK has started.
        assertTrue(waitFor { shown(PKCreateFragment::class.java) == null })
    }

    @Test
    fun aSongUploadedIntoANewSongMenuIsAddedToTheRoomsPlayList() {
        assertTrue(join(20002))
        Router.navigate("/public/my/musicMenu")
        idle()
        views(shown(MyMusicPlayMenuFragment::class.java)!!.requireView()).first { (it as? Button)?.text == "新建歌单" }.performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        // The first EditText in the new-menu prompt takes the menu's name.
        views(ask.window!!.decorView).filterIsInstance<EditText>().first().setText("Night songs")
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val menus = { views(shown(MyMusicPlayMenuFragment::class.java)!!.requireView()).filterIsInstance<ListView>().first() }
        // Waits until the menu list holds exactly the one new menu.
        assertTrue(waitFor { menus().adapter.count == 1 })
        // Clicks the first row through the ListView, with no row view.
        menus().performItemClick(null, 0, 0)
        idle()
        views(shown(MyMusicInfoFragment::class.java)!!.requireView()).first { (it as? Button)?.text == "上传音乐" }.performClick()
        idle()
        val upload = views(shown(MusicUpLoadFragment::class.java)!!.requireView())
        upload.filterIsInstance<EditText>()[0].setText("Moon river")
        upload.first { (it as? Button)?.text == "选择音乐文件" }.performClick()
        // A temporary .mp3 of 64 bytes, valued 0 to 63, serves as the chosen file.
        val audio = File.createTempFile("song", ".mp3").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picker the app started for a result is answered at once with the temporary file's
        // uri, as if the user had chosen it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(audio)))
        upload.first { (it as? Button)?.text == "上传" }.performClick()
        // The upload page closes once the upload is done.
        assertTrue(waitFor { shown(MusicUpLoadFragment::class.java) == null })
        val songs = { views(shown(MyMusicInfoFragment::class.java)!!.requireView()) }
        assertTrue(waitFor { songs().any { (it as? TextView)?.text == "Moon river" } })
        songs().first { (it as? TextView)?.text == "加入房间" }.performClick()
        assertTrue(waitFor { sent("v1/music_base/room_song_operation").isNotEmpty() })
        val added = sent("v1/music_base/room_song_operation").single()
        assertEquals("20002", added["room_id"].asString)
        // The id sent to the room is the first song of category 1 in the stub, so the uploaded
        // song went into that list first.
        assertEquals(Backend.store().get("v1/music_base/category_songs")!!.asJsonObject.getAsJsonObject("1").getAsJsonArray("list")[0].asJsonObject["id"], added.getAsJsonArray("song_ids")[0])
    }

    @Test
    fun aLeagueNoticeIsPublishedFromTheAssistantAndPassedByItsReview() {
        Router.navigate("/friend/live/league_assistant_message_list")
        idle()
        views(shown(LeagueAssistantMessageListFragment::class.java)!!.requireView()).first { (it as? TextView)?.text == "发布" }.performClick()
        idle()
        val edit = shown(LeagueAssistantEditFragment::class.java)!!.requireView()
        edit.findViewById<EditText>(R.id.et_title).setText("Weekend PK")
        edit.findViewById<EditText>(R.id.et_content).setText("All hosts on mic at eight")
        // The 主持人 checkbox chooses who the notice goes to; the review page below lists it under
        // tv_notify.
        views(edit).first { it is CheckBox && it.text == "主持人" }.performClick()
        edit.findViewById<View>(R.id.btn_publish).performClick()
        // The new notice shows in the assistant's list once it is published.
        assertTrue(waitFor { shown(LeagueAssistantMessageListFragment::class.java)?.view?.let { v -> views(v).any { (it as? TextView)?.text == "Weekend PK" } } == true })
        clickRow(shown(LeagueAssistantMessageListFragment::class.java)!!.requireView(), "Weekend PK")
        assertTrue(waitFor { shown(LeagueAssistantReviewProgressFragment::class.java)?.view?.findViewById<TextView>(R.id.tv_content)?.text == "All hosts on mic at eight" })
        assertTrue(shown(LeagueAssistantReviewProgressFragment::class.java)!!.requireView().findViewById<TextView>(R.id.tv_notify).text.contains("主持人"))

        // The review route is opened for row 1, which is expected to be the notice just published.
        Router.navigate("/friend/live/league_assistant_review", "row_id" to 1)
        assertTrue(waitFor { shown(LeagueAssistantReviewFragment::class.java)?.view?.findViewById<View>(R.id.layout_review)?.visibility == View.VISIBLE })
        shown(LeagueAssistantReviewFragment::class.java)!!.requireView().findViewById<View>(R.id.btn_pass).performClick()
        // Passing sets status 2 on the first notice in the stub's list.
        assertTrue(waitFor { Backend.store().get("live/v1/halls/assistant/msg_list")!!.asJsonArray[0].asJsonObject["status"].asInt == 2 })
        // The review buttons hide once the notice is passed.
        assertTrue(waitFor { shown(LeagueAssistantReviewFragment::class.java)!!.requireView().findViewById<View>(R.id.layout_review).visibility == View.GONE })
    }

    @Test
    fun aLeagueNoticeOfAnotherHostOpensItsDetailFromTheAssistantList() {
        // The stub is signed in as 10002 only; the app stays signed in as 10001.
        Backend.store().signIn("10002") // Mei publishes a notice
        // The notice is published by a direct HTTP form post to the stub, bypassing the app;
        // close() releases the response.
        OkHttpClient().newCall(Request.Builder().url(Backend.baseUrl() + "live/v1/halls/assistant/msg_publish").post(FormBody.Builder()
            .add("title", "Mic night").add("content", "Hosts sing at nine").add("target_role[]", "1").build()).build()).execute().close()
        // The stub is signed back in as 10001 before the app loads the list.
        Backend.store().signIn("10001")
        try {
            Router.navigate("/friend/live/league_assistant_message_list")
            assertTrue(waitFor { shown(LeagueAssistantMessageListFragment::class.java)?.view?.let { v -> views(v).any { (it as? TextView)?.text == "Mic night" } } == true })
            clickRow(shown(LeagueAssistantMessageListFragment::class.java)!!.requireView(), "Mic night")
            assertTrue(waitFor { shown(LeagueAssistantInfoFragment::class.java)?.view?.findViewById<TextView>(R.id.tv_content)?.text == "Hosts sing at nine" })
        } finally {
            // Removes the last notice in the list, the one posted above, even when the test fails.
            Backend.store().get("live/v1/halls/assistant/msg_list")!!.asJsonArray.let { it.remove(it.size() - 1) }
        }
    }

    @Test
    fun aGreetingAddedInTheSayHiSettingJoinsTheListOfItsKindAndSex() {
        Router.navigate("/public/live/custom_sayhi_setting")
        idle()
        addACustomGreetingForMen(shown(PublicLiveSayhiSetting::class.java)!!.requireView(), "Come sing with us")
    }

    /** On the greeting settings page [setting], the user adds [text] as a custom greeting to men: the page lists it and the store keeps it. */
    private fun addACustomGreetingForMen(setting: View, text: String) {
        // Custom and male are picked before typing, so the greeting is added to the custom list
        // for men.
        tap(setting.findViewById(R.id.rb_custom))
        tap(setting.findViewById(R.id.rb_male))
        setting.findViewById<EditText>(R.id.et_text).setText(text)
        tap(setting.findViewById(R.id.btn_add))
        assertTrue(waitFor { views(setting.findViewById(R.id.list_container)).any { (it as? TextView)?.text == text } })
        // Reads index 0 of the stored records, so the new greeting has to be first in
        // custom_male's msg_record.
        assertEquals(text, Backend.store().get("v1/match/custom_msg")!!.asJsonObject
            .getAsJsonObject("custom_male").getAsJsonArray("msg_record")[0].asJsonObject["content"].asString)
    }

    @Test
    fun theUsersActivityTabSavesWhoSeesTheirGiftWall() {
        Router.navigate("/public_live/member_activity_tab", "member" to Member().apply { id = "10001"; nickname = "Lin" }, "tab_index" to 0)
        idle()
        val tab = shown(PublicLiveMemberActivityTabFragment::class.java)!!
        // The title bar's right image opens the gift wall settings dialog.
        views(tab.requireView()).filterIsInstance<MemberTitleBar>().first().rightImg.performClick()
        idle()
        val setting = shown(GiftWallSettingDialog::class.java)!!.requireView()
        views(setting).first { (it as? RadioButton)?.text == "仅自己可见" }.performClick()
        views(setting).first { (it as? TextView)?.text == "保存" }.performClick()
        assertTrue(waitFor { sent("member-asset/v1/gift_wall/setting").isNotEmpty() })
        // 仅自己可见 is sent as show_type 1.
        assertEquals("1", sent("member-asset/v1/gift_wall/setting").last()["show_type"].asString)
    }

    /** The intents the app started [service] with since the last call. */
    private fun started(service: Class<*>): List<Intent> {
        // Robolectric's shadow of the application records every service the app starts.
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // generateSequence takes intents until nextStartedService returns null, so every call
        // empties the queue, including intents for other services.
        return generateSequence { app.nextStartedService }.filter { it.component?.className == service.name }.toList()
    }

    @Test
    fun aJoinedRoomRunsTheForegroundServiceWithItsNameUntilItIsLeft() {
        // This first call only throws away service starts from before the join.
        started(LiveForegroundService::class.java)
        assertTrue(join(20001))
        // Joining starts the foreground service exactly once.
        val start = started(LiveForegroundService::class.java).single()
        // The service is built from the app's own intent, created, and sent one start command, so
        // its notification can be read.
        val service = Robolectric.buildService(LiveForegroundService::class.java, start).create().startCommand(0, 1)
        val shown = shadowOf(service.get()).lastForegroundNotification
        // The notification names the room the member joined.
        assertEquals("房间名【Mei's room】", shadowOf(shown).contentText)
        Router.navigate("/force/quit/room")
        // Forcing the room to quit starts the service once more, with action stop.
        assertEquals(listOf("stop"), started(LiveForegroundService::class.java).map { it.action })
        service.destroy()
    }

    @Test
    fun aPlayerAsksAMemberToBeTheirMentorFromTheApplyDialog() {
        Router.navigate("/apply/baishi/dialog", "target_member" to Member().apply { id = "10002"; nickname = "Mei" })
        assertTrue(waitFor { shown(ApplyBaishiDialog::class.java) != null })
        // The dialog's confirm button sends the mentor request.
        shown(ApplyBaishiDialog::class.java)!!.requireView().findViewById<View>(com.mltech.cyrerex.R.id.confirm_button).performClick()
        assertTrue(waitFor { sent("v1/mentor/apply").isNotEmpty() })
        // One apply request, for member 10002.
        assertEquals("10002", sent("v1/mentor/apply").single()["target_id"].asString)
        assertTrue(waitFor { shown(ApplyBaishiDialog::class.java) == null })
        // The toast is read right after the dialog closes; it should show the sent-invitation
        // message.
        assertEquals("已经发送邀请~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMembersChatPushedOverWssShowsInItsRoomsChatListOnly() {
        assertTrue(join(20001))
        withWss {
            // Two chats in a row: the first is for room 20002, the second for the joined room
            // 20001.
            Backend.wssSend("""{"msgType":"CHAT_MESSAGES","chatMsg":{"msg_id":6,"room_id":20002,"meta_type":"text","meta":{"content":"Elsewhere"},"member":{"id":"10002","nickname":"Mei"}}}""")
            Backend.wssSend("""{"msgType":"CHAT_MESSAGES","chatMsg":{"msg_id":7,"room_id":20001,"meta_type":"text","meta":{"content":"Who sings next?"},"member":{"id":"10002","nickname":"Mei"}}}""")
            assertTrue(waitFor { views(roomPage()!!.mBinding!!.messageView).any { (it as? TextView)?.text?.contains("Who sings next?") == true } })
            // Checked only once the later message shows, so the earlier one has had its turn if
            // pushes are handled in order.
            assertTrue(views(roomPage()!!.mBinding!!.messageView).none { (it as? TextView)?.text?.contains("Elsewhere") == true }) // another room's
        }
    }

    @Test
    fun aMentorInvitesAMemberToBeTheirStudentFromTheShoutuDialog() {
        Router.navigate("/apply/shoutu/dialog", "target_member" to Member().apply { id = "10002"; nickname = "Mei" })
        assertTrue(waitFor { shown(ApplyShoutuDialog::class.java)?.view != null })
        // btnApply sends the invitation.
        DialogShituApplyShoutuBinding.bind(shown(ApplyShoutuDialog::class.java)!!.requireView()).btnApply.performClick()
        assertTrue(waitFor { sent("v1/mentor/invite").isNotEmpty() })
        assertEquals("10002", sent("v1/mentor/invite").last()["target_id"].asString)
        assertTrue(waitFor { shown(ApplyShoutuDialog::class.java) == null })
        // Mei agrees; the server's notice shows the mentor's dialog, whose button opens the task detail of the mentor's students.
        Backend.store().get("v1/mentor/_applies")!!.asJsonArray.last().asJsonObject.addProperty("status", 2)
        // Graduation is 3 days (3 × 86400 s) ahead of now, in seconds.
        Backend.store().put("v1/mentor/get_student_tasks", """{"10002":{"graduation_at":${System.currentTimeMillis() / 1000 + 3 * 86400},"task_list":[{"title":"上麦30分钟","progress":10,"completion":30}],"equity_list":[{"text":"带徒奖励100钻"}]}}""")
        withWss {
            // The notice is pushed as bytes, unlike the text pushes elsewhere.
            Backend.wssSend("""{"msgType":"TEACHER_MENTOR_MSG","mentor_type":"invite","member":{"id":"10001","nickname":"Lin"},"target":{"id":"10002","nickname":"Mei"}}""".toByteArray())
            assertTrue(waitFor { shown(ShituEstablishSuccessDialog::class.java)?.view != null })
            DialogShituEstablishSuccessBinding.bind(shown(ShituEstablishSuccessDialog::class.java)!!.requireView()).tvGoTask.performClick()
            // The task detail lists one student avatar, because the mentor has one student.
            assertTrue(waitFor { shown(ShituTaskDetailDialog::class.java)?.view?.let { DialogShituTaskDetailBinding.bind(it).rvStudentAvatars.adapter?.itemCount } == 1 })
            val detail = DialogShituTaskDetailBinding.bind(shown(ShituTaskDetailDialog::class.java)!!.requireView())
            // Each avatar is 52 dp; under them 学徒期剩余, the task and 带徒奖励 have their height, and the close button its image.
            assertTrue(waitFor { detail.rvTaskList.childCount == 1 && detail.rvBenefitList.childCount == 1 })
            // At a density of 1.5, for example, the first avatar must be 78 px tall.
            assertEquals((52 * activity.resources.displayMetrics.density).toInt(), detail.rvStudentAvatars.getChildAt(0).height)
            assertTrue(listOf(detail.layoutRemainDays, detail.rvTaskList, detail.tvBenefitTitle, detail.rvBenefitList).all { it.isShown && it.height > 0 })
            val row = detail.rvTaskList.getChildAt(0)
            // The task's title and progress texts do not overlap in the row.
            assertTrue(!android.graphics.Rect.intersects(box(row.findViewById(R.id.title_text)), box(row.findViewById(R.id.progress_text))))
            // The close button has an image drawn.
            assertTrue(detail.btnClose.drawable != null)
            detail.btnClose.performClick()
            idle()
        }
    }

    @Test
    fun aMentorsTaskDetailShowsTheTappedStudentsTasksAndEachBenefit() {
        addMember("10003", "Yun")
        // Both applications have status 2, so the mentor has two students: 10002 and 10003.
        Backend.store().put("v1/mentor/_applies", """[{"id": 41, "from": "10001", "target_id": "10002", "scence_ty": 2, "status": 2}, {"id": 42, "from": "10001", "target_id": "10003", "scence_ty": 2, "status": 2}]""")
        // A single now is used, so both graduation times are measured from the same second.
        val now = System.currentTimeMillis() / 1000
        // The extra 3600 s keeps the time left above whole 3 and 5 days while the test runs; the
        // dialog is expected to show 3 and 5.
        Backend.store().put("v1/mentor/get_student_tasks", """{"10002":{"graduation_at":${now + 3 * 86400 + 3600},"task_list":[{"title":"上麦30分钟","progress":10,"completion":30}],"equity_list":[{"text":"带徒奖励100钻"},{"text":"专属头像框"}]},
            "10003":{"graduation_at":${now + 5 * 86400 + 3600},"task_list":[{"title":"收到礼物","progress":0,"completion":1}]}}""")
        try {
            withWss { // Yun is the mentor's second student; the mentor's dialog opens the task detail on Mei, then Yun's avatar is tapped
                Backend.wssSend("""{"msgType":"TEACHER_MENTOR_MSG","mentor_type":"invite","member":{"id":"10001","nickname":"Lin"},"target":{"id":"10002","nickname":"Mei"}}""".toByteArray())
                assertTrue(waitFor { shown(ShituEstablishSuccessDialog::class.java)?.view != null })
                DialogShituEstablishSuccessBinding.bind(shown(ShituEstablishSuccessDialog::class.java)!!.requireView()).tvGoTask.performClick()
                // Two avatars, one for each student.
                assertTrue(waitFor { shown(ShituTaskDetailDialog::class.java)?.view?.let { DialogShituTaskDetailBinding.bind(it).rvStudentAvatars.childCount } == 2 })
                val detail = DialogShituTaskDetailBinding.bind(shown(ShituTaskDetailDialog::class.java)!!.requireView())
                val tasks = { views(detail.rvTaskList).mapNotNull { (it as? TextView)?.text?.toString() } }
                assertTrue(waitFor { detail.tvRemainDays.text.toString() == "3" && "上麦30分钟" in tasks() && detail.rvBenefitList.childCount == 2 })
                // Both benefit rows lie inside the benefit list's bounds.
                assertTrue((0..1).all { box(detail.rvBenefitList).contains(box(detail.rvBenefitList.getChildAt(it))) }) // both benefits on the dialog
                // Tapping the second avatar switches the detail to 10003.
                detail.rvStudentAvatars.getChildAt(1).performClick()
                // The days, the tasks and the benefits all change to the second student's.
                assertTrue(waitFor { detail.tvRemainDays.text.toString() == "5" && tasks().contains("收到礼物") && "上麦30分钟" !in tasks() })
                // The label puts the student's name before the remaining-days text.
                assertEquals("Yun-学徒期剩余 ", detail.tvRemainDaysLabel.text.toString())
                detail.btnClose.performClick()
                idle()
            }
        } finally {
            // Reset runs even on failure, because members and applications were replaced.
            Backend.reset() // the seed's members and applications for the tests after
        }
    }

    @Test
    fun aMentorsInvitationIsAgreedFromItsDialog() {
        // Application 31 is pending (status 1), from 10002 to the signed-in member.
        Backend.store().put("v1/mentor/_applies", """[{"id": 31, "from": "10002", "target_id": "10001", "scence_ty": 2, "status": 1}]""")
        Router.navigate("/apply/be/your/master", "target_member" to Member().apply { id = "10002"; nickname = "Mei" }, "apply_id" to 31)
        assertTrue(waitFor { shown(ApplyBeYourMasterDialog::class.java)?.view != null })
        DialogApplyBeYourMasterBinding.bind(shown(ApplyBeYourMasterDialog::class.java)!!.requireView()).btnAgree.performClick()
        assertTrue(waitFor { sent("v1/mentor/handle_application").isNotEmpty() })
        // Agreeing sends id 31 with status 2.
        assertEquals("31" to "2", sent("v1/mentor/handle_application").last().let { it["id"].asString to it["status"].asString })
        assertTrue(waitFor { shown(ApplyBeYourMasterDialog::class.java) == null })
    }

    @Test
    fun aStudentsTaskDetailShowsTheirTasksAndDaysLeft() {
        // Graduation is 3 days and 1 hour ahead, so the dialog should show 3 days left.
        val graduation = System.currentTimeMillis() / 1000 + 3 * 86400 + 3600
        Backend.store().put("v1/mentor/get_student_tasks", """{"10001":{"graduation_at":$graduation,"task_list":[{"title":"上麦30分钟","progress":10,"completion":30},{"title":"收到礼物","progress":0,"completion":1}]}}""")
        Router.navigate("/shitu/task/detail/dialog", "target_member" to Member().apply { id = "10001"; nickname = "Lin" })
        // Waits until both tasks are in the adapter.
        assertTrue(waitFor { shown(ShituTaskDetailDialog::class.java)?.view?.let { DialogShituTaskDetailBinding.bind(it).rvTaskList.adapter?.itemCount } == 2 })
        val detail = DialogShituTaskDetailBinding.bind(shown(ShituTaskDetailDialog::class.java)!!.requireView())
        assertEquals("3", detail.tvRemainDays.text.toString())
        detail.btnClose.performClick()
        idle()
    }

    @Test
    fun aPlaymateIsAskedForFromTheAddPlaymateDialogAtTheServersPrice() {
        // The gift's price is 10, but the dialog is expected to show 52 coins, the amount the
        // server gives.
        val gift = Gift().apply { id = 2; price = 10 }
        // The balance is read before the dialog opens, so the check at the end counts only this
        // payment.
        val coins = Backend.store().me()["rose_count"].asInt
        val dialog = Router.navigate("/bind/playmate/dialog", "target_member" to Member().apply { id = "10002"; nickname = "Mei" }, "gift_info" to gift) as PublicLiveAddPlaymateDialog
        assertTrue(waitFor { dialog.view?.let { v -> views(v).any { (it as? TextView)?.text == "52金币" } } == true })
        DialogLayoutAddPlaymateBinding.bind(dialog.requireView()).bindRelationView.performClick()
        assertTrue(waitFor { sent("members/v1/members/paid_relation").isNotEmpty() })
        // The request carries target 10002, type 100 and a payment of 52.
        assertEquals(listOf("10002", "100", "52"), sent("members/v1/members/paid_relation").last().let { r -> listOf("target", "type", "original_gold_pay_pm").map { r[it].asString } })
        assertTrue(waitFor { shown(PublicLiveAddPlaymateDialog::class.java) == null })
        // The stub's balance drops by 52: for example, 1000 becomes 948.
        assertEquals(coins - 52, Backend.store().me()["rose_count"].asInt)
    }

    /** The league PK's punishment is waived from its dialog for the current room's PK. */
    @Test
    fun theCurrentLeaguePksPunishmentIsWaivedFromItsDialog() {
        val ext = seedRoom("20001").getAsJsonObject("ext")
        // pk_id 77 on the room's ext makes this room's PK the one the dialog waives.
        ext.addProperty("pk_id", 77)
        try {
            assertTrue(join(20001))
            Router.navigate("/league/pk/non_punish_dialog")
            assertTrue(waitFor { shown(UiKitCommonDialogFragment::class.java)?.dialog != null })
            // The confirm text is searched for in the dialog's window, because the common dialog
            // builds its own content.
            dialogViews(shown(UiKitCommonDialogFragment::class.java)!!).first { (it as? TextView)?.text == "确定" }.performClick()
            assertTrue(waitFor { ShadowToast.showedToast("已免除惩罚") })
            // The waiver request names room 20001 and PK 77.
            assertEquals("20001" to "77", sent("live/v1/halls/leaguepk_exempt_punish").last().let { it["room_id"].asString to it["pk_id"].asString })
        } finally {
            // Removes pk_id and punish_exempt from ext, even when the test fails.
            ext.remove("pk_id")
            ext.remove("punish_exempt")
        }
    }

    /** The captain and fleet notices come over wss; their dialogs are the Lumo build's (main build: [router.LiveRoomTest]). */
    @Test
    fun inTheLumoBuildTheServersCaptainAndFleetNoticesShowTheirDialogs() {
        asLumo {
            withWss {
                // Two equity entries become two benefit rows in the dialog.
                Backend.wssSend("""{"msgType":"MENTOR_FINISH_CAPTAIN_EQUITY","equity_list":[{"desc":"专属徽章"},{"desc":"进房特效"}]}""".toByteArray())
                assertTrue(waitFor { shown(BecomeCaptainConDialog::class.java)?.view?.let { DialogBecomeCaptainConBinding.bind(it).rvBenefits.adapter?.itemCount } == 2 })
                // The second notice arrives while the first dialog is still open.
                Backend.wssSend("""{"msgType":"MOTORCADE_FIRST_DEPART_AWARD","gift":{"desc":"座驾"}}""".toByteArray())
                // Closing the first dialog lets the queued second one show.
                DialogBecomeCaptainConBinding.bind(shown(BecomeCaptainConDialog::class.java)!!.requireView()).btnClose.performClick()
                // The fleet dialog shows the gift's desc as the reward name.
                assertTrue(waitFor { shown(FirstCompleteFleetDialog::class.java)?.view?.findViewById<TextView>(com.mltech.cyrerex.R.id.tv_reward_name)?.text == "座驾" })
                shown(FirstCompleteFleetDialog::class.java)!!.requireView().findViewById<View>(com.mltech.cyrerex.R.id.btn_confirm).performClick()
                idle() // the prompt queue is left empty for later tests
            }
        }
    }

    /** A room entered right after the last one's reset gets its messages: the reset runs before the new listener is set. */
    @Test
    fun aListenerRegisteredRightAfterAResetGetsTheRoomMessages() {
        val got = mutableListOf<com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg>()
        // The reset runs before registering, as it does when entering a room.
        app.dranolor.RoomMsgDispatcher.resetState()
        app.dranolor.RoomMsgDispatcher.registerListener { got += it }
        val msg = com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg()
        // A single empty message is dispatched right after registering.
        app.dranolor.RoomMsgDispatcher.dispatch(msg)
        assertTrue(waitFor { got.isNotEmpty() })
        // The listener got exactly that message once: not dropped by the reset, and not delivered
        // twice.
        assertEquals(listOf(msg), got)
    }
}
