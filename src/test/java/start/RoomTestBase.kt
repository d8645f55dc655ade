package start

import android.app.Application
import android.os.Looper
import com.cydanix.MainActivity
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import router.Router

/** The room tests' base: the signed-in app, "/live/join" and the room's page; the room is left after each test. */
abstract class RoomTestBase : AppTestBase() {
    protected lateinit var activity: MainActivity

    @Before
    fun signInAndStart() {
        activity = startSignedIn()
    }

    /**
     * The room stays current in this JVM's app state until it is left. The answers still on their way (the room's quit,
     * the home page's lists, a closing wss channel) are waited for by [AppTestBase.settle], which runs after this.
     */
    @After
    fun leaveRoom() {
        Router.navigate("/force/quit/room")
        idle()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The room page that is shown, if one is. */
    protected fun roomPage(): PublicLiveFragment? =
        fragments(activity.supportFragmentManager).lastOrNull { it is PublicLiveFragment && !it.isRemoving } as PublicLiveFragment?

    /** Joins [roomId] and waits (up to 3 s) for the room page; whether it opened. */
    protected fun join(roomId: Int): Boolean {
        Router.navigate("/live/join", "live_params" to LiveParamsBean().apply { room_id = roomId; room_type = 20001 })
        return waitFor { roomPage() != null }
    }
}
