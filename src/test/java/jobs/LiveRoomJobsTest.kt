package jobs

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.cydanix.MainActivity
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCreateRoomDialog
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import com.daltavia.core.uikit.view.stateview.StateButton
import com.google.gson.JsonObject
import dranolor.state.DranoLorState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import start.AppTestBase
import stubs.Backend

/** The voice room's jobs from the signed-in app, each as the app reaches it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomJobsTest : AppTestBase() {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = startSignedIn()
    }

    @After
    fun leave() {
        Router.navigate("/force/quit/room")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Fragment> shown(type: Class<T>): T? =
        fragments(activity.supportFragmentManager).lastOrNull { type.isInstance(it) && !it.isRemoving }?.let(type::cast)

    private fun page(): PublicLiveFragment? = shown(PublicLiveFragment::class.java)

    private fun join(roomId: Int): PublicLiveFragment {
        Router.navigate("/live/join", "live_params" to LiveParamsBean().apply { room_id = roomId; room_type = 20001 })
        assertTrue(waitFor { page() != null })
        return page()!!
    }

    private fun sent(path: String): List<JsonObject> = Backend.store().sent(path)

    /** The views of [dialog]'s window, for dialogs that build their own content. */
    private fun dialogViews(dialog: DialogFragment): List<View> = views((dialog.dialog as Dialog).window!!.decorView)

    private fun seedRoom(id: String): JsonObject =
        Backend.store().get("v1/room_intimate/join_room")!!.asJsonObject.getAsJsonObject(id)

    @Test
    fun creatingARoomNamesTheUsersRoomOnceAndEntersIt() {
        Router.navigate("/live/create", "live_params" to LiveParamsBean().apply { n_type = 1; room_type = 20001; enter_type = "self_create_home" })
        assertTrue(waitFor { shown(PublicLiveCreateRoomDialog::class.java) != null })
        val dialog = shown(PublicLiveCreateRoomDialog::class.java)!!
        views(dialog.requireView()).filterIsInstance<EditText>().first().setText("Lin's party")
        views(dialog.requireView()).first { it is StateButton }.performClick()
        assertTrue(waitFor { page() != null })
        idle()
        assertEquals(listOf("Lin's party"), sent("v1/room_intimate/edit").map { it["title_theme"].asString })
        assertEquals("20002", DranoLorState.currentRoom?.id)
        assertEquals("Lin's party", Router.navigate("/get/room_name"))
        assertEquals(null, shown(PublicLiveCreateRoomDialog::class.java))
    }

    @Test
    fun theRoomPageIsTheRoomsViewAndTheOwnerLocksAFreeSeatFromItsMenu() {
        val page = join(20002)
        assertSame(page, DranoLorState.stateInfo)
        assertSame(page, DranoLorState.extraState?.chatView)
        page.onMicOperate(1, null, null)
        idle()
        val menu = shown(UikitBottomMenuDialog::class.java)!!
        dialogViews(menu).filterIsInstance<TextView>().first { it.text == "锁麦" }.performClick()
        assertTrue(waitFor { seedRoom("20002").getAsJsonArray("mic_areas")[1].asJsonObject["state"].asInt == 2 })
        assertEquals(listOf("20002" to "2"), sent("v1/room_intimate/mic_lock").map { it["room_id"].asString to it["n_type"].asString })
    }
}
