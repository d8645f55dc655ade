package chorus

import app.env.ToastUtils
import com.fennevik.ktv.KtvRoleManager
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import livemic.MicJoinApi
import router.Router

/** Joining and leaving the chorus of a KTV room: a chorus singer is a member on a mic seat. */
object KtvChorusHelper {
    /** A chorus is on while a member sings on a mic seat. */
    fun isChorusActive(): Boolean = KtvRoleManager.hasPlayingMic()

    /** Takes a free seat (/live/mic/state 1: free, 3: all taken, 4: already seated). */
    fun joinChorus() {
        when (Router.request("/live/mic/state").result() as? Int) {
            1 -> (Router.request("/live/join/mic").result() as? MicJoinApi)?.requestJoin {
                if (it != 1) ToastUtils.show("上麦失败")
            }
            3 -> ToastUtils.show("当前没有空麦位")
            4 -> Unit
            else -> ToastUtils.show("上麦失败")
        }
    }

    /** Leaves one's own seat. */
    fun leaveChorus() {
        DranoLorMicRepository().exitMic(DranoLorState.currentRoom?.id, null, null)
    }
}
