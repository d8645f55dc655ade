/*
 * Drives KTV party rooms through the screen under Robolectric. Each test adds a room record to the
 * stub backend's join_room map under its own id, so the other seeded rooms stay as they are. It
 * also seeds the KTV lists the room reads, joins, and then acts only through visible text. Results
 * are checked both in what the stub stored or received and in what the screen shows. texts()
 * gathers shown TextViews from the activity window and from every dialog fragment's window, so
 * click() can reach controls inside dialogs as well as on the page.
 */
package jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fennevik.ktv.KtvRoleManager
import im.zego.ktv.chorus.ktvroom.dialog.SongDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.RoomTestBase
import stubs.Backend

/** A KTV party room's song ordering and chorus from the signed-in app against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class KtvJobsTest : RoomTestBase() {

    /** The text views on screen: the activity's window and each shown dialog fragment's. */
    private fun texts(): List<TextView> =
        (listOf(activity.window.decorView) + fragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }).flatMap { views(it) }.filterIsInstance<TextView>().filter { it.isShown }

    /**
     * Waits until a shown view has exactly [text], then climbs from the last match up through its
     * parents to the first view with a click listener and clicks it, because the matched TextView
     * is often a label inside a clickable row. Dialog windows come after the activity window in
     * texts(), so the last match prefers a dialog's label over a page label with the same text. If
     * no ancestor has a listener, v ends as null and the !! fails the test.
     */
    private fun click(text: String) {
        assertTrue("\"$text\" not shown", waitFor { texts().any { it.text.toString() == text } })
        var v: View? = texts().last { it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun aSongOrderedFromTheKtvPanelJoinsTheRoomsOrderedSongs() {
        // Room 20030 has only member 10002, on seat 1, and seat 2 empty, so the signed-in member
        // joins as a listener and not as a singer.
        Backend.store().get("v1/room_intimate/join_room").asJsonObject.add("20030", Backend.json(
            """{"id": "20030", "room_type": 20001, "mode": 30, "show_type": 10, "status": 1, "title_theme": "Mei's KTV",
                "ext": {"leader": {"id": "10002", "nickname": "Mei"}}, "member_list": [{"id": "10002", "nickname": "Mei", "mic_state": 1}],
                "mic_areas": [{"mic_num": 1, "uid": "10002", "state": 1}, {"mic_num": 2, "uid": "", "state": 0}]}"""))
        // The room's ordered list starts empty, so exactly one entry afterwards shows that the tap
        // added it.
        Backend.store().put("live/v1/ktv/order_list", """{"20030": {"list": []}}""")
        // One singer is offered, and rec_song maps that singer's name to one song, so tapping the
        // singer should order s7 / 晴天.
        Backend.store().put("live/v1/ktv/quick_singer_list", """{"list": [{"singer_name": "周杰伦"}]}""")
        Backend.store().put("live/v1/ktv/rec_song", """{"周杰伦": {"song_id": "s7", "song_name": "晴天", "lrc_token": "t7"}}""")
        assertTrue(join(20030))

        click("点歌")
        click("周杰伦")
        assertTrue(waitFor { ShadowToast.showedToast("点歌成功，已加入队列") })
        // Read back from the stub's own order_list record, not from the screen, so this checks
        // what was sent and stored.
        val ordered = Backend.store().get("live/v1/ktv/order_list").asJsonObject["20030"].asJsonObject["list"].asJsonArray
        assertEquals(listOf("s7" to "晴天"), ordered.map { it.asJsonObject["song_id"].asString to it.asJsonObject["song_name"].asString })

        // single() also fails the test if more than one song dialog, or none, is open; the header
        // text is checked only once the dialog is gone.
        fragments(activity.supportFragmentManager).filterIsInstance<SongDialog>().single().dismiss()
        // The header shows no current singer and a count of one ordered song, which matches the
        // single stored entry.
        assertTrue(waitFor { texts().any { it.text.toString() == "暂无演唱歌曲  已点1首" } })
    }

    @Test
    fun aSingerLeavesTheChorusOfAHappyChorusRoom() {
        // Both 10002 and the signed-in member 10001 hold seats here, so the panel offers 退出合唱 to
        // leave the chorus.
        Backend.store().get("v1/room_intimate/join_room").asJsonObject.add("20031", Backend.json(
            """{"id": "20031", "room_type": 20001, "mode": 30, "show_type": 27, "status": 1, "title_theme": "Mei's KTV",
                "ext": {"leader": {"id": "10002", "nickname": "Mei"}},
                "member_list": [{"id": "10002", "nickname": "Mei", "mic_state": 1}, {"id": "10001", "nickname": "Me", "mic_state": 1}],
                "mic_areas": [{"mic_num": 1, "uid": "10002", "state": 1}, {"mic_num": 2, "uid": "10001", "state": 1}]}"""))
        Backend.store().put("live/v1/ktv/order_list", """{"20031": {"list": []}}""")
        assertTrue(join(20031))

        click("退出合唱")
        // Leaving the chorus is expected to reach the server as a mic_off request for this room.
        assertTrue(waitFor { Backend.store().lastSent("v1/room_intimate/mic_off")?.get("room_id")?.asString == "20031" })
        assertTrue(waitFor { texts().any { it.text.toString() == "加入合唱" } })
    }

    @Test
    fun theOtherSingerOfAChorusIsTheOtherRole() {
        // Both seats are marked as players, so both seated members count as the chorus's singers.
        Backend.store().get("v1/room_intimate/join_room").asJsonObject.add("20032", Backend.json(
            """{"id": "20032", "room_type": 20001, "mode": 30, "show_type": 27, "status": 1, "title_theme": "Mei's KTV",
                "ext": {"leader": {"id": "10002", "nickname": "Mei"}},
                "member_list": [{"id": "10002", "nickname": "Mei", "mic_state": 1}, {"id": "10001", "nickname": "Me", "mic_state": 1}],
                "mic_areas": [{"mic_num": 1, "uid": "10002", "state": 1, "player": true}, {"mic_num": 2, "uid": "10001", "state": 1, "player": true}]}"""))
        Backend.store().put("live/v1/ktv/order_list", """{"20032": {"list": []}}""")
        assertTrue(join(20032))

        assertTrue(waitFor { texts().any { it.text.toString() == "演唱：Mei、Me" } })
        // The other-role list holds only 10002: the signed-in member 10001 is left out of their
        // own "other" list.
        assertEquals(listOf("10002"), KtvRoleManager.getOtherRoleIds())
    }
}
