/*
 * Keeps the restaurant background music and sound effect switches in prefs, both on by default.
 * Each change is pushed to the restaurant game fragment, which is the preloaded instance if one is
 * attached, otherwise the one found by tag under the current page. The shouldPlay checks apply the
 * switches only inside a restaurant room.
 */
package velvidor

import com.cydanix.dranolor.dranolor_api.restaurant.CyrerexRestaurantGameFragment
import solmenia.RestaurantPreloader
import logging.Logger2
import prefs.PrefsHolder
import app.navigation.DefaultNavigator
import dranolor.state.DranoLorState

object RestaurantAudioHelper {

    fun isBgmOn(): Boolean = PrefsHolder.prefs().getBoolean("PREF_KEY_JH_RESTAURANT_BGM_ON", true)

    fun isSfxOn(): Boolean = PrefsHolder.prefs().getBoolean("PREF_KEY_JH_RESTAURANT_SFX_ON", true)

    /** 当前的餐厅游戏 Fragment：先取预加载的实例，否则按 tag 在当前页面的子 Fragment 里查找 */
    private fun findRestaurantGameFragment(): CyrerexRestaurantGameFragment? {
        // The preloaded fragment is used only while it is added; otherwise the lookup falls
        // through to the tag search.
        val cached = RestaurantPreloader.getGameFragment()?.takeIf { it.isAdded }
        if (cached != null) return cached
        val fm = DefaultNavigator.currentFragment()?.childFragmentManager ?: return null
        return fm.findFragmentByTag("CyrerexRestaurantGameFragment") as? CyrerexRestaurantGameFragment
    }

    fun setBgmOn(on: Boolean) {
        PrefsHolder.prefs().putBoolean("PREF_KEY_JH_RESTAURANT_BGM_ON", on)
        // Music is stopped here only when turning it off. Turning it on depends on the fragment
        // notification.
        if (!on) {
            DranoLorState.getRoomManager()?.getRtcService()?.stopMusic()
        }
        val frag = findRestaurantGameFragment()
        if (frag == null) {
            Logger2.info("JhRestaurantAudioHelper", "setBgmOn on=$on but restaurant fragment null, Cocos 收不到 start/stop_bgm")
        }
        // With no fragment found, the pref is still saved but the game is not told.
        frag?.notifyRestaurantBgmToCocos()
    }

    fun setGameSfxOn(on: Boolean) {
        PrefsHolder.prefs().putBoolean("PREF_KEY_JH_RESTAURANT_SFX_ON", on)
        val frag = findRestaurantGameFragment()
        if (frag == null) {
            Logger2.info("JhRestaurantAudioHelper", "setGameSfxOn on=$on but restaurant fragment null, Cocos 收不到 start/stop_sfx")
        }
        frag?.notifyRestaurantGameSfxToCocos()
    }

    /** 非餐厅房间始终允许播；餐厅内按界面开关 */
    fun shouldPlayBgm(): Boolean {
        val room = DranoLorState.currentRoom
        // A null current room counts as not a restaurant, so playback is allowed.
        if (room?.isJhRestaurantRoom() != true) return true
        return isBgmOn()
    }

    fun shouldPlaySfx(): Boolean {
        val room = DranoLorState.currentRoom
        if (room?.isJhRestaurantRoom() != true) return true
        return isSfxOn()
    }
}
