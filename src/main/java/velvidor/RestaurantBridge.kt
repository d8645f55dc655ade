/*
 * Routes JSON messages from the restaurant game, keyed by their "type" field, to actions on the
 * room's PublicLiveFragment, through the extension functions declared above it. For every action
 * except the hub message, the bridge finds the live fragment from the host first and gives up with
 * an error log if there is none. It then posts the call through TaskRunner and drops it if the
 * host fragment is no longer added when it runs. dispatch reports whether the type was one of the
 * five it knows, so callers can pass other messages on.
 */
package velvidor

import android.app.AlertDialog
import android.widget.EditText
import app.session2.MemberSession
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.restaurant.CyrerexRestaurantGameFragment
import dranolor.state.DranoLorState
import logging.Logger2
import org.json.JSONObject
import app.dranolor.bosom.findPublicLiveFragment
import router.Router
import task.TaskRunner

/** Goes on mic [micNum] of the current room (null: the first free seat, sent as 0) as the cook of [micCookType]. */
internal fun PublicLiveFragment.upRestaurantMic(micCookType: Int, micNum: Int?) {
    // With no current room, a null room id is passed on unchanged.
    mViewModel?.updateMicNum(DranoLorState.currentRoom?.id, micNum ?: 0, micCookType)
}

/** The game's cooking panel is open: the back key goes to it first (MainActivity asks [CookingPanelGate]). */
internal fun PublicLiveFragment.setJhRestaurantCookingPanelOpen(open: Boolean) {
    CookingPanelGate.setCookingPanelOpen(open)
}

/** Enters the user's family room; without a family, the family square to find one. */
internal fun PublicLiveFragment.goRestaurantMyFamily() {
    val familyId = MemberSession.member.family?.id
    // A member with no family goes to the square and returns, so no room is entered.
    if (familyId == null) {
        Router.build("/jh/family/square").navigate()
        return
    }
    // The family id serves as the room id, and both come_from and enter_type mark the entry as
    // coming from the restaurant game.
    Router.build("/friend/live").withValue("live_params", LiveParamsBean().apply {
        room_id = familyId
        n_type = 1
        come_from = "jh_restaurant"
        enter_type = "jh_restaurant"
    }).navigate()
}

internal fun PublicLiveFragment.openRestaurantRedPacket() {
    RestaurantRedPacketHost.openTaskPage()
}

/** A native input box over the room for the game's fish search: [onText] gets the text entered, [onCancel] a dismissal. */
internal fun PublicLiveFragment.openRestaurantFishSearchInput(preferEmoji: Boolean, onText: (String) -> Unit, onCancel: () -> Unit) {
    // Without a context no dialog is shown and onCancel runs at once, so each call ends in exactly
    // one of the two callbacks.
    val ctx = context ?: return onCancel()
    val input = EditText(ctx).apply { isSingleLine = true }
    // Confirming also dismisses the dialog. This flag stops the dismiss listener from calling
    // onCancel after onText has already run.
    var answered = false
    AlertDialog.Builder(ctx)
        .setView(input)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            answered = true
            onText(input.text.toString())
        }
        .setNegativeButton(android.R.string.cancel, null)
        .setOnDismissListener { if (!answered) onCancel() }
        .show()
}

/** 餐厅游戏消息路由：按 type 分发到对应处理。 */
class RestaurantBridge(private val host: CyrerexRestaurantGameFragment) {

    /**
     * A message without a type reads as an empty string and returns false. A true result means the
     * message was consumed, even when its handler later fails validation.
     */
    fun dispatch(json: JSONObject): Boolean {
        when (json.optString("type")) {
            "jh_restaurant_up_mic" -> {
                upMic(json)
                return true
            }
            "jh_restaurant_cooking_panel" -> {
                setCookingPanelVisible(json)
                return true
            }
            "jh_restaurant_go_my_family" -> {
                goMyFamily()
                return true
            }
            "jh_restaurant_open_red_packet" -> {
                openRedPacket()
                return true
            }
            "jh_restaurant_open_hub" -> {
                openHub()
                return true
            }
            else -> return false
        }
    }

    fun upMic(json: JSONObject) {
        val data = json.optJSONObject("data")
        // When the game has already applied the seat change itself, updateMicNum is skipped and
        // only a log line is written.
        if (data != null && data.optBoolean("cocosApplied", false)) {
            Logger2.i(
                TAG,
                "up_mic skip http: cocosApplied action=${data.optString("action")} micCookType=${data.optInt("micCookType", -1)} micNum=${data.optInt("micNum", -1)}"
            )
            return
        }
        // Missing data or key gives -1, which fails the range check below.
        val micCookType = data?.optInt("micCookType", -1) ?: -1
        // Only positive seats are kept. For example, 3 stays 3, while 0 or -1 become null and are
        // later sent as 0.
        val micNum = data?.optInt("micNum", -1)?.takeIf { it > 0 }
        Logger2.i(TAG, "up_mic micCookType=$micCookType micNum=$micNum")
        // Accepts 0 to 5. For example, 6 or -1 is rejected.
        if (micCookType !in 0 until 6) {
            Logger2.e(TAG, "up_mic fail: invalid micCookType=$micCookType")
            return
        }
        val fragment = host.findPublicLiveFragment()
        if (fragment == null) {
            Logger2.e(TAG, "up_mic fail: PublicLiveFragment not found")
            return
        }
        // The host may be detached between posting and running, so the check is made inside the
        // task.
        TaskRunner.post {
            if (!host.isAdded) return@post
            fragment.upRestaurantMic(micCookType, micNum)
        }
    }

    fun setCookingPanelVisible(json: JSONObject) {
        // Missing data or key gives false, which marks the panel closed.
        val visible = json.optJSONObject("data")?.optBoolean("visible", false) ?: false
        Logger2.i(TAG, "cooking_panel visible=$visible")
        val fragment = host.findPublicLiveFragment()
        if (fragment == null) {
            Logger2.e(TAG, "cooking_panel fail: PublicLiveFragment not found")
            return
        }
        TaskRunner.post {
            if (!host.isAdded) return@post
            fragment.setJhRestaurantCookingPanelOpen(visible)
        }
    }

    fun goMyFamily() {
        Logger2.i(TAG, "go_my_family")
        val fragment = host.findPublicLiveFragment()
        if (fragment == null) {
            Logger2.e(TAG, "go_my_family fail: PublicLiveFragment not found")
            return
        }
        TaskRunner.post {
            if (!host.isAdded) return@post
            fragment.goRestaurantMyFamily()
        }
    }

    fun openRedPacket() {
        Logger2.i(TAG, "open_red_packet")
        val fragment = host.findPublicLiveFragment()
        if (fragment == null) {
            Logger2.e(TAG, "open_red_packet fail: PublicLiveFragment not found")
            return
        }
        TaskRunner.post {
            if (!host.isAdded) return@post
            fragment.openRestaurantRedPacket()
        }
    }

    /**
     * Only logs. dispatch still returns true, so the message counts as handled.
     */
    fun openHub() {
        Logger2.i(TAG, "open_hub")
        Logger2.i(TAG, "open_hub ignored: use Cocos HubPopup")
    }

    companion object {
        private const val TAG = "JhRestaurantBridge"
    }
}
