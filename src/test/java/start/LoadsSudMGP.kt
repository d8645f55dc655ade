package start

import android.app.Activity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import tech.sud.mgp.core.ISudFSMMG
import tech.sud.mgp.core.ISudFSTAPP
import tech.sud.mgp.core.SudMGP

/** The Sud SDK's stand-in keeping each game it was asked to load ("user room game code"), in order; it still loads none. */
@Implements(SudMGP::class)
class LoadsSudMGP {
    val loads: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    @Implementation
    fun loadMG(activity: Activity, userId: String, roomId: String, code: String, mgId: Long, language: String, fsmMG: ISudFSMMG): ISudFSTAPP? {
        loads += "$userId $roomId $mgId $code"
        return null
    }
}
