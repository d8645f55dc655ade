/*
 * Provides mining audio settings and access to the running mining fragment. Background music and
 * sound-effect flags persist in preferences and default to on; each setter pushes the change to
 * the fragment when one is found. canPlayBgm and canPlaySfx honour those flags only inside a
 * mining room and are true everywhere else.
 */
package app.mining2

import app.mining.preload.CyrerexMiningPreloader
import app.navigation.DefaultNavigator
import prefs.PrefsHolder
import com.cydanix.dranolor.dranolor_api.mining.CyrerexMiningGameFragment
import dranolor.state.DranoLorState

object JhMiningGameController {
    private const val PREF_KEY_MINING_BGM_ON = "PREF_KEY_JH_MINING_BGM_ON"
    private const val PREF_KEY_MINING_SFX_ON = "PREF_KEY_JH_MINING_SFX_ON"

    val miningFragment: CyrerexMiningGameFragment?
        get() {
            val preloaded = CyrerexMiningPreloader.getFragment()
            // A preloaded fragment is preferred only while it is added to a host.
            if (preloaded != null && preloaded.isAdded) return preloaded
            // Fall back to the fragment attached under the current page
            val liveFragment = DefaultNavigator.currentFragment()
                ?.childFragmentManager
                ?.findFragmentByTag("CyrerexMiningGameFragment")
            return liveFragment as? CyrerexMiningGameFragment
        }

    var isBgmOn: Boolean
        get() = PrefsHolder.prefs().getBoolean(PREF_KEY_MINING_BGM_ON, true)
        set(value) {
            PrefsHolder.prefs().setBoolean(PREF_KEY_MINING_BGM_ON, value)
            (miningFragment?.notifyMiningBgmToCocos())
        }

    var isSfxOn: Boolean
        get() = PrefsHolder.prefs().getBoolean(PREF_KEY_MINING_SFX_ON, true)
        set(value) {
            PrefsHolder.prefs().setBoolean(PREF_KEY_MINING_SFX_ON, value)
            (miningFragment?.notifyMiningGameSfxToCocos())
        }

    val canPlayBgm: Boolean
        get() = !isMiningRoom() || isBgmOn

    val canPlaySfx: Boolean
        get() = !isMiningRoom() || isSfxOn

    private fun isMiningRoom(): Boolean {
        val room = DranoLorState.getCurrentRoom() ?: return false
        return room.isJhMiningRoom()
    }
}
